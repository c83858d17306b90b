/*
 * Builds a Retrofit instance from the OkHttpClient alone through AppModule.service, unlike
 * ApiProvider, which also needs a config and a converter. The client is fetched from its Provider
 * inside get, and the static provideService throws if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceProvider implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<OkHttpClient> httpClientProvider;

    public ServiceProvider(AppModule module, Provider<OkHttpClient> httpClientProvider) {
        super();
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    public static ServiceProvider create(AppModule module, Provider<OkHttpClient> httpClientProvider) {
        return new ServiceProvider(module, httpClientProvider);
    }

    public static Retrofit provideService(AppModule module, OkHttpClient httpClient) {
        return Preconditions.checkNotNullFromProvides(module.service(httpClient));
    }

    @Override
    public Retrofit get() {
        return ServiceProvider.provideService(this.module, this.httpClientProvider.get());
    }
}

/*
 * Builds a Retrofit instance by passing an OkHttpClient, an ApiConfig and a MoshiConverterFactory
 * to AppModule.api. The three dependencies are held as Providers and are only resolved inside get.
 * Each get reads each provider once and then calls the static provideApi, which throws instead of
 * returning null when the module yields nothing. The output is what NetworkComponent exposes as
 * serviceApi.
 */
package app.di;

import app.config.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiProvider implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<ApiConfig> configProvider;
    private final Provider<MoshiConverterFactory> converterProvider;
    private final Provider<OkHttpClient> httpClientProvider;

    public ApiProvider(AppModule module, Provider<OkHttpClient> httpClientProvider, Provider<ApiConfig> configProvider, Provider<MoshiConverterFactory> converterProvider) {
        super();
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
        this.converterProvider = converterProvider;
    }

    public static ApiProvider create(AppModule module, Provider<OkHttpClient> httpClientProvider, Provider<ApiConfig> configProvider, Provider<MoshiConverterFactory> converterProvider) {
        return new ApiProvider(module, httpClientProvider, configProvider, converterProvider);
    }

    /**
     * This static path needs no factory instance. checkNotNullFromProvides turns a null from
     * module.api into an exception, so callers never receive a null Retrofit.
     */
    public static Retrofit provideApi(AppModule module, OkHttpClient httpClient, ApiConfig config, MoshiConverterFactory converterFactory) {
        return Preconditions.checkNotNullFromProvides(module.api(httpClient, config, converterFactory));
    }

    @Override
    public Retrofit get() {
        return ApiProvider.provideApi(this.module, this.httpClientProvider.get(), this.configProvider.get(), this.converterProvider.get());
    }
}

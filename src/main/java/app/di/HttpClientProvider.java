/*
 * Supplies the OkHttpClient from AppModule.httpClient. get delegates to the static
 * provideHttpClient, which throws if the module returns null. Nothing is cached here, so each get
 * calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Factory<OkHttpClient> {
    private final AppModule module;

    public HttpClientProvider(AppModule module) {
        super();
        this.module = module;
    }

    public static HttpClientProvider create(AppModule module) {
        return new HttpClientProvider(module);
    }

    public static OkHttpClient provideHttpClient(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.httpClient());
    }

    @Override
    public OkHttpClient get() {
        return HttpClientProvider.provideHttpClient(this.module);
    }
}

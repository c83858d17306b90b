package modules;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * The RxJava 3 Retrofit of {@code net.NetComponent}; every call authenticates by its apiKey parameter.
 */
@Module
public final class NetModule {
    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The same RxJava 3 Retrofit as the network component's.
     */
    @Provides
    public Retrofit retrofit() {
        app.di.AppModule network = new app.di.AppModule(baseUrl);
        return network.service(network.httpClient());
    }
}

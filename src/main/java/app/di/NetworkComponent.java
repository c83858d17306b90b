/*
 * Assembles the networking object graph for a single AppModule and hands out two Retrofit
 * instances. The Builder takes the module, and build creates the implementation, which wires the
 * factory classes together once in initialize. service builds its Retrofit from the HTTP client
 * alone. serviceApi also needs the config and a Moshi converter. Both share one HTTP client.
 */
package app.di;

import app.config.ApiConfig;
import app.logging.LoggingAdapter;

import com.squareup.moshi.Moshi;
import com.cyvavan.app.core.networking.EmptyListToNullJsonAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkComponent {
    /**
     * module(null) throws at once. Calling build without ever setting a module throws from
     * checkBuilderRequirement.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {
            super();
        }

        public NetworkComponent2 build() {
            Preconditions.checkBuilderRequirement(this.module, AppModule.class);
            return new NetworkComponentImpl(this.module);
        }

        public Builder module(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class NetworkComponentImpl implements NetworkComponent2 {

        private final NetworkComponentImpl self = this;
        private Provider<EmptyListToNullJsonAdapterFactory> adapterFactoryProvider;
        private Provider<MoshiConverterFactory> converterProvider;
        private Provider<ApiConfig> configProvider;
        private Provider<OkHttpClient> httpClientProvider;
        private Provider<LoggingAdapter> loggerProvider;
        private Provider<Moshi> moshiProvider;
        private Provider<Retrofit> serviceApiProvider;
        private Provider<Retrofit> serviceProvider;

        private NetworkComponentImpl(AppModule module) {
            initialize(module);
        }

        /**
         * Providers are created so that each dependency exists before any provider that uses it:
         * the HTTP client before both Retrofit providers, logging and the adapter factory before
         * Moshi, Moshi before the converter, and config plus converter before serviceApi. Every
         * one is wrapped in DoubleCheck, so each object is built on its first get and then reused
         * for the life of this component. As a result, service and serviceApi share a single
         * OkHttpClient.
         */
        private void initialize(AppModule module) {
            this.httpClientProvider = DoubleCheck.provider(HttpClientProvider.create(module));
            this.serviceProvider = DoubleCheck.provider(ServiceProvider.create(module, this.httpClientProvider));
            this.configProvider = DoubleCheck.provider(ConfigProvider.create(module));
            this.loggerProvider = DoubleCheck.provider(LoggingProvider.create(module));
            this.adapterFactoryProvider = DoubleCheck.provider(JsonAdapterFactoryProvider.create(module));
            this.moshiProvider = DoubleCheck.provider(MoshiProvider.create(module, this.loggerProvider, this.adapterFactoryProvider));
            this.converterProvider = DoubleCheck.provider(MoshiConverterProvider.create(module, this.moshiProvider));
            this.serviceApiProvider = DoubleCheck.provider(ApiProvider.create(module, this.httpClientProvider, this.configProvider, this.converterProvider));
        }

        @Override
        public Retrofit service() {
            return this.serviceProvider.get();
        }

        /**
         * Returns the Retrofit built with the client, the config and the Moshi converter. Its
         * first call builds the whole logging, adapter factory, Moshi and converter chain.
         */
        @Override
        public Retrofit serviceApi() {
            return this.serviceApiProvider.get();
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}

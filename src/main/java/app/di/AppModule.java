/*
 * Supplies an OkHttpClient, Moshi and two Retrofit instances for one base URL given at
 * construction. Both Retrofits use the injected client and a Moshi built from the logging factory,
 * the empty-list factory and KotlinJsonAdapterFactory. They differ only in the call adapter:
 * RxJava 3 for the unnamed one, coroutines for the one named coroutews.
 */
package app.di;

import app.config.ApiConfig;
import app.logging.LoggingAdapter;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.cyvavan.app.core.networking.EmptyListToNullJsonAdapterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the network objects of {@link NetworkComponent} for one base URL.
 */
@Module
public final class AppModule {
    private final String baseUrl;

    public AppModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    public OkHttpClient httpClient() {
        return new OkHttpClient.Builder().build();
    }

    @Provides
    ApiConfig config() {
        return new ApiConfig(baseUrl);
    }

    @Provides
    LoggingAdapter logging() {
        return new LoggingAdapter();
    }

    @Provides
    EmptyListToNullJsonAdapterFactory adapterFactory() {
        return new EmptyListToNullJsonAdapterFactory();
    }

    @Provides
    Moshi moshi(LoggingAdapter logging, EmptyListToNullJsonAdapterFactory adapterFactory) {
        // Moshi asks factories in the order they were added, so the logging factory sees every
        // type first and wraps whatever the later factories, including KotlinJsonAdapterFactory,
        // produce.
        return new Moshi.Builder().add(logging).add(adapterFactory).add(new KotlinJsonAdapterFactory()).build();
    }

    @Provides
    MoshiConverterFactory converter(Moshi moshi) {
        return MoshiConverterFactory.create(moshi);
    }

    /**
     * The RxJava 3 Retrofit: its services return Single, Observable and Completable.
     */
    @Provides
    public Retrofit service(OkHttpClient httpClient) {
        // This method calls the module's own methods instead of taking Moshi and ApiConfig as
        // parameters, so it builds new instances each time it runs.
        Moshi moshi = moshi(logging(), adapterFactory());
        return new Retrofit.Builder()
                .baseUrl(config().getBaseUrl())
                .client(httpClient)
                .addConverterFactory(converter(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * The coroutine Retrofit: its services return Deferred of retrofit2.Response.
     */
    @Provides
    @Named("coroutews")
    Retrofit api(OkHttpClient httpClient, ApiConfig config, MoshiConverterFactory converterFactory) {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL has a path that does not
        // end in a slash, so the URL given to this module must meet that rule.
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build();
    }
}

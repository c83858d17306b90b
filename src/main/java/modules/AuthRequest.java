package modules;

import app.config.ApiConfig;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The RxJava 3 Retrofit of {@code net.NetComponent}; every call authenticates by its apiKey parameter.
 */
@Module
public final class AuthRequest {
    private final String baseUrl;

    public AuthRequest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    public Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(new ApiConfig(baseUrl).getBaseUrl())
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}

/*
 * Turns a Moshi instance into a MoshiConverterFactory through AppModule.converter, the step
 * between MoshiProvider and ApiProvider. The Moshi dependency is a Provider that is read inside
 * get, so it is not resolved until a converter is requested.
 */
package app.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class MoshiConverterProvider implements Factory<MoshiConverterFactory> {
    private final AppModule module;
    private final Provider<Moshi> moshiProvider;

    public MoshiConverterProvider(AppModule module, Provider<Moshi> moshiProvider) {
        super();
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    public static MoshiConverterProvider create(AppModule module, Provider<Moshi> moshiProvider) {
        return new MoshiConverterProvider(module, moshiProvider);
    }

    public static MoshiConverterFactory provideConverter(AppModule module, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(module.converter(moshi));
    }

    @Override
    public MoshiConverterFactory get() {
        // Each call reads moshiProvider again. When that provider is a DoubleCheck, the same Moshi
        // instance comes back every time.
        return MoshiConverterProvider.provideConverter(this.module, this.moshiProvider.get());
    }
}

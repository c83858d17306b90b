/*
 * Creates the Moshi instance from a LoggingAdapter and an EmptyListToNullJsonAdapterFactory by
 * calling AppModule.moshi. Both inputs are Providers read at get time, logging first and then the
 * adapter factory. The static provideMoshi throws when the module returns null. Its result feeds
 * MoshiConverterProvider.
 */
package app.di;

import app.logging.LoggingAdapter;

import com.squareup.moshi.Moshi;
import com.cyvavan.app.core.networking.EmptyListToNullJsonAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoshiProvider implements Factory<Moshi> {
    private final AppModule module;
    private final Provider<EmptyListToNullJsonAdapterFactory> adapterFactoryProvider;
    private final Provider<LoggingAdapter> loggingProvider;

    /**
     * The parameters come logging first and adapter factory second, matching create and
     * provideMoshi rather than the order in which the fields are declared.
     */
    public MoshiProvider(AppModule module, Provider<LoggingAdapter> loggingProvider, Provider<EmptyListToNullJsonAdapterFactory> adapterFactoryProvider) {
        super();
        this.module = module;
        this.loggingProvider = loggingProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
    }

    public static MoshiProvider create(AppModule module, Provider<LoggingAdapter> loggingProvider, Provider<EmptyListToNullJsonAdapterFactory> adapterFactoryProvider) {
        return new MoshiProvider(module, loggingProvider, adapterFactoryProvider);
    }

    public static Moshi provideMoshi(AppModule module, LoggingAdapter logging, EmptyListToNullJsonAdapterFactory adapterFactory) {
        return Preconditions.checkNotNullFromProvides(module.moshi(logging, adapterFactory));
    }

    @Override
    public Moshi get() {
        return MoshiProvider.provideMoshi(this.module, this.loggingProvider.get(), this.adapterFactoryProvider.get());
    }
}

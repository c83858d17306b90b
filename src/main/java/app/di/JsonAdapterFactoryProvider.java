/*
 * Supplies the EmptyListToNullJsonAdapterFactory that MoshiProvider later hands to
 * AppModule.moshi. get calls the static provideAdapterFactory, which asks AppModule.adapterFactory
 * and throws rather than returning null. No instance is kept here, so any reuse depends on the
 * provider that wraps this factory.
 */
package app.di;

import com.cyvavan.app.core.networking.EmptyListToNullJsonAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonAdapterFactoryProvider implements Factory<EmptyListToNullJsonAdapterFactory> {
    private final AppModule module;

    public JsonAdapterFactoryProvider(AppModule module) {
        super();
        this.module = module;
    }

    public static JsonAdapterFactoryProvider create(AppModule module) {
        return new JsonAdapterFactoryProvider(module);
    }

    public static EmptyListToNullJsonAdapterFactory provideAdapterFactory(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.adapterFactory());
    }

    @Override
    public EmptyListToNullJsonAdapterFactory get() {
        return JsonAdapterFactoryProvider.provideAdapterFactory(this.module);
    }
}

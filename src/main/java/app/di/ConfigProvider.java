/*
 * Supplies the ApiConfig from AppModule.config on each get, through a static helper that throws
 * rather than returning null. Beyond the module it has no inputs, and ApiProvider consumes its
 * result.
 */
package app.di;

import app.config.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory<ApiConfig> {
    private final AppModule module;

    public ConfigProvider(AppModule module) {
        super();
        this.module = module;
    }

    public static ConfigProvider create(AppModule module) {
        return new ConfigProvider(module);
    }

    public static ApiConfig provideConfig(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.config());
    }

    @Override
    public ApiConfig get() {
        return ConfigProvider.provideConfig(this.module);
    }
}

/*
 * Supplies the LoggingAdapter from AppModule.logging, and MoshiProvider passes it on to
 * module.moshi. The static provideLogging throws on a null result, and get simply forwards the
 * module to it.
 */
package app.di;

import app.logging.LoggingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingProvider implements Factory<LoggingAdapter> {
    private final AppModule module;

    public LoggingProvider(AppModule module) {
        super();
        this.module = module;
    }

    public static LoggingProvider create(AppModule module) {
        return new LoggingProvider(module);
    }

    public static LoggingAdapter provideLogging(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.logging());
    }

    @Override
    public LoggingAdapter get() {
        return LoggingProvider.provideLogging(this.module);
    }
}

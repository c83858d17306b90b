package modules;

import com.cyvavan.app.App;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the application to the components that build preferences and network objects.
 */
@Module
public final class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    public App application() {
        return application;
    }
}

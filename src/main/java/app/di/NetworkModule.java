/*
 * Declares an empty final class that has only a no-argument constructor.
 */
package app.di;

public final class NetworkModule {
    public NetworkModule() {
        super();
    }
}

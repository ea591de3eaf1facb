package app.threads;

/**
 * The Dagger module of the threading bindings (the io scheduler and the UI thread). It holds no
 * state: CoreServiceProvider and SystemServiceProvider only null-check it, and the application
 * hands a new one to AppComponent.
 */
public final class AppDirectories {
}

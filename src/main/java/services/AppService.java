package services;

/**
 * An application-wide service the app graph holds one of (AppComponent.widgetProvider, made by
 * OkioFiles.INSTANCE); the recovered code keeps no members of it.
 */
public final class AppService {
}

package files;

import services.AppService;

/**
 * Factory of the app service binding (AppComponent.widgetProvider): a new AppService on each
 * get(); the graph keeps the first.
 */
public enum OkioFiles implements wm.b_2 {
    INSTANCE;

    @Override
    public Object get() {
        // This factory does no caching; keeping a single instance is left to the graph.
        return new AppService();
    }
}

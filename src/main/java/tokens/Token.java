package tokens;

import app.factory.AppConfigProvider;

/**
 * A no-argument factory of the app graph, one per kind. CommonUtils.ZERO_TOKEN (kind 0) is the
 * factory of the config source the app-config use case reads (AppComponent, LibraryActionsFactory
 * kind 4): a new AppConfigProvider on each get(); the graph keeps the first.
 */
public final class Token implements wm.b_2 {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Builds a new provider on every call. Keeping a single one is left to the graph.
        return new AppConfigProvider();
    }
}

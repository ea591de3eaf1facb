package certificates;

import app.executors.UiExecutor;

/**
 * Factory of the UI-thread binding that CoreServiceProvider kind 3 passes on
 * (AppComponent.dispatcherProvider): a new UiExecutor on each get().
 */
public enum CertificateChain implements wm.b_2 {
    INSTANCE;

    @Override
    public Object get() {
        // Each call returns a new instance; none is kept here.
        return new UiExecutor();
    }
}

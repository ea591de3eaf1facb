package dialogs;

import errors.ErrorReporter;

/**
 * Factory of the error reporter binding (AppComponent.notificationProvider): a new ErrorReporter on
 * each get(); the graph keeps the first.
 */
public enum DialogHelper implements wm.b_2 {
    INSTANCE;

    @Override
    public Object get() {
        return new ErrorReporter();
    }
}

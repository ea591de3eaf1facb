/*
 * A network task whose background work sets the shared AppState session to null and returns null.
 */
package app.ads3;

public final class ResetTask extends NetworkTask {
    @Override
    public final Object doInBackground(Object[] params) {
        AppState.session = null;
        return null;
    }

    protected ResetTask() {
        super(null);
    }
}

/*
 * Adapts a Kotlin Function0 to Runnable, so run invokes the stored callback once wherever a
 * Runnable is accepted. The case index is kept only as a public field.
 */
package app.ads3;

import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Runnable {
    public final int caseIndex;
    public final Function0 callback;

    /**
     * The constructor takes the callback first and the index second, the reverse of the field
     * order.
     */
    public CallbackRunner(Function0 callback, int i) {
        this.caseIndex = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every variant runs the stored callback.
        switch (caseIndex) {
            case 0:
                callback.invoke();
                return;
            case 1:
                callback.invoke();
                return;
            case 2:
                callback.invoke();
                return;
            case 3:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }
}

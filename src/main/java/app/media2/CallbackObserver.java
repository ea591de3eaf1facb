/*
 * Adapts one callback to the observer method a and picks how to unpack the value by kind: kind 0
 * passes a string on, turning null into an empty string, and every other kind passes on only a
 * non-null list.
 */
package app.media2;

import androidx.lifecycle.l0_2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CallbackObserver implements l0_2 {

    public final int kind;
    public final Function1 callback;

    public CallbackObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.l0_2
    public final void a(Object obj) {
        int i = this.kind;
        Function1 callback = this.callback;
        switch (i) {
            case 0: {
                String exitValue = (String) obj;
                callback.invoke(exitValue == null ? "" : exitValue);
                return;
            }
            default: {
                List selection = (List) obj;
                if (selection != null) {
                    callback.invoke(selection);
                }
                return;
            }
        }
    }
}

/*
 * Dialog click handler that, for kind 0, passes its text to the callback held in payload; every
 * other kind returns without doing anything. The clicked button index is not used.
 */
package app.media2;

import android.content.DialogInterface;
import android.content.Intent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrCallbackClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;
    public final String text;

    public ShareOrCallbackClickListener(String str, int i, Object obj) {
        this.kind = i;
        this.payload = obj;
        this.text = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The payload is cast to Function1 in this branch, so a listener built with kind 0
                // must be given one.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                ((Function1) this.payload).invoke(this.text);
                return;
            // Share mode (the ads SDK's share helper) is in the not-built remainder under
            // src/pending/java.
            default:
                return;
        }
    }
}

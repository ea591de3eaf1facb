// Not-built remainder of the merged class app.media2.ShareOrCallbackClickListener: the share mode, which
// goes through obfuscated ad-SDK helpers; kind 0 (text to a callback) is in src/main/java.
package app.media2;

import android.content.DialogInterface;
import android.content.Intent;
import kotlin.jvm.functions.Function1;

/**
 * Dialog listener with two modes: kind 0 passes text to a callback held in payload; any other kind
 * opens a share chooser for text.
 */
public final class ShareOrCallbackClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;
    public final String text;

    /**
     * The argument order is text, kind, payload, which differs from the field order.
     */
    public ShareOrCallbackClickListener(String str, int i, Object obj) {
        this.kind = i;
        this.payload = obj;
        this.text = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the default arm exists, so every kind takes the share path.
        switch (this.kind) {
            default:
                // In share mode payload must be an sc.g_2; getClass throws early if it is null.
                sc.g_2 source = (sc.g_2) this.payload;
                source.getClass();
                sc.h0_2 utils = oc.k_2.A.c;
                // The chooser carries text as plain text.
                Intent createChooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", this.text), "Share via");
                sc.h0_2.p(source.a, createChooser);
                return;
        }
    }
}

/*
 * A dialog button handler whose click does nothing; the int passed to its constructor is
 * discarded.
 */
package app.permission;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener(int kind) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

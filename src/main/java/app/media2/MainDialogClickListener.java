/*
 * Serves as one dialog click listener for several dialogs, chosen by the kind given at
 * construction; on a click the three stored arguments are cast back to the types that kind
 * expects. Kind 0 sets up storage access at the external storage root for MainActivity. Kind 1
 * shifts the times of the lyric lines selected in LyricEditorFragment by an offset taken from a
 * number picker. Every other kind returns without acting.
 */
package app.media2;

import android.content.DialogInterface;
import android.os.Environment;

import app.billing.flow.CallbackWrapper;
import app.permission.StorageAccess2;

import com.code.app.view.main.MainActivity;

import kotlin.jvm.functions.Function1;

import app.databinding.NumberPickerBinding;

import app.lyric.LyricEditorAdapter;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import app.lyric.LyricLineItem;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick. first, second and third must hold the types that branch casts
     * to, or a ClassCastException is thrown on click.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MainDialogClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                StorageAccess2 manager = (StorageAccess2) this.first;
                MainActivity activity = (MainActivity) this.second;
                Function1 clearCallback = (Function1) this.third;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The same root path is used both to initialize the manager and as the path whose
                // permission is requested. CallbackWrapper kind 7 receives the outcome, together
                // with the activity and clearCallback.
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                Intrinsics.checkNotNull(rootPath);
                manager.initialize(activity, rootPath);
                manager.requestPermission(activity, rootPath, null, false, (Function1) new CallbackWrapper(activity, clearCallback, 7));
                return;
            case 1:
                LyricEditorFragment fragment = (LyricEditorFragment) this.first;
                LyricLineItem item = (LyricLineItem) this.second;
                NumberPickerBinding binding = (NumberPickerBinding) this.third;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                int dialogId = LyricEditorFragment.DEFAULT_FLAG;
                fragment.getClass();
                // The selected state of the picker's text view works as the sign toggle applied to
                // the offset below.
                boolean isSelected = binding.textView.isSelected();
                // A zero offset returns early, without touching any line.
                if (item.minutes == 0 && item.seconds == 0 && item.centiseconds == 0) {
                    return;
                }
                // Example: 1 minute, 2 seconds and 5 centiseconds give 60000 + 2000 + 50 = 62050
                // ms, or -62050 ms when the toggle is selected.
                Iterator it = fragment.selectedPositions.iterator();
                // Shift every selected line by the picked offset, backwards when the minus toggle is set.
                long offset = ((item.centiseconds * 10L) + (item.seconds * 1000L) + (item.minutes * 60L * 1000L)) * (isSelected ? -1 : 1);
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    // The adapter is checked for each position and throws if the fragment never
                    // set it. Positions with no item are skipped.
                    LyricEditorAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    LyricLineItem lyricLineItem = (LyricLineItem) adapter.getItem(intValue);
                    if (lyricLineItem != null) {
                        long newTime = lyricLineItem.line.time + offset;
                        // Times are clamped at zero: a line at 30000 ms shifted by -62050 ms ends
                        // at 0 ms, not at a negative time.
                        if (newTime < 0) {
                            newTime = 0;
                        }
                        lyricLineItem.setTimeMillis(newTime);
                    }
                }
                return;
            // Kind 2 (the Cast track picker) is in the not-built remainder under src/pending/java.
            default:
                return;
        }
    }
}

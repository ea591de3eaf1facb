// Not-built remainder of the merged class app.sheetview.listeners.SheetDismissListener: its image
// viewer (other) variant. It needs MediaInfoEditorFragment, which is not in the build yet; the
// sheet's variant 0 and the player preview's variant 1 are in src/main/java.
package app.sheetview.listeners;

import android.content.DialogInterface;

import com.code.app.sheetview.SheetView;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

import config.ViewerConfig;

import defaults.Defaults;

import functions.CoroutineBlock;

import app.tageditor.callbacks.TagResultClickListener;

import utils.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss listener shared by a sheet, a player preview and the viewer dialog, selected by variant.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    /**
     * Untyped; onDismiss casts it to the viewer dialog type, so a target of another type fails
     * with ClassCastException on dismiss.
     */
    public final Object target;

    /**
     * Target comes first and variant second, the reverse of the order in which the fields are
     * declared.
     */
    public SheetDismissListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // With only a default branch here, every variant value runs the viewer-dialog path.
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            default:
                com.bumptech.glide.m_2 viewerDialog = (com.bumptech.glide.m_2) obj;
                // A null target makes Kotlin's Intrinsics throw a NullPointerException naming
                // this$0, instead of failing later on a field read.
                Intrinsics.checkNotNullParameter(viewerDialog, "this$0");
                // The callback is looked up at dismiss time, not at construction, so a callback
                // set or cleared later is the one that counts; with none set, dismissing does
                // nothing.
                TagResultClickListener tagResultClickListener = ((ViewerConfig) viewerDialog.Q).dismissCallback;
                if (tagResultClickListener != null) {
                    MediaInfoEditorFragment mediaInfoEditorFragment = tagResultClickListener.fragment;
                    int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(mediaInfoEditorFragment, "this$0");
                    // Resets the editor fragment's state and drops its pending callback when the
                    // viewer is dismissed.
                    CollectionUtils.set(mediaInfoEditorFragment.holder.state, Defaults.RESET);
                    mediaInfoEditorFragment.pendingCallback = null;
                    return;
                }
                return;
        }
    }
}

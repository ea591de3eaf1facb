package app.sheetview.listeners;

import android.content.DialogInterface;

import com.code.app.sheetview.SheetView;
import com.code.app.view.main.player.PlayerPreviewControlView;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

import config.ViewerConfig;

import defaults.Defaults;

import functions.CoroutineBlock;

import app.mediaplayer.PlaybackController;

import app.tageditor.callbacks.TagResultClickListener;

import utils.CollectionUtils;

import vf.m_2;

/**
 * Dismiss listener shared by a sheet, a player preview and the viewer dialog, selected by variant.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Object target;

    public SheetDismissListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                SheetView this_apply = (SheetView) obj;
                int noValue = SheetView.NO_VALUE;
                m_2.m(this_apply, "$this_apply");
                CoroutineBlock coroutineBlock = this_apply.dismissListener;
                if (coroutineBlock != null) {
                    // Passes along the cancelled flag that the click listeners set before
                    // dismissing.
                    coroutineBlock.invoke(dialogInterface, this_apply.cancelled);
                }
                // Cleared after the first call, so a later dismiss does not call it again.
                this_apply.dismissListener = null;
                return;
            case 1:
                PlayerPreviewControlView contentView = (PlayerPreviewControlView) obj;
                m_2.m(contentView, "$contentView");
                ((PlaybackController) contentView.getPlayerManager()).release();
                return;
            default:
                com.bumptech.glide.m_2 viewerDialog = (com.bumptech.glide.m_2) obj;
                m_2.m(viewerDialog, "this$0");
                TagResultClickListener tagResultClickListener = ((ViewerConfig) viewerDialog.Q).dismissCallback;
                if (tagResultClickListener != null) {
                    MediaInfoEditorFragment mediaInfoEditorFragment = tagResultClickListener.fragment;
                    int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                    m_2.m(mediaInfoEditorFragment, "this$0");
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

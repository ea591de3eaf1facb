// Not-built remainder of the merged class app.sheetview.listeners.SheetKeyListener: its image
// viewer variant, which needs the viewer classes (com.bumptech.glide.m_2, MediaViewerView, the
// zoomable image view) that are not in the build yet; the sheet's variant 0 is in src/main/java.
package app.sheetview.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.code.app.sheetview.SheetView;

import holders.MediaViewHolder;

import java.util.Iterator;

import pager.MediaPagerAdapter;

import sheets.SheetDialog;

import viewer.MediaViewerView;

import zoom.ZoomController;
import zoom.ZoomableImageView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key listener for two dialog kinds, chosen by variant. Both react only to a back-key release and
 * report whether they consumed it.
 */
public final class SheetKeyListener implements DialogInterface.OnKeyListener {
    public final int variant;
    /**
     * Untyped; the default branch casts it to the viewer dialog type.
     */
    public final Object target;

    public SheetKeyListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled;
        // Only a default branch is present, so every variant value runs the viewer path.
        int variant = this.variant;
        Object obj = this.target;
        boolean consumed = true;
        switch (variant) {
            default:
                // Any other variant expects the viewer dialog as its target.
                com.bumptech.glide.m_2 viewerDialog = (com.bumptech.glide.m_2) obj;
                Intrinsics.checkNotNullParameter(viewerDialog, "this$0");
                // A null keyEvent throws a NullPointerException here, before keyEvent.getAction()
                // is read.
                Intrinsics.checkNotNull(keyEvent);
                // Canceled key-ups are ignored, so an interrupted press neither closes the viewer
                // nor resets zoom.
                if (i == 4 && keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                    // Scale state picks between the two back actions: reset zoom when scaled and
                    // close when not, so a zoomed view needs two back presses to close.
                    if (((MediaViewerView) viewerDialog.S).isScaled()) {
                        // Zoomed in: reset the current page to its minimum scale instead of closing
                        MediaViewerView viewerView = (MediaViewerView) viewerDialog.S;
                        MediaPagerAdapter adapter = viewerView.imagesAdapter;
                        // With no adapter the zoom reset is skipped, yet the key is still reported
                        // as handled and the viewer stays open.
                        if (adapter != null) {
                            // The page index is compared with each holder's position field, not
                            // used to index holders directly.
                            int position = viewerView.getCurrentPosition$mediaviewer_release();
                            // Linear search for the holder whose position equals the current page;
                            // it yields null when no holder for that page exists.
                            Iterator iterator = adapter.holders.iterator();
                            Object found;
                            // The do-while assigns found before the test, so the loop exits
                            // holding the first match. Example: holders at positions 0, 1 and 2
                            // with current page 1 return the second holder.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((MediaViewHolder) found).position != position);
                            MediaViewHolder viewHolder = (MediaViewHolder) found;
                            if (viewHolder != null) {
                                ZoomableImageView photoView = viewHolder.photoView;
                                if (photoView != null) {
                                    // The reset target is the view's own minimum scale, read at
                                    // the moment of the press.
                                    float minimumScale = photoView.getMinimumScale();
                                    ZoomController controller = photoView.controller;
                                    // getRight() and getBottom() are ints, so halving truncates:
                                    // 1081 gives 540 before the value widens to float for
                                    // setScale.
                                    View imageView = controller.imageView;
                                    // Rescales around the view centre. For example, right 1080 and
                                    // bottom 1920 give the pivot point (540, 960), animated.
                                    controller.setScale(minimumScale, imageView.getRight() / 2, imageView.getBottom() / 2, true);
                                }
                            }
                        }
                    } else {
                        ((MediaViewerView) viewerDialog.S).close();
                    }
                    // The back key counts as consumed on both the zoom-reset path and the close
                    // path, even when no holder or photo view was found.
                    handled = true;
                } else {
                    // Returning false leaves the event to the dialog's own key handling. This
                    // covers the back key-down as well as every other key, so only the release is
                    // ever consumed.
                    handled = false;
                }
                // One result per event: true only for an uncanceled back release.
                return handled;
        }
    }
}

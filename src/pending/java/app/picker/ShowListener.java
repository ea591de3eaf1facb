/*
 * Dialog show handler that does one of two jobs, chosen by type. Type 0 rewrites the ViewerDialog
 * window's flags and system UI bits and clears both bar colors. Any other type sets up the
 * DetailFragment's opening transition. It seeds the cover image and builds a TransitionState and
 * touch handler. It then either starts the animated path or swaps the placeholder for the content
 * view at once.
 */
package app.picker;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.view.menu.h_2;

import app.tageditor.callbacks.TagResultClickListener;

import dialog.ViewerDialog;

import gallery.ViewBinding;

import app.anim.AnimatedView;

import viewer.AnimationStartAction;
import viewer.DetailAction;
import viewer.DetailFragment;
import viewer.TouchAction;
import viewer.TransitionState;

import viewutil.CloseableUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object target;

    public ShowListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = type;
        Object thiz = this.target;
        switch (i) {
            case 0:
                ViewerDialog dialog = (ViewerDialog) thiz;
                int companionIndex = AndroidComponent.companionIndex;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Window win = dialog.getWindow();
                // A dialog without a window is left unchanged.
                if (win != null) {
                    android.view.WindowManager.LayoutParams attrs = win.getAttributes();
                    // Flags are read, changed and written back each time, because setAttributes
                    // applies the whole LayoutParams object.
                    attrs.flags |= 512;
                    win.setAttributes(attrs);
                    win.getDecorView().setSystemUiVisibility(1280 | 512);
                    android.view.WindowManager.LayoutParams attrs2 = win.getAttributes();
                    // The mask clears bits 26 and 27 of the flags and keeps all others.
                    attrs2.flags = attrs2.flags & 0xf3ffffff;
                    win.setAttributes(attrs2);
                    // Color 0 makes both bars fully transparent.
                    win.setStatusBarColor(0);
                    win.setNavigationBarColor(0);
                    if (Build.VERSION.SDK_INT >= 29) {
                        androidx.appcompat.widget.f_2.r(win);
                    }
                    break;
                }
                break;
            default:
                com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) thiz;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                DetailFragment detailFragment = (DetailFragment) manager.S;
                ImageView cover = ((ViewBinding) manager.Q).cover;
                boolean animateOpen = manager.P;
                detailFragment.prepareTransition();
                detailFragment.transitionCover = cover;
                TagResultClickListener loadCallbacks = detailFragment.coverLoader;
                ImageView img = detailFragment.coverImage;
                if (loadCallbacks != null) {
                    // Loads the cover for the item at index. With no coverLoader, img gets only
                    // what the copy below gives it.
                    loadCallbacks.loadCoverImage(img, detailFragment.items.get(detailFragment.index));
                }
                Intrinsics.checkNotNullParameter(img, "<this>");
                if (cover != null) {
                    Drawable drawable = cover.getDrawable();
                    if (drawable != null) {
                        // Only a BitmapDrawable cover is copied, so img starts with the same
                        // bitmap. Other drawables, or a null cover, leave img as the loader set
                        // it.
                        if (drawable instanceof BitmapDrawable) {
                            img.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
                        }
                    }
                }
                FrameLayout placeholder = detailFragment.placeholder;
                // Built from cover, img and placeholder; the animated branch below reads its
                // fromView and targetView.
                detailFragment.transitionState = new TransitionState(cover, img, placeholder);
                TouchAction touchAction = new TouchAction(detailFragment);
                // The touch handler wraps rootGroup with DetailAction codes 2 and 3 and the
                // TouchAction, and is installed on touchTarget.
                AnimatedView animatedView = new AnimatedView(detailFragment.rootGroup, new DetailAction(detailFragment, 2), touchAction, new DetailAction(detailFragment, 3));
                detailFragment.touchHandler = animatedView;
                detailFragment.touchTarget.setOnTouchListener(animatedView);
                View contentView = detailFragment.contentView;
                // Without animateOpen, the placeholder is hidden (8, GONE) and contentView is
                // shown (0, VISIBLE) at once.
                if (animateOpen) {
                    TransitionState transitionState = detailFragment.transitionState;
                    if (transitionState != null) {
                        int[] padding = detailFragment.containerPadding;
                        AnimationStartAction animateAction = new AnimationStartAction(detailFragment, 2);
                        DetailAction detailAction = new DetailAction(detailFragment, 1);
                        Intrinsics.checkNotNullParameter(padding, "containerPadding");
                        // If fromView isn't laid out, DetailAction 1 runs at once and no animation
                        // starts.
                        if (!CloseableUtils.isLaidOut(transitionState.fromView)) {
                            detailAction.invoke();
                        } else {
                            // Otherwise the start action gets 200L, running is set and the
                            // transition is prepared. Then a runnable holding the padding and
                            // DetailAction 1 is posted to targetView to run later.
                            animateAction.invoke(200L);
                            transitionState.running = true;
                            transitionState.prepare();
                            View targetView = transitionState.targetView();
                            targetView.post(new h_2(targetView, transitionState, padding, detailAction, 13, 0));
                        }
                    } else {
                        Intrinsics.checkNotNullParameter(placeholder, "<this>");
                        placeholder.setVisibility(8);
                        Intrinsics.checkNotNullParameter(contentView, "<this>");
                        contentView.setVisibility(0);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(placeholder, "<this>");
                    placeholder.setVisibility(8);
                    Intrinsics.checkNotNullParameter(contentView, "<this>");
                    contentView.setVisibility(0);
                }
                break;
        }
    }
}

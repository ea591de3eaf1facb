/*
 * Runs a deferred task picked by taskKind on three untyped captured arguments. Kind 6 shows a
 * promotion when the activity is still usable. It first stores the current time as the last
 * promotion time. It then either loads the header image with Glide into a PromotionLoadTarget or,
 * when there is no header URL, has the manager load the icon and show the dialog at once.
 */
package app.emoji;

import android.app.Activity;

import com.code.domain.app.model.Promotion;

import promotion.PromotionDialogManager;
import promotion.PromotionLoadTarget;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred tasks, selected by taskKind, on its three captured arguments.
// Built part of a merged class: kind 6 here; the other kinds stay in src/pending/java.
public final class DispatchRunnable implements Runnable {
    public final int taskKind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int taskKind, Object first, Object second, Object third) {
        this.taskKind = taskKind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 6: {
                PromotionDialogManager manager = (PromotionDialogManager) this.first;
                Activity activity = (Activity) this.second;
                Promotion promotion = (Promotion) this.third;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$context");
                Intrinsics.checkNotNullParameter(promotion, "$promotion");
                // The non-short-circuit | evaluates both checks; if the activity is destroyed or
                // finishing, nothing is written or shown.
                if (!(activity.isDestroyed() | activity.isFinishing())) {
                    android.content.SharedPreferences.Editor editor = manager.getPreferences().edit();
                    // The time is stored before any image load starts, so it is kept whether or
                    // not that load succeeds.
                    editor.putLong("LAST_PROMOTION_TIME_PREF_KEY", new java.util.Date().getTime()).apply();
                    if (!android.text.TextUtils.isEmpty(promotion.getHeaderImageUrl())) {
                        com.bumptech.glide.Glide.with(activity).load(promotion.getHeaderImageUrl()).into(new PromotionLoadTarget(manager, activity, promotion));
                    } else {
                        manager.loadIconAndShow(activity, promotion, null);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}

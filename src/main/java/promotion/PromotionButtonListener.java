package promotion;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The promotion dialog's other buttons, on the records MainActivity reads before showing a
 * promotion again: kind 0 (neutral) and 2 (the close button of a promotion without buttons) count
 * one more dismissal, so the promotion comes back after a day while dismissals stay below its
 * showCount; kind 1 (negative) marks it as answered, so it is not shown again.
 */
public final class PromotionButtonListener implements Function1 {
    public final PromotionDialogManager manager;
    public final int kind;

    public PromotionButtonListener(PromotionDialogManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog) {
        SharedPreferences preferences = manager.getPreferences();
        switch (kind) {
            case 1:
                // apply() writes in the background, but the value can be read from these
                // preferences at once.
                preferences.edit().putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", true).apply();
                break;
            // Every kind except 1 counts a dismissal, so kinds 0 and 2 and any other kind behave
            // alike.
            default:
                // A missing count reads as 0, so the first dismissal stores 1.
                int dismissCount = preferences.getInt("LAST_PROMOTION_DISMISS_PREF_KEY", 0) + 1;
                preferences.edit().putInt("LAST_PROMOTION_DISMISS_PREF_KEY", dismissCount).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Opens the link whose position in the promotion's banner link list matches the clicked banner
 * page, through PromotionDialogManager.openUrl with the stored context.
 */
package promotion;

import android.content.Context;
import android.view.View;

import bannermodel.BannerItem;

import com.code.domain.app.model.Promotion;

import java.util.List;

public final class BannerClickListener {
    public final Promotion promotion;
    public final PromotionDialogManager owner;
    public final Context context;

    public BannerClickListener(Promotion promotion, PromotionDialogManager promotionDialogManager, Context context) {
        this.promotion = promotion;
        this.owner = promotionDialogManager;
        this.context = context;
    }

    public final void onBannerClick(int i, BannerItem bannerItem, View view) {
        List<String> bannerLinks = this.promotion.getBannerLinks();
        // A missing link list or an out-of-range position, e.g. 3 with three links, returns
        // without opening anything.
        if (bannerLinks == null || i < 0 || i >= bannerLinks.size()) {
            return;
        }
        PromotionDialogManager.openUrl(this.owner, this.context, bannerLinks.get(i));
    }
}

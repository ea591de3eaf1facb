/*
 * Registers one banner page view factory per media type: video pages use the factory's default
 * construction, and image pages use the promotion banner image layout.
 */
package promotion;

import banneradapter.BannerViewFactory;

import bannermodel.BannerMediaType;

import java.util.HashMap;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class ViewFactoryRegistry {
    public final HashMap viewFactories = new HashMap();

    public ViewFactoryRegistry() {
        this.viewFactories.put(BannerMediaType.VIDEO, new BannerViewFactory());
        this.viewFactories.put(BannerMediaType.IMAGE, new BannerViewFactory(R.layout.list_item_promotion_banner_image, 0));
    }
}

/*
 * PagerAdapter over its own copy of banner items; setItems replaces the copy and notifies the
 * pager. Views are built per page in instantiateItem and removed in destroyItem, with the view
 * itself serving as the page's key object.
 */
package banneradapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import bannermodel.BannerItem;

import java.util.ArrayList;
import java.util.List;

import promotion.BannerClickListener;
import promotion.ViewFactoryRegistry;

/**
 * Pages of a banner pager: each item's view comes from the factory registered for its media type;
 * a click on a page reports its position and item to onItemClickListener.
 */
public final class BannerAdapter extends PagerAdapter {
    public final Context context;
    public final ViewFactoryRegistry viewFactoryRegistry;
    public final List<BannerItem> items = new ArrayList<>();
    public BannerClickListener onItemClickListener;

    public BannerAdapter(Context context, ViewFactoryRegistry viewFactoryRegistry) {
        this.context = context;
        this.viewFactoryRegistry = viewFactoryRegistry;
    }

    public final void setItems(List<BannerItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // replaced items always get fresh views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem item = items.get(position);
        // Every item's mediaType must have a factory registered in viewFactories before that item
        // is paged in.
        BannerViewFactory factory = (BannerViewFactory) viewFactoryRegistry.viewFactories.get(item.mediaType);
        View view = factory.createView(context, container, item);
        view.setOnClickListener(clicked -> {
            // The listener is read at click time, so a listener set after the page was built still
            // gets the click. The position and item are the ones captured when the page was built.
            BannerClickListener listener = onItemClickListener;
            if (listener != null) {
                listener.onBannerClick(position, item, clicked);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

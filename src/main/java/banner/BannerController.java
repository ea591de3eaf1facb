package banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import banneradapter.BannerAdapter;

import bannermodel.BannerItem;

import com.code.app.easybanner.view.BannerViewPager;

import java.util.List;

import touch.TouchHandler;

/**
 * Drives a banner pager: fills it from the adapter and, while auto scroll runs, moves to the next
 * page every scrollInterval ms (after the last page back to the first when infiniteLoop is set,
 * else it stops there). A touch pauses the scroll; it also stops while the pager is detached.
 */
public final class BannerController {
    public final BannerViewPager viewPager;
    public final BannerAdapter adapter;
    /**
     * The delay between pages, in milliseconds. A change takes effect at the next schedule, for
     * example through applyInterval.
     */
    public long scrollInterval = 3000L;
    public boolean infiniteLoop;

    /**
     * The handler is on the main looper, so page changes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll;
    private boolean paused;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            showNextPage();
        }
    };

    public BannerController(BannerViewPager viewPager, BannerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        viewPager.setTouchListener(new TouchHandler(this));
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Reattaching resumes scrolling only if autoScroll is on and not paused.
                schedule();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                handler.removeCallbacks(nextPage);
            }
        });
    }

    /**
     * Restarts the wait for the next page with the current scrollInterval.
     */
    public final void applyInterval() {
        schedule();
    }

    public final void startAutoScroll() {
        autoScroll = true;
        paused = false;
        schedule();
    }

    public final void pauseAutoScroll() {
        paused = true;
        handler.removeCallbacks(nextPage);
    }

    public final void resumeAutoScroll() {
        paused = false;
        schedule();
    }

    public final void setItems(List<BannerItem> items) {
        adapter.setItems(items);
        // This returns to the first page without animation, since the old position may not exist
        // in the new list.
        viewPager.setCurrentItem(0, false);
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one pending page change, however often schedule is called.
        handler.removeCallbacks(nextPage);
        if (autoScroll && !paused) {
            handler.postDelayed(nextPage, scrollInterval);
        }
    }

    private void showNextPage() {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        // With zero or one page nothing moves, but the loop stays scheduled so it can act once
        // items arrive.
        if (count > 1) {
            int next = viewPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!infiniteLoop) {
                    // Returning without schedule stops the loop on the last page until something
                    // schedules it again.
                    return;
                }
                next = 0;
            }
            viewPager.setCurrentItem(next, true);
        }
        schedule();
    }
}

/*
 * List adapter base that shows a data list followed by an optional load-more row, and asks a
 * LoadMoreListener for more when that row is bound. c() maps each position to a code: data rows
 * get 0 or an item type ordinal, and the load-more row gets 546. h() creates a holder per code and
 * wires click handlers, and g() binds it. g() can fire onLoadMore and sets the row's loading, fail
 * and end views from loadMoreStatus. getLoadMoreViewCount decides whether the row exists, while
 * setList, setLoadMoreEnabled and removeItem change the data or the row and report it through
 * this.a.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.v0_2;

import app.ui.list.AdViewHolder;
import listui.LoadMoreListener;
import app.playback.state.BasePlaybackState;
import app.playback.state.IndexedPlaybackState;
import app.more.ui.LayoutMap;
import app.more.ui.ListItemData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public abstract class LoadMoreAdapter extends u0_2 {
    public List data;
    public LayoutInflater inflater;
    /**
     * Without a listener there is never a load-more row, and setList leaves the load flags alone.
     */
    public LoadMoreListener loadMoreListener;
    /**
     * Layout inflated for data rows when viewTypeLayouts is null; it stays 0 if the constructor
     * got 0.
     */
    public int loadMoreLayoutId;
    /**
     * Its version drives the load-more row. Version 1 hides all three views and lets g() start a
     * load, 2 shows the loading view, 3 the fail view, and 4 the end view for index 0. g() and
     * getLoadMoreViewCount cast it to IndexedPlaybackState, so any replacement must be one.
     */
    public BasePlaybackState loadMoreStatus = new IndexedPlaybackState(0);
    public boolean loadFinished = false;
    public boolean loadMoreEnabled = false;
    /**
     * Set when onLoadMore is requested; within this class only setList clears it, so each further
     * request needs a setList in between.
     */
    public boolean isLoading = false;
    public final int preloadCount = 1;
    public ItemClickListener onItemClickListener;
    public ItemLongClickListener onItemLongClickListener;
    public ChildClickListener onItemChildClickListener;
    public RecyclerView recyclerView;
    /**
     * When set, each item's type picks its code and layout; when null, every data row is code 0
     * and uses loadMoreLayoutId.
     */
    public LayoutMap viewTypeLayouts;

    public LoadMoreAdapter(int iRes) {
        new LinearInterpolator();
        this.data = new ArrayList<>();
        if (iRes != 0) {
            loadMoreLayoutId = iRes;
        }
    }

    public abstract void m(BaseViewHolder viewHolder, Object obj);

    public abstract AdViewHolder n(View view);

    @Override
    public final int a() {
        // Example: 10 items with the load-more row present gives 11.
        int size = data.size() + 0 + 0;
        return getLoadMoreViewCount() + size;
    }

    @Override
    public long b(int position) {
        return position;
    }

    @Override
    public final int c(int position) {
        // Negative positions give 273, and a null item gives -255 when viewTypeLayouts is set. Any
        // position at or past the data gets 546, because size is never below data.size() there;
        // with 3 items, position 3 gives 546.
        if (position >= 0) {
            int size = position - 0;
            if (size < data.size()) {
                if (viewTypeLayouts != null) {
                    Object item = data.get(size);
                    return item != null ? ((ListItemData) item).itemType.ordinal() : -255;
                }
                return 0;
            }
            // 546 is the load-more row
            return size - data.size() < 0 ? 819 : 546;
        }
        return 273;
    }

    @Override
    public final void f(RecyclerView recyclerView) {
        // Only grid managers get the span rule; staggered grids are handled per holder through
        // setFullSpan in i().
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public final void g(t1_2 holder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // With 10 items plus the load row, a() is 11 and preloadCount is 1, so binding position 10
        // or later can trigger. With no load row, nothing triggers.
        if (getLoadMoreViewCount() != 0 && i >= a() - preloadCount) {
            BasePlaybackState state = loadMoreStatus;
            // Moving version from 1 to 2 before the call keeps later binds from requesting again,
            // and the row then shows its loading view.
            if (state.version == 1) {
                state.version = 2;
                if (!isLoading) {
                    isLoading = true;
                    RecyclerView recView = recyclerView;
                    if (recView != null) {
                        // When the recyclerView field is set, onLoadMore is posted to run after
                        // this bind; otherwise it runs inside the bind.
                        recView.post(() -> loadMoreListener.onLoadMore());
                    } else {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        }
        int itemViewType = baseViewHolder.f;
        // Holders whose f is 0, or any code other than 273, 546, 819 and 1365, are bound by m()
        // with the item at i. The other codes get no data.
        if (itemViewType != 0) {
            if (itemViewType != 273) {
                if (itemViewType != 546) {
                    if (itemViewType == 819) {
                        return;
                    }
                    if (itemViewType != 1365) {
                        m(baseViewHolder, getItem(i - 0));
                        return;
                    }
                    return;
                }
                BasePlaybackState state = loadMoreStatus;
                int state_version = state.version;
                int view = 0;
                int load_more_load_end_view = R.id.load_more_load_end_view;
                // Version 1 hides all three views, 2 shows only loading, 3 only fail, and 4 hides
                // loading and fail and shows end. Other versions leave the views as they were, and
                // the end view is touched only when the state's index is 0.
                if (state_version != 1) {
                    if (state_version != 2) {
                        if (state_version != 3) {
                            if (state_version != 4) {
                                return;
                            }
                            baseViewHolder.setVisible(R.id.load_more_loading_view, false);
                            baseViewHolder.setVisible(R.id.load_more_load_fail_view, false);
                            switch (((IndexedPlaybackState) state).index) {
                                case 0:
                                    view = load_more_load_end_view;
                                    break;
                                default:
                                    break;
                            }
                            if (view != 0) {
                                baseViewHolder.setVisible(view, true);
                            }
                        } else {
                            baseViewHolder.setVisible(R.id.load_more_loading_view, false);
                            baseViewHolder.setVisible(R.id.load_more_load_fail_view, true);
                            switch (((IndexedPlaybackState) state).index) {
                                case 0:
                                    view = load_more_load_end_view;
                                    break;
                                default:
                                    break;
                            }
                            if (view != 0) {
                                baseViewHolder.setVisible(view, false);
                            }
                        }
                    } else {
                        baseViewHolder.setVisible(R.id.load_more_loading_view, true);
                        baseViewHolder.setVisible(R.id.load_more_load_fail_view, false);
                        switch (((IndexedPlaybackState) state).index) {
                            case 0:
                                view = load_more_load_end_view;
                                break;
                            default:
                                break;
                        }
                        if (view != 0) {
                            baseViewHolder.setVisible(view, false);
                        }
                    }
                } else {
                    baseViewHolder.setVisible(R.id.load_more_loading_view, false);
                    baseViewHolder.setVisible(R.id.load_more_load_fail_view, false);
                    switch (((IndexedPlaybackState) state).index) {
                        case 0:
                            view = load_more_load_end_view;
                            break;
                        default:
                            break;
                    }
                    if (view != 0) {
                        baseViewHolder.setVisible(view, false);
                    }
                }
            }
        } else {
            m(baseViewHolder, getItem(i - 0));
        }
    }

    @Override
    public final t1_2 h(RecyclerView recyclerView, int viewType) {
        AdViewHolder adViewHolder;
        inflater = LayoutInflater.from(recyclerView.getContext());

        // inflater is refreshed from the parent's context on each call. Codes 273, 819 and 1365
        // get holders from n(null), with no view inflated.
        if (viewType != 273) {
            if (viewType != 546) {
                if (viewType != 819) {
                    if (viewType != 1365) {
                        int layoutId = loadMoreLayoutId;
                        if (viewTypeLayouts != null) {
                            layoutId = viewTypeLayouts.layouts.get(viewType, -404);
                        }
                        View viewInflate = inflater.inflate(layoutId, recyclerView, false);
                        adViewHolder = n(viewInflate);
                        if (adViewHolder != null) {
                            View view = adViewHolder.a;
                            if (view != null) {
                                // Click handlers are attached only if the listeners are already
                                // set when the holder is created, so set onItemClickListener and
                                // onItemLongClickListener before rows appear.
                                if (onItemClickListener != null) {
                                    view.setOnClickListener(new ItemClickAdapter(this, adViewHolder));
                                }
                                if (onItemLongClickListener != null) {
                                    view.setOnLongClickListener(new ItemLongClickAdapter(this, adViewHolder));
                                }
                            }
                        }
                    } else {
                        adViewHolder = n(null);
                    }
                } else {
                    adViewHolder = n(null);
                }
            } else {
                loadMoreStatus.getClass();
                View viewInflate2 = inflater.inflate(R.layout.brvah_quick_view_load_more, recyclerView, false);
                AdViewHolder viewHolder = n(viewInflate2);
                viewHolder.a.setOnClickListener(new LoadMoreClickAdapter(this));
                adViewHolder = viewHolder;
            }
        } else {
            adViewHolder = n(null);
        }
        adViewHolder.adapter = this;
        return adViewHolder;
    }

    @Override
    public void i(t1_2 holder) {
        setFullSpan((BaseViewHolder) holder);
    }

    public final Object getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    public final int getLoadMoreViewCount() {
        // Returns 1 only with a listener, loading enabled and non-empty data, and then only if
        // loadFinished is true or the state has index 0 with enabled false. Example: loadFinished
        // false, index 0 and enabled true gives 0.
        if (loadMoreListener != null) {
            if (loadMoreEnabled) {
                BasePlaybackState target = loadMoreStatus;
                if (!loadFinished) {
                    int view = 0;
                    int load_more_load_end_view = R.id.load_more_load_end_view;
                    if (((IndexedPlaybackState) target).index == 0) {
                        view = load_more_load_end_view;
                    }
                    if (view != 0 ? target.enabled : true) {
                        return 0;
                    }
                }
                return data.size() == 0 ? 0 : 1;
            }
            return 0;
        }
        return 0;
    }

    public final int getDataCount() {
        return data.size() + 0 + 0;
    }

    public void setFullSpan(BaseViewHolder holder) {
        int i = holder.f;
        if (i == 1365 || i == 273 || i == 819 || i == 546) {
            View view = holder.a;
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            }
        }
    }

    public final void removeItem(int i) {
        // data changes before the calls on a, so they see the new size. If i is out of range,
        // List.remove throws before any call. The last call covers the rows after the removed one:
        // removing index 1 of 5 leaves 4 items, so it spans 3 from position 1.
        data.remove(i);
        int adapterPosition = i + 0;
        v0_2 observable = this.a;
        observable.f(adapterPosition, 1);
        int size = data != null ? data.size() : 0;
        if (size == 0) {
            d();
        }
        observable.d(adapterPosition, null, size - adapterPosition);
    }

    public final void setNewData(Collection collection) {
        // Passing data itself skips the clear, which would otherwise empty the source before
        // addAll copied it.
        if (collection != data) {
            data.clear();
            data.addAll(collection);
        }
        d();
    }

    public final void setLoadMoreEnabled(boolean z) {
        // Row counts before and after the change choose the call. Going from 1 to 0 calls f at
        // getDataCount(). Going from 0 to 1 resets version to 1 so the new row can start a load,
        // then calls e there. With 10 items, that position is 10.
        int lmvc = getLoadMoreViewCount();
        loadMoreEnabled = z;
        int lmvc2 = getLoadMoreViewCount();
        v0_2 observable = this.a;
        if (lmvc == 1) {
            if (lmvc2 == 0) {
                observable.f(getDataCount(), 1);
            }
        } else if (lmvc2 == 1) {
            loadMoreStatus.version = 1;
            observable.e(getDataCount(), 1);
        }
    }

    public final void setList(List list) {
        // The list is kept, not copied, so later outside changes show up in the adapter; null
        // becomes a new empty list.
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreListener != null) {
            // With a listener this re-arms loading. loadFinished and loadMoreEnabled make the row
            // appear for non-empty data, and clearing isLoading with version 1 lets the next bind
            // of that row call onLoadMore.
            loadFinished = true;
            loadMoreEnabled = true;
            isLoading = false;
            loadMoreStatus.version = 1;
        }
        d();
    }
}

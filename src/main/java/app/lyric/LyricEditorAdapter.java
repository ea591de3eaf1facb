/*
 * Binds lyric-line rows for the lyric editor list, reading display state from the owning
 * LyricEditorFragment on every bind: its action mode, current line position, playback controller,
 * normal text color and selected positions. Each created holder registers the add and capture
 * buttons as child-click views, and picker value changes go to an optional NumberPickerListener.
 * Scrolling on the list's LyricEditorLayoutManager can be switched off and back on, and when a row
 * is recycled its LyricLineItem's color timer is cancelled and cleared.
 */
package app.lyric;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

import app.adapter.BaseViewHolder;

import app.ui.list.AdViewHolder;
import app.ui.list.LyricBaseAdapter;
import app.mediaplayer.PlaybackController;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.lyriceditor.LyricContainerView;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.lyriceditor.LyricEditorLayoutManager;
import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

import functions.NumberPickerListener;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class LyricEditorAdapter extends LyricBaseAdapter {
    /**
     * Source of all per-row state read in bindLyricItem; the same fragment is also handed to the
     * base adapter.
     */
    public final LyricEditorFragment fragment;
    /**
     * Optional and set from outside the constructor; while it is null, picker changes are dropped.
     */
    public NumberPickerListener listener;
    /**
     * Kept to replace the item animator and to reach the layout manager for scroll control.
     */
    public final RecyclerView recyclerView;

    public LyricEditorAdapter(LyricEditorFragment lyricEditorFragment, RecyclerView recyclerView2, LyricEditorViewModel lyricEditorViewModel, EmptyMessageView emptyMessageView) {
        super(R.layout.list_item_lyric, recyclerView2, lyricEditorViewModel, lyricEditorFragment, null, emptyMessageView, null);
        this.fragment = lyricEditorFragment;
        this.recyclerView = recyclerView2;
    }

    /**
     * Delegates to createHolder so every holder gets the child-click ids, whichever entry point
     * creates it.
     */
    @Override
    public final AdViewHolder createViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public final AdViewHolder createHolder(View view) {
        AdViewHolder holder = super.createHolder(view);
        // Taps on ibAdd and ibCapture are reported as child clicks of the row.
        holder.addChildClickViewIds(R.id.ibAdd, R.id.ibCapture);
        return holder;
    }

    /**
     * Both bind entry points cast the item to LyricLineItem and use bindLyricItem; any other item
     * type fails with ClassCastException.
     */
    @Override
    public final void m(BaseViewHolder holder, Object obj) {
        bindLyricItem((AdViewHolder) holder, (LyricLineItem) obj);
    }

    @Override
    public final void bindItem(AdViewHolder adViewHolder, Object obj) {
        bindLyricItem(adViewHolder, (LyricLineItem) obj);
    }

    public final void bindLyricItem(AdViewHolder adViewHolder, LyricLineItem lyricLineItem) {
        ViewDataBinding binding = adViewHolder.binding;
        if (binding != null) {
            // data binding variables for the adapter and the holder
            binding.setVariable(7, this);
            // Both variables are set before super.bindItem runs, so they are in place for that
            // bind.
            binding.setVariable(12, adViewHolder);
        }
        // The state below is applied after the base bind, so these values are the ones the row
        // ends up with.
        super.bindItem(adViewHolder, lyricLineItem);
        View itemView = adViewHolder.itemView;
        ViewGroup viewGroup;
        // A row whose root is not a ViewGroup gets no selection or color updates.
        if (itemView instanceof ViewGroup) {
            viewGroup = (ViewGroup) itemView;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            // This holder value is matched against the fragment's currentLinePosition and
            // selectedPositions below.
            int d = adViewHolder.e();
            LyricContainerView lyricContainerView = (LyricContainerView) adViewHolder.findView(R.id.container);
            boolean z = true;
            boolean z2 = false;
            if (lyricContainerView != null) {
                // Touch inside the container is turned off while the fragment has an action mode
                // open.
                lyricContainerView.setDisableTouch(this.fragment.actionMode != null);
                LyricEditorFragment lyricEditorFragment = this.fragment;
                // The container is selected only for the current line, and only while a playback
                // controller exists and reports active; e.g. currentLinePosition 4 with active
                // playback selects row 4 and clears the container selection on every other row.
                if (lyricEditorFragment.currentLinePosition == d) {
                    PlaybackController playbackListener = lyricEditorFragment.playbackController;
                    if (playbackListener != null && ((PlaybackController) playbackListener).isActive()) {
                        z2 = true;
                    }
                }
                lyricContainerView.setSelected(z2);
                LyricEditorFragment lyricEditorFragment2 = this.fragment;
                // Each bind sets the three time pickers back to the fragment's normal color; a
                // picker the container lacks is skipped.
                NumberPicker minuteView = lyricContainerView.getMinuteView();
                if (minuteView != null) {
                    minuteView.setTextColor(lyricEditorFragment2.normalTextColor);
                }
                NumberPicker secondView = lyricContainerView.getSecondView();
                if (secondView != null) {
                    secondView.setTextColor(lyricEditorFragment2.normalTextColor);
                }
                NumberPicker millisView = lyricContainerView.getMillisView();
                if (millisView != null) {
                    millisView.setTextColor(lyricEditorFragment2.normalTextColor);
                }
            }
            // The row root's selection follows membership in selectedPositions and is separate
            // from the container's playback selection; indexOf is given a boxed Integer so it
            // compares list elements.
            if (this.fragment.selectedPositions.indexOf(Integer.valueOf(d)) == -1) {
                z = false;
            }
            viewGroup.setSelected(z);
        }
    }

    /**
     * Row change animations on or off; off, a row that is bound again redraws in place instead of
     * cross-fading.
     */
    public final void setAnimationEnabled(boolean enabled) {
        // A new DefaultItemAnimator is created on each enable call.
        this.recyclerView.setItemAnimator(enabled ? new DefaultItemAnimator() : null);
    }

    /**
     * Hands the picker change, with the row's holder, to listener when one is set.
     */
    public final void onPickerValueChanged(NumberPicker numberPicker, int i, boolean z, AdViewHolder viewHolder) {
        NumberPickerListener numberPickerListener = this.listener;
        if (numberPickerListener != null) {
            numberPickerListener.onValueChanged(numberPicker, i, z, viewHolder);
        }
    }

    /**
     * Sets scrollEnabled to false on the LyricEditorLayoutManager; with no layout manager or one
     * of another type, nothing happens.
     */
    public final void disableLayoutScroll(NumberPicker numberPicker) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        LyricEditorLayoutManager lyricEditorLayoutManager = null;
        if (!(layoutManager instanceof LyricEditorLayoutManager)) {
            layoutManager = null;
        }
        if (layoutManager != null) {
            lyricEditorLayoutManager = (LyricEditorLayoutManager) layoutManager;
        }
        if (lyricEditorLayoutManager != null) {
            lyricEditorLayoutManager.scrollEnabled = false;
        }
    }

    /**
     * Undoes disableLayoutScroll; until this runs, the list keeps scrolling off.
     */
    public final void enableLayoutScroll(NumberPicker numberPicker) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        LyricEditorLayoutManager lyricEditorLayoutManager = null;
        if (!(layoutManager instanceof LyricEditorLayoutManager)) {
            layoutManager = null;
        }
        if (layoutManager != null) {
            lyricEditorLayoutManager = (LyricEditorLayoutManager) layoutManager;
        }
        if (lyricEditorLayoutManager != null) {
            lyricEditorLayoutManager.scrollEnabled = true;
        }
    }

    public final void refreshHolder(BaseViewHolder holder) {
        refreshEditText((AdViewHolder) holder);
    }

    @Override
    public final void i(t1_2 holder) {
        refreshEditText((AdViewHolder) holder);
    }

    // Disables and re-enables the lyric edit text to reset its state.
    public final void refreshEditText(AdViewHolder adViewHolder) {
        super.i(adViewHolder);
        View view = adViewHolder.itemView;
        View editText = null;
        // The container is looked up once per toggle; a missing container or edit text skips that
        // toggle.
        LyricContainerView lyricContainerView = (LyricContainerView) view.findViewById(R.id.container);
        View lyricEditText = lyricContainerView != null ? lyricContainerView.getLyricEditText() : null;
        if (lyricEditText != null) {
            lyricEditText.setEnabled(false);
        }
        LyricContainerView lyricContainerView2 = (LyricContainerView) view.findViewById(R.id.container);
        if (lyricContainerView2 != null) {
            editText = lyricContainerView2.getLyricEditText();
        }
        if (editText != null) {
            editText.setEnabled(true);
        }
    }

    /**
     * Before the row is reused, the item at the holder's value has its colorTimer cancelled and
     * nulled, so no countdown keeps running for it; a null item skips this.
     */
    @Override
    public final void onViewRecycled(t1_2 holder) {
        LyricLineItem lyricLineItem = (LyricLineItem) getItem(((AdViewHolder) holder).e());
        if (lyricLineItem != null) {
            CountDownTimer countDownTimer = lyricLineItem.colorTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            lyricLineItem.colorTimer = null;
        }
    }
}

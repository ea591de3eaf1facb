/*
 * Binds one row of the lyric editor list: a line's text, a row number label, a modified marker and
 * three NumberPickers for minutes, seconds and centiseconds. A LyricLineItem view model (variable
 * 5) supplies the values. An adapter (variable 7) and a holder (variable 12) receive the pickers'
 * events through the three callback interfaces this class implements. Each observed item field
 * owns one bit of pendingFlags, so onFieldChange marks only that field and executeBindings pushes
 * just the matching view. Bit 1024, set by invalidateAll, refreshes everything and is the only bit
 * that attaches the picker and text listeners.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.DataBindingUtils;

import binding.BindingBase;
import binding.BindingComponent;

import app.bridge.TypedWrapper;

import callback.PickerRangeCallback;
import callback.PickerRangeListener;
import callback.PickerStepCallback;
import callback.PickerStepListener;
import callback.PickerValueCallback;
import callback.PickerValueListener;

import com.bumptech.glide.e_2;
import com.code.app.view.main.lyriceditor.LyricContainerView;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import app.ui.list.AdViewHolder;

import listener.PickerChangeListener;

import app.lyric.LyricEditorAdapter;
import app.lyric.LyricLineItem;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import textwatcher.TextWatcherConstants;
import textwatcher.ValueTextWatcher;

public final class LyricEditorFragmentBinding extends ItemBindingBase implements PickerStepCallback, PickerValueCallback, PickerRangeCallback {
    public static final SparseIntArray LYRIC_VIEW_IDS = new SparseIntArray();
    /**
     * Three of these are the fourth listener passed to bindPickerListeners for each picker;
     * textListener is wrapped in a ValueTextWatcher for the line input.
     */
    public final ValueChangeListener millisProgressListener = new ValueChangeListener(this, 0);
    public final PickerChangeListener minutesProgressListener = new PickerChangeListener(this, 28);
    public final TypedWrapper secondsProgressListener = new TypedWrapper(this, 28);
    public final ValueChangeListener textListener = new ValueChangeListener(this, 1);
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1024. Bits: 1 new
     * item or field 0, 2 adapter, 4 holder, 8 modified state, 16 number label, 32 label
     * visibility, 64 minutes, 128 seconds, 256 centiseconds, 512 text, 1024 full refresh.
     */
    public long pendingFlags = -1L;
    /**
     * Value, step and range listeners for each of the three pickers, built in the constructor with
     * this binding and ids 1 to 9.
     */
    public final PickerStepListener millisStepListener;
    public final PickerValueListener secondsValueListener;
    public final PickerRangeListener secondsRangeListener;
    public final PickerStepListener minutesStepListener;
    public final PickerValueListener millisValueListener;
    public final PickerRangeListener millisRangeListener;
    public final PickerStepListener secondsStepListener;
    public final PickerValueListener minutesValueListener;
    public final PickerRangeListener minutesRangeListener;
    /**
     * The row's adapter (variable 7) and holder (variable 12), which the pickers' listeners call.
     */
    public LyricEditorAdapter stateHandler;
    public AdViewHolder eventHandler;

    static {
        // Views found by id go to slots 7 to 9; the pickers, label, text input and marker occupy
        // slots 1 to 6 and are read from the array below.
        LYRIC_VIEW_IDS.put(R.id.container, 7);
        LYRIC_VIEW_IDS.put(R.id.ibAdd, 8);
        LYRIC_VIEW_IDS.put(R.id.ibCapture, 9);
    }

    public LyricEditorFragmentBinding(View view, BindingComponent bindingComponent) {
        // Ten slots cover indexes 0 to 9.
        this(view, bindingComponent, BindingBase.mapBindings(bindingComponent, view, 10, null, LYRIC_VIEW_IDS));
    }

    private LyricEditorFragmentBinding(View view, BindingComponent bindingComponent, Object[] boundViews) {
        // Slot mapping: 7 container, 5 centiseconds picker (badge), 3 minutes picker (thumbnail1),
        // 4 seconds picker (thumbnail2), 2 label (subtitleView), 6 text input (thumbnail3), 1
        // modified marker (thumbnail4).
        super(bindingComponent, view, (LyricContainerView) boundViews[7], (NumberPicker) boundViews[5], (NumberPicker) boundViews[3], (NumberPicker) boundViews[4], (TextView) boundViews[2], (EditText) boundViews[6], (View) boundViews[1]);
        LyricContainerView lyricContainerView = (LyricContainerView) boundViews[7];
        ImageButton addButton = (ImageButton) boundViews[8];
        ImageButton captureButton = (ImageButton) boundViews[9];
        initViews();
        ((ConstraintLayout) boundViews[0]).setTag(null);
        ((NumberPicker) badge).setTag(null);
        ((NumberPicker) thumbnail1).setTag(null);
        ((NumberPicker) thumbnail2).setTag(null);
        subtitleView.setTag(null);
        ((EditText) thumbnail3).setTag(null);
        thumbnail4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The picker listeners are created before invalidateAll because executeBindings hands them
        // to bindPickerListeners under bit 1024, so they must exist when that pass runs.
        millisStepListener = new PickerStepListener(this, 8);
        secondsValueListener = new PickerValueListener(this, 6);
        secondsRangeListener = new PickerRangeListener(this, 4);
        minutesStepListener = new PickerStepListener(this, 2);
        millisValueListener = new PickerValueListener(this, 9);
        millisRangeListener = new PickerRangeListener(this, 7);
        secondsStepListener = new PickerStepListener(this, 5);
        minutesValueListener = new PickerValueListener(this, 3);
        minutesRangeListener = new PickerRangeListener(this, 1);
        // Leaves only bit 1024 set, so the first pass attaches every listener and writes every
        // view from the current view model.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by a field change during the pass remain
            // for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // viewModel is null until setVariable 5; every value below then falls back to 0, false or
        // null.
        LyricLineItem lyricLineItem = (LyricLineItem) viewModel;
        int minutes;
        int millis;
        boolean showLabel;
        boolean modified;
        String text;
        String label;
        int seconds;
        // 2041 is every bit except 2 and 4, so replacing only the adapter or holder reads nothing
        // from the item: those handlers are looked up when a picker event arrives, not bound to
        // views.
        if ((2041 & dirtyFlags) != 0) {
            // Each value is read only if its own bit, bit 1 or bit 1024 is set. Example: a minutes
            // change sets 64; 64 & 1089 is 64, so minutes is read and only the minutes picker is
            // updated below.
            minutes = (dirtyFlags & 1089) != 0 && lyricLineItem != null ? lyricLineItem.minutes : 0;
            // The badge picker receives the item's centiseconds value.
            millis = (dirtyFlags & 1281) != 0 && lyricLineItem != null ? lyricLineItem.centiseconds : 0;
            showLabel = (dirtyFlags & 1057) != 0 && lyricLineItem != null ? lyricLineItem.showRowNumber : false;
            modified = (dirtyFlags & 1033) != 0 && lyricLineItem != null ? lyricLineItem.isModified() : false;
            if ((dirtyFlags & 1537) != 0 && lyricLineItem != null) {
                text = lyricLineItem.line.text;
            } else {
                text = null;
            }
            label = (dirtyFlags & 1041) != 0 && lyricLineItem != null ? lyricLineItem.numberLabel : null;
            seconds = (dirtyFlags & 1153) != 0 && lyricLineItem != null ? lyricLineItem.seconds : 0;
        } else {
            text = null;
            label = null;
            seconds = 0;
            minutes = 0;
            millis = 0;
            showLabel = false;
            modified = false;
        }
        if ((dirtyFlags & 1281) != 0) {
            ((NumberPicker) badge).setProgress(millis);
        }
        // Listeners are attached only on a full refresh, so a new view model alone does not attach
        // them again.
        if ((dirtyFlags & 1024) != 0) {
            DataBindingUtils.bindPickerListeners((NumberPicker) badge, millisValueListener, millisStepListener, millisRangeListener, millisProgressListener);
            DataBindingUtils.bindPickerListeners((NumberPicker) thumbnail1, minutesValueListener, minutesStepListener, minutesRangeListener, minutesProgressListener);
            DataBindingUtils.bindPickerListeners((NumberPicker) thumbnail2, secondsValueListener, secondsStepListener, secondsRangeListener, secondsProgressListener);
            EditText textInput = (EditText) this.thumbnail3;
            ValueChangeListener textChangeListener = this.textListener;
            ValueTextWatcher textWatcher;
            if (textChangeListener == null) {
                textWatcher = null;
            } else {
                textWatcher = new ValueTextWatcher(textChangeListener);
            }
            int trackingDefault = TextWatcherConstants.DEFAULT;
            // Swap the watcher stored in the view tag so only one stays attached
            Object previousTag = textInput.getTag(R.id.textWatcher);
            textInput.setTag(R.id.textWatcher, textWatcher);
            TextWatcher previousWatcher = (TextWatcher) previousTag;
            if (previousWatcher != null) {
                textInput.removeTextChangedListener(previousWatcher);
            }
            if (textWatcher != null) {
                textInput.addTextChangedListener(textWatcher);
            }
        }
        if ((dirtyFlags & 1089) != 0) {
            ((NumberPicker) thumbnail1).setProgress(minutes);
        }
        if ((dirtyFlags & 1153) != 0) {
            ((NumberPicker) thumbnail2).setProgress(seconds);
        }
        // The label text and its visibility use separate bits, so a row number change leaves
        // visibility alone.
        if ((dirtyFlags & 1041) != 0) {
            e_2.u(subtitleView, label);
        }
        if ((dirtyFlags & 1057) != 0) {
            // setVisible comes from the component's DataBindingUtils, so the component given at
            // construction must provide one.
            bindingComponent.getDataBindingUtils().setVisible(subtitleView, showLabel);
        }
        if ((1537 & dirtyFlags) != 0) {
            e_2.u((EditText) thumbnail3, text);
        }
        if ((dirtyFlags & 1033) != 0) {
            // thumbnail4 is visible only while isModified() returns true.
            bindingComponent.getDataBindingUtils().setVisible(thumbnail4, modified);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1024 rather than OR-ing it; smaller pending bits lose nothing because 1024
            // is part of every mask executeBindings tests.
            pendingFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed LyricLineItem, is handled; other sources return false.
        if (localFieldId != 0) {
            return false;
        }
        LyricLineItem lyricLineItem = (LyricLineItem) object;
        // Each item field id turns on one bit: 0 to 1, 1 to 8, 2 to 16, 9 to 32, 4 to 64, 8 to
        // 128, 3 to 256, 11 to 512. Unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                pendingFlags |= 8;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                pendingFlags |= 16;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                pendingFlags |= 32;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                pendingFlags |= 64;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                pendingFlags |= 128;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                pendingFlags |= 256;
            }
            return true;
        } else if (fieldId != 11) {
            return false;
        } else {
            synchronized (this) {
                pendingFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            LyricLineItem lyricLineItem = (LyricLineItem) variable;
            // unbindViewModel receives the new item before viewModel is overwritten.
            unbindViewModel(lyricLineItem);
            viewModel = lyricLineItem;
            synchronized (this) {
                // Bit 1 is in every value mask, so a new item rewrites every view but leaves the
                // listeners alone, since those need bit 1024.
                pendingFlags |= 1;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (7 == variableId) {
            setStateHandler((LyricEditorAdapter) variable);
        } else if (12 != variableId) {
            return false;
        } else {
            setEventHandler((AdViewHolder) variable);
        }
        return true;
    }

    public final void setStateHandler(LyricEditorAdapter lyricEditorAdapter) {
        // Bit 2 requests a rebind, but no view is written for it; the adapter is read on the next
        // picker callback.
        stateHandler = lyricEditorAdapter;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    public final void setEventHandler(AdViewHolder adViewHolder) {
        // As with the adapter, bit 4 changes no view; the holder is passed along in
        // onPickerValueChanged.
        eventHandler = adViewHolder;
        synchronized (this) {
            pendingFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * A picker's progress changed: the adapter hands it on with the row's holder.
     */
    @Override
    public final void onPickerValueChanged(int sourceId, NumberPicker picker, int progress, boolean fromUser) {
        // sourceId is not read; the picker argument tells the adapter which picker moved. With no
        // adapter set, the event is dropped.
        LyricEditorAdapter adapter = stateHandler;
        if (adapter != null) {
            adapter.onPickerValueChanged(picker, progress, fromUser, eventHandler);
        }
    }

    /**
     * A touch on a picker started: the list stops scrolling while it is dragged.
     */
    @Override
    public final void onPickerTrackingStarted(int sourceId, NumberPicker picker) {
        // With no adapter set, tracking events are ignored and scrolling is left as it is.
        LyricEditorAdapter adapter = stateHandler;
        if (adapter != null) {
            adapter.disableLayoutScroll(picker);
        }
    }

    /**
     * The touch on a picker ended: the list scrolls again.
     */
    @Override
    public final void onPickerTrackingStopped(int sourceId, NumberPicker picker) {
        LyricEditorAdapter adapter = stateHandler;
        if (adapter != null) {
            adapter.enableLayoutScroll(picker);
        }
    }
}

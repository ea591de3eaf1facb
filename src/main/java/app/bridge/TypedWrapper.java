/*
 * Pushes a number picker's current progress into a lyric line item's seconds on each progress
 * notification; the numeric type picks which binding the payload is cast to, and so which picker
 * and item are used.
 */
package app.bridge;

import app.databinding.LyricEditorFragmentBinding;
import app.databinding.TimeSettingBinding;
import app.lyric.LyricLineItem;

import callbacks.ProgressListener;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public final class TypedWrapper implements ProgressListener {
    // Selects which behaviour applies to the wrapped payload.
    public final int type;
    public final Object payload;

    /**
     * The payload's class must match what notifyProgress casts it to for this kind, else a
     * ClassCastException follows.
     */
    public TypedWrapper(Object value, int kind) {
        super();
        type = kind;
        payload = value;
    }

    @Override
    public final void notifyProgress() {
        int i = this.type;
        Object obj = this.payload;
        boolean z = false;
        switch (i) {
            // Kind 27 reads secondsPicker and writes to the setting item.
            case 27: {
                TimeSettingBinding timeSettingBinding = (TimeSettingBinding) obj;
                int currentProgress = timeSettingBinding.secondsPicker.getProgress();
                LyricLineItem lyricLineItem = timeSettingBinding.setting;
                // With no bound item, the reading is dropped and nothing is set.
                if (lyricLineItem != null) {
                    z = true;
                }

                if (z) {
                    lyricLineItem.setSeconds(currentProgress);
                    break;
                }
                break;
            }
            default:
                // Every other kind reads thumbnail2 as a NumberPicker and writes to the viewModel
                // item.
                LyricEditorFragmentBinding lyricEditorFragmentBinding = (LyricEditorFragmentBinding) obj;
                int currentProgress = ((NumberPicker) lyricEditorFragmentBinding.thumbnail2).getProgress();
                LyricLineItem lyricLineItem = (LyricLineItem) lyricEditorFragmentBinding.viewModel;
                if (lyricLineItem != null) {
                    z = true;
                }

                if (z) {
                    lyricLineItem.setSeconds(currentProgress);
                    break;
                }
                break;
        }
    }
}

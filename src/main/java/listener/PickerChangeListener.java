package listener;

import app.databinding.LyricEditorFragmentBinding;
import app.lyric.LyricLineItem;

import bindingcore.ChangeListener;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Inverse listener of a lyric line binding's picker; kind 28 copies the minute picker's progress
 * into the bound line's minutes, and does nothing while no line is bound.
 */
public final class PickerChangeListener implements ChangeListener {
    public final LyricEditorFragmentBinding owner;
    public final int kind;

    public PickerChangeListener(LyricEditorFragmentBinding owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        // The binding's minute picker is held in the field thumbnail1.
        int progress = ((NumberPicker) this.owner.thumbnail1).getProgress();
        LyricLineItem item = (LyricLineItem) this.owner.viewModel;
        // With no bound line, the picker change is dropped instead of stored.
        if (item != null) {
            item.setMinutes(progress);
        }
    }
}

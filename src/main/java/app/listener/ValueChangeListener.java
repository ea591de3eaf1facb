package app.listener;

import app.databinding.TimeSettingBinding;
import app.lyric.LyricLineItem;

import bindingcore.ChangeListener;

/**
 * Inverse listener of the batch time shift picker; kind 27 copies the minute picker's progress
 * into the bound setting's minutes, and does nothing while no setting is bound.
 */
public final class ValueChangeListener implements ChangeListener {
    public final TimeSettingBinding owner;
    public final int kind;

    public ValueChangeListener(TimeSettingBinding owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        // kind is not read here; every instance copies the minute picker's progress.
        int progress = this.owner.minutesPicker.getProgress();
        LyricLineItem setting = this.owner.setting;
        // The picker can change while no setting is bound; that change is dropped, not kept.
        if (setting != null) {
            setting.setMinutes(progress);
        }
    }
}

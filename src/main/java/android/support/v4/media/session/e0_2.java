package android.support.v4.media.session;

import app.databinding.TimeSettingBinding;
import app.lyric.LyricLineItem;

import bindingcore.ChangeListener;

/**
 * Holds one wrapped helper in O; which constructor built it decides which interface methods can be
 * called without a ClassCastException. Built over the batch time shift picker's binding, it is
 * that picker's centisecond inverse listener: onChange copies the centisecond picker's progress
 * into the bound setting (nothing while none is bound). The other helpers of this merged class are
 * in the not-built remainder under src/pending/java.
 */
public class e0_2 implements ChangeListener {
  public Object O;
  
  public e0_2(Object value) {
    this.O = value;
  }

  @Override
  public void onChange() {
    TimeSettingBinding binding = (TimeSettingBinding) this.O;
    int progress = binding.centisecondsPicker.getProgress();
    LyricLineItem setting = binding.setting;
    if (setting != null) {
      setting.setCentiseconds(progress);
    }
  }
}

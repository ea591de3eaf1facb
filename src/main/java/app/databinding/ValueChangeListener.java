/*
 * Copies user edits from the lyric editor row back into the bound LyricLineItem. A nonzero mode
 * copies the edit text's content into the item's line and notifies properties 11 and 1 only when
 * the text differs. Mode 0 passes the number picker's progress to setCentiseconds. Both modes do
 * nothing when no item is bound.
 */
package app.databinding;

import android.widget.EditText;

import java.util.Objects;

import app.lyric.LyricLineItem;
import bindingcore.ChangeListener;
import lyrics.LyricLine;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public final class ValueChangeListener implements ChangeListener {
   public final int mode;
   public final LyricEditorFragmentBinding owner;

   public ValueChangeListener(LyricEditorFragmentBinding owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onChange() {
      // Works because LyricEditorFragmentBinding is an ItemBindingBase. This relies on the
      // lyric-shape constructor, in which thumbnail3 is the edit text and badge a number picker.
      ItemBindingBase binding = this.owner;
      if (this.mode != 0) {
         // text field changed
         String text = ((EditText)binding.thumbnail3).getText().toString();
         LyricLineItem item = (LyricLineItem)binding.viewModel;
         if (item != null) {
            LyricLine line = item.line;
            // Objects.equals handles a null line.text. Equal text skips both the write and the
            // notifications.
            if (!Objects.equals(line.text, text)) {
               line.text = text;
               item.notifyPropertyChanged(11);
               item.notifyPropertyChanged(1);
            }
         }

      } else {
         // number picker changed
         int progress = ((NumberPicker)binding.badge).getProgress();
         LyricLineItem item = (LyricLineItem)binding.viewModel;
         if (item != null) {
            item.setCentiseconds(progress);
         }

      }
   }
}

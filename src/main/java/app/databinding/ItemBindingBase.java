/*
 * Abstract holder for the views of a bound list row, with two constructors for two row shapes. The
 * first takes a constraint-layout root, five image views and three text views. The second takes a
 * LyricContainerView (which must be a ConstraintLayout, since it is stored in rootLayout), three
 * number pickers, a text view, an edit text and a plain view. Fields are typed as View or Object
 * so one set serves both shapes, and subclasses and listeners cast them back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.app.view.main.lyriceditor.LyricContainerView;

import bindingcore.BindingBase;
import it.sephiroth.android.library.numberpicker.NumberPicker;

public abstract class ItemBindingBase extends BindingBase {
   /**
    * Bound model object. MediaFolderItemBinding stores its MediaFolder here and casts it back in
    * executeBindings.
    */
   public Object data;
   public final View badge;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleView;
   public final View thumbnail1;
   public final View thumbnail2;
   public final View thumbnail3;
   public final View thumbnail4;
   /**
    * Left unset by the lyric-shape constructor, so it stays null there until assigned elsewhere.
    */
   public Object titleView;
   /**
    * In the first shape this holds a TextView. ValueChangeListener reads it as a LyricLineItem,
    * and null there means nothing is written.
    */
   public Object viewModel;

   public ItemBindingBase(Object component, View root, ConstraintLayout rootLayout, ImageView badge, ImageView thumbnail1, ImageView thumbnail2, ImageView thumbnail3, ImageView thumbnail4, TextView subtitleView, TextView viewModel, TextView titleView) {
      super(0, root, component);
      this.rootLayout = rootLayout;
      this.badge = badge;
      this.thumbnail1 = thumbnail1;
      this.thumbnail2 = thumbnail2;
      this.thumbnail3 = thumbnail3;
      this.thumbnail4 = thumbnail4;
      this.subtitleView = subtitleView;
      this.viewModel = viewModel;
      this.titleView = titleView;
   }

   /**
    * Lyric-row shape: badge, thumbnail1 and thumbnail2 are number pickers, thumbnail3 is an edit
    * text, and data, titleView and viewModel are not set.
    */
   public ItemBindingBase(Object component, View root, LyricContainerView rootLayout, NumberPicker badge, NumberPicker thumbnail1, NumberPicker thumbnail2, TextView subtitleView, EditText thumbnail3, View thumbnail4) {
      super(1, root, component);
      this.rootLayout = rootLayout;
      this.badge = badge;
      this.thumbnail1 = thumbnail1;
      this.thumbnail2 = thumbnail2;
      this.subtitleView = subtitleView;
      this.thumbnail3 = thumbnail3;
      this.thumbnail4 = thumbnail4;
   }
}

/*
 * Binds a MediaFolder to a row with four thumbnail images, a badge and three text lines, using the
 * same flag cycle as the other bindings: setVariable sets bit 1, invalidateAll sets bit 2, and
 * executeBindings takes and clears the flags under lock. When either bit is set, it reads the
 * title, main thumbnail, four thumbnails, subtitle and extra text from the folder. The main
 * thumbnail becomes one ImageSource, shared by all four image bindings. The badge is visible
 * exactly when the extra text is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.domain.app.model.MediaFolder;

import bindingcore.BindingComponent;
import drawables.DrawableLoader;
import imaging.ImageSource;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class MediaFolderItemBinding extends ItemBindingBase {
   /**
    * Slots 9 and 10 hold untagged views that no field keeps.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.infoContainer, 9);
      sViewsWithIds.put(R.id.ibOptions, 10);
   }

   public MediaFolderItemBinding(View root, BindingComponent component) {
      // Eleven slots, indices 0 to 10.
      this(root, component, mapBindings(component, root, 11, null, sViewsWithIds));
   }

   private MediaFolderItemBinding(View root, BindingComponent component, Object[] bindings) {
      // Slot order, traced through the ItemBindingBase parameters: 0 root layout, 8 badge, 1 to 4
      // thumbnails, 6 subtitleView, 7 viewModel, 5 titleView.
      super(component, root, (ConstraintLayout)bindings[0], (ImageView)bindings[8], (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[4], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[5]);
      ensureBindingComponent();
      this.rootLayout.setTag(null);
      ((ImageView)this.badge).setTag(null);
      ((ImageView)this.thumbnail1).setTag(null);
      ((ImageView)this.thumbnail2).setTag(null);
      ((ImageView)this.thumbnail3).setTag(null);
      ((ImageView)this.thumbnail4).setTag(null);
      this.subtitleView.setTag(null);
      ((TextView)this.viewModel).setTag(null);
      ((TextView)this.titleView).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MediaFolder folder = (MediaFolder)this.data;
      boolean hasExtra = false;
      ImageSource imageSource = null;
      Object thumbnail = null;
      // Nonzero when bit 1 (new folder) or bit 2 (invalidate) is set. After invalidateAll, dirty 2
      // gives changed 2.
      long changed = dirty & 3L;
      Object thumbnail1;
      Object thumbnail2;
      Object thumbnail3;
      Object thumbnail4;
      String displayTitle;
      String displaySubtitle;
      String displayExtra;
      if (changed != 0L) {
         // With a null folder every value stays null: the badge is hidden, all four images get
         // ImageSource.of(null), and the texts receive null.
         if (folder != null) {
            displayTitle = folder.getDisplayTitle();
            thumbnail = folder.getThumbnail();
            thumbnail4 = folder.getThumbnail4();
            thumbnail3 = folder.getThumbnail3();
            thumbnail2 = folder.getThumbnail2();
            thumbnail1 = folder.getThumbnail1();
            displaySubtitle = folder.getDisplaySubtitle();
            displayExtra = folder.getDisplayExtra();
         } else {
            displayExtra = null;
            displayTitle = null;
            thumbnail4 = null;
            thumbnail3 = null;
            thumbnail2 = null;
            thumbnail1 = null;
            displaySubtitle = null;
         }

         // Built from the main thumbnail, not from any of the four, and passed to every bindImage
         // call below.
         imageSource = ImageSource.of(thumbnail);
         // Only null hides the badge; an empty extra string still shows it.
         if (displayExtra != null) {
            hasExtra = true;
         }
      } else {
         // These assignments only satisfy definite assignment; with changed zero the writes below
         // are skipped.
         displaySubtitle = null;
         displayExtra = null;
         displayTitle = null;
         thumbnail3 = null;
         thumbnail2 = null;
         thumbnail1 = null;
         thumbnail4 = null;
      }

      if (changed != 0L) {
         this.bindingComponent.getDataBindingUtils().setVisible((ImageView)this.badge, hasExtra);
         // Unlike ItemThumbBinding, null is passed for the two arguments after the image. Each
         // view loads its own default drawable from its own context.
         this.bindingComponent.getDataBindingUtils().bindImage((ImageView)this.thumbnail1, thumbnail1, null, null, imageSource, DrawableLoader.load(((ImageView)this.thumbnail1).getContext(), R.drawable.ic_default_thumb), DrawableLoader.load(((ImageView)this.thumbnail1).getContext(), R.drawable.ic_default_thumb));
         this.bindingComponent.getDataBindingUtils().bindImage((ImageView)this.thumbnail2, thumbnail2, null, null, imageSource, DrawableLoader.load(((ImageView)this.thumbnail2).getContext(), R.drawable.ic_default_thumb), DrawableLoader.load(((ImageView)this.thumbnail2).getContext(), R.drawable.ic_default_thumb));
         this.bindingComponent.getDataBindingUtils().bindImage((ImageView)this.thumbnail3, thumbnail3, null, null, imageSource, DrawableLoader.load(((ImageView)this.thumbnail3).getContext(), R.drawable.ic_default_thumb), DrawableLoader.load(((ImageView)this.thumbnail3).getContext(), R.drawable.ic_default_thumb));
         this.bindingComponent.getDataBindingUtils().bindImage((ImageView)this.thumbnail4, thumbnail4, null, null, imageSource, DrawableLoader.load(((ImageView)this.thumbnail4).getContext(), R.drawable.ic_default_thumb), DrawableLoader.load(((ImageView)this.thumbnail4).getContext(), R.drawable.ic_default_thumb));
         com.bumptech.glide.e_2.u(this.subtitleView, displaySubtitle);
         // Slot 7 receives displayExtra through the field named viewModel.
         com.bumptech.glide.e_2.u((TextView)this.viewModel, displayExtra);
         com.bumptech.glide.e_2.u((TextView)this.titleView, displayTitle);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // True while any bit is set, including the initial all-ones value.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      // Overwrites any pending bit 1 with bit 2; both still pass the changed test in
      // executeBindings.
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (5 == variableId) {
         this.data = (MediaFolder)value;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(5);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}

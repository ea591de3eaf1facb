/*
 * Binds a MediaFile2 to a thumbnail row. setVariable with id 5 stores the item, sets dirty bit 1
 * and requests a rebind. executeBindings then takes and clears the flags under the object lock and
 * writes the name, size text, cover image and visibilities. invalidateAll sets bit 2 so that the
 * next pass writes every view. The constructor maps eight view slots from the root, clears their
 * tags and attaches itself to the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dalvilor.batch.MediaFile2;
import bindingcore.BindingComponent;
import drawables.DrawableLoader;
import imaging.ImageSource;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import viewbinding.IncludedLayoutBinding;

public final class ItemThumbBinding extends ContentItemBindingBase {
   /**
    * Maps ids of untagged views to slots in the bindings array: content to slot 6, thumbContainer
    * to slot 7.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll
    * replaces it with 2.
    */
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.content, 6);
      sViewsWithIds.put(R.id.thumbContainer, 7);
   }

   public ItemThumbBinding(View root, BindingComponent component) {
      // Eight slots, indices 0 to 7, filled from tagged views and from sViewsWithIds.
      this(root, component, mapBindings(component, root, 8, null, sViewsWithIds));
   }

   private ItemThumbBinding(View root, BindingComponent component, Object[] bindings) {
      super(component, root, (ConstraintLayout)bindings[6], (ImageButton)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      ensureBindingComponent();
      ((ImageButton)this.titleView).setTag(null);
      ((ImageView)this.thumbView).setTag(null);
      // Slot 5 holds the root of an included layout; it is bound only when present, and the result
      // is not kept.
      Object included = bindings[5];
      if (included != null) {
         IncludedLayoutBinding.bind((View)included);
      }

      ((LinearLayout)bindings[0]).setTag(null);
      this.subtitleView.setTag(null);
      this.extraView.setTag(null);
      // Tagging the root under R.id.dataBinding lets this binding be looked up from its view
      // later.
      root.setTag(R.id.dataBinding, this);
      // Must come after the tags are cleared, so the first executeBindings writes every view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MediaFile2 item = (MediaFile2)this.mData;
      String sizeText = null;
      Object cover = null;
      // Nonzero when new data arrived (bit 1) or a full invalidate was requested (bit 2). For
      // example, dirty 1 after setVariable gives changed 1, and dirty 2 after invalidateAll gives
      // changed 2.
      long changed = dirty & 3L;
      String name;
      boolean notFolder;
      ImageSource imageSource;
      if (changed != 0L) {
         boolean isFolder;
         // A null item leaves name, size text and cover null and counts as not a folder, so the
         // button is shown and the size is hidden.
         if (item != null) {
            name = item.name;
            sizeText = item.sizeText;
            cover = item.cover;
            isFolder = item.isFolder;
         } else {
            name = null;
            sizeText = null;
            isFolder = false;
         }

         imageSource = ImageSource.of(cover);
         notFolder = !isFolder;
         // bit 8 marks that the size may be shown, bit 4 that it may not
         if (notFolder) {
            dirty |= 8L;
         } else {
            dirty |= 4L;
         }
      } else {
         name = null;
         imageSource = null;
         notFolder = false;
      }

      // Needs bit 8 (not a folder) and a positive size. A file of size 0 therefore keeps its size
      // text written but hidden, and a null item counts as size 0.
      boolean hasSize = (dirty & 8L) != 0L && (item != null ? item.size : 0L) > 0L;
      boolean showSize = changed != 0L && notFolder && hasSize;
      // When changed is zero no view is touched, so a pass with no new data leaves the row as it
      // is.
      if (changed != 0L) {
         this.bindingComponent.getDataBindingUtils().setVisible((ImageButton)this.titleView, notFolder);
         // Passes Boolean.TRUE and a dimension from resources; the same default drawable is loaded
         // for both trailing drawable arguments.
         this.bindingComponent.getDataBindingUtils().bindImage((ImageView)this.thumbView, cover, Boolean.TRUE, ((ImageView)this.thumbView).getResources().getDimension(R.dimen.file_thumb_radius), imageSource, DrawableLoader.load(((ImageView)this.thumbView).getContext(), R.drawable.ic_default_thumb), DrawableLoader.load(((ImageView)this.thumbView).getContext(), R.drawable.ic_default_thumb));
         com.bumptech.glide.e_2.u(this.subtitleView, sizeText);
         // The text is written before visibility is decided, so a hidden subtitle still holds the
         // current size text.
         this.bindingComponent.getDataBindingUtils().setVisible(this.subtitleView, showSize);
         com.bumptech.glide.e_2.u(this.extraView, name);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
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
         this.mData = (MediaFile2)value;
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

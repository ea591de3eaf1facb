/*
 * Binds one String to a single TextView. setVariable with id 5 stores the text, sets bit 1 and
 * requests a rebind. invalidateAll sets bit 2 and requests a rebind. executeBindings clears the
 * flags under lock and writes the text when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import bindingcore.BindingComponent;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class TextItemBinding extends TextBindingBase {
   public long dirtyFlags = -1L;
   public final TextView textView;

   public TextItemBinding(View root, BindingComponent component) {
      // One slot and no id map; slot 0 becomes textView.
      this(root, component, mapBindings(component, root, 1, null, null));
   }

   private TextItemBinding(View root, BindingComponent component, Object[] bindings) {
      super(root, component);
      this.textView = (TextView)bindings[0];
      this.textView.setTag(null);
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

      // Read after the flags are cleared. A setVariable that runs afterwards sets bit 1 again and
      // requests another pass, so the newer text is written then.
      String text = this.text;
      // Bit 1 is new text and bit 2 is a full invalidate; a null text is passed on as is.
      if ((dirty & 3L) != 0L) {
         com.bumptech.glide.e_2.u(this.textView, text);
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
         // A value that is not a String throws here, before the flags change.
         this.text = (String)value;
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

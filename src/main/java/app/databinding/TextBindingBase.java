/*
 * Abstract binding base that holds one String for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import bindingcore.BindingBase;

public abstract class TextBindingBase extends BindingBase {
   public String text;

   public TextBindingBase(View root, Object component) {
      super(0, root, component);
   }
}

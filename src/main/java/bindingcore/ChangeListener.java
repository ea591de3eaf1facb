package bindingcore;

import androidx.databinding.InverseBindingListener;

/**
 * InverseBindingListener under the name the lyric line binding's listeners implement.
 */
public interface ChangeListener extends InverseBindingListener {
}

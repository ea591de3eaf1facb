package x0;

import android.view.View;

import androidx.databinding.DataBindingUtil;

/**
 * DataBindingUtil under its shortened name.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * bind: the binding of an inflated data-binding layout root, made if it has none yet; throws
     * IllegalArgumentException for a view that is not a binding layout root.
     */
    public static m_2 a(View root) {
        // A binding that is not an m_2 fails here with ClassCastException.
        return DataBindingUtil.bind(root);
    }
}

package binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

/**
 * DataBindingUtil.bind for the data-binding fragments.
 */
public final class BindingHelper {

    private BindingHelper() {
    }

    /**
     * The binding of an inflated data-binding layout root, made if it has none yet.
     */
    public static LayoutBinding bind(View root) {
        // The cast to LayoutBinding is unchecked, so the layout's generated binding must extend
        // it.
        return DataBindingUtil.bind(root);
    }
}

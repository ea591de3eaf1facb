package textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * The TextWatcher of the android:textAttrChanged binding adapter: it tells the listener each time
 * the text changes, so a two-way bound text is written back to the model.
 */
public final class ValueTextWatcher implements TextWatcher {

    public final InverseBindingListener textAttrChanged;

    public ValueTextWatcher(InverseBindingListener textAttrChanged) {
        this.textAttrChanged = textAttrChanged;
    }

    /**
     * Only onTextChanged reports, so each edit notifies the listener once.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no listener, edits are not written back to the model, and nothing fails.
        if (textAttrChanged != null) {
            textAttrChanged.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

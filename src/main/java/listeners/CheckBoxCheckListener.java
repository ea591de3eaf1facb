package listeners;

import android.widget.CompoundButton;

import com.code.app.sheetview.SheetView;

import kotlin.jvm.functions.Function2;

/**
 * Forwards a sheet check box that changed and this listener's tag to the sheet's hideCallback,
 * the check box counterpart of the showCallback that RadioCheckListener calls for radio buttons.
 */
public final class CheckBoxCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Read on every change, not kept, so a callback set or cleared on the sheet after this
     * listener was made still applies.
     */
    public final SheetView sheetView;
    public final String tag;

    public CheckBoxCheckListener(SheetView sheetView, String tag) {
        this.sheetView = sheetView;
        this.tag = tag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Function2 callback = this.sheetView.hideCallback;
        if (callback != null) {
            callback.invoke(buttonView, this.tag);
        }
    }
}

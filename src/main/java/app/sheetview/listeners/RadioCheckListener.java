/*
 * Forwards a radio group's new selection to the sheet's showCallback, passing the checked
 * RadioButton together with the tag fixed at construction.
 */
package app.sheetview.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.code.app.sheetview.SheetView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SheetView sheetView;
    public final String tag;

    public RadioCheckListener(SheetView sheetView, String str) {
        this.sheetView = sheetView;
        this.tag = str;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SheetView this_apply = this.sheetView;
        String tag = this.tag;
        int noValue = SheetView.NO_VALUE;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        // When the check is cleared the id is -1, which matches no view, so nothing is reported. A
        // child with that id that is not a RadioButton is ignored as well.
        View findViewById = radioGroup.findViewById(i);
        RadioButton radioButton = findViewById instanceof RadioButton ? (RadioButton) findViewById : null;
        if (radioButton != null) {
            // Read on every event, so a callback set or cleared on the sheet after attaching still
            // takes effect.
            Function2 coroutineBlock = this_apply.showCallback;
            if (coroutineBlock != null) {
                coroutineBlock.invoke(radioButton, tag);
            }
        }
    }
}

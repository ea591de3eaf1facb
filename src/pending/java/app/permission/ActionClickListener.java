/*
 * One click handler class serves four unrelated buttons, chosen by kind at construction. first and
 * second carry the objects each case needs and are cast to that case's types, so a mismatched
 * pairing fails with ClassCastException on click. Kind 0 runs a StorageAccess permission callback
 * and closes its dialog. Kind 1 closes a sheet and finishes the main activity. Kind 2 toggles
 * lyric auto-scroll with a toast. Any other kind selects a country in a list.
 */
package app.permission;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.t1_2;

import com.code.app.sheetview.SheetView;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.ehsanmashhadi.library.model.Country;

import toast.Toaster;

import h9.CountryPresenter;
import h9.CountryViewHolder;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                StorageAccess storageAccess = (StorageAccess) first;
                AlertDialog dialog = (AlertDialog) second;
                Intrinsics.checkNotNullParameter(storageAccess, "this$0");
                Function0 callback = storageAccess.permissionCallback;
                // permissionCallback may be unset; the dialog is dismissed either way.
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            case 1:
                SheetView sheetView = (SheetView) first;
                MainActivity mainActivity = (MainActivity) second;
                Intrinsics.checkNotNullParameter(sheetView, "$sheetView");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The sheet is dismissed before the activity finishes, so it is closed explicitly
                // rather than left to activity teardown.
                sheetView.dismissSheet();
                mainActivity.finish();
                break;

            case 2:
                ImageButton imageButton = (ImageButton) first;
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) second;
                // static read, value unused
                int fragmentMarker = LyricEditorFragment.initMarker;
                Intrinsics.checkNotNullParameter(lyricEditorFragment, "this$0");
                // A null button makes the click a no-op beyond the checks above.
                if (imageButton != null) {
                    // The selected state serves as the auto-scroll flag. The toast reads it after
                    // the flip, so turning it on shows the "on" message.
                    imageButton.setSelected(!imageButton.isSelected());
                    FragmentActivity activity = lyricEditorFragment.getActivity();
                    // getActivity is null when the fragment is detached; the toggle then happens
                    // without a toast.
                    if (activity != null) {
                        Toaster.makeText(activity, imageButton.isSelected() ? R.string.message_lyric_auto_scroll_on : R.string.message_lyric_auto_scroll_off, 0).show();
                    }
                }
                break;

            default:
                t1_2 viewHolder = (CountryViewHolder) first;
                f_2 pair = (f_2) second;
                // static read, value unused
                int holderMarker = CountryViewHolder.initMarker;
                // The value from d() indexes presenter.countries both for the listener call and
                // for the stored name.
                int position = viewHolder.d();
                // The pair's P and Q hold the presenter and the tapped row view.
                CountryPresenter presenter = (CountryPresenter) pair.P;
                View itemView = (View) pair.Q;
                presenter.listener.onCountrySelected((Country) presenter.countries.get(position));
                itemView.setSelected(true);
                // Stored in a static field, so the selected name is shared by every
                // CountryPresenter and outlives this one.
                CountryPresenter.selectedCountryName = ((Country) presenter.countries.get(position)).getName();
                // Refresh runs only after the static name has been updated.
                presenter.refresh();
                break;
        }
    }
}

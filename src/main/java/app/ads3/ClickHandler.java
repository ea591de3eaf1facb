/*
 * One View.OnClickListener serves several screens. The constructor pairs a target object with a
 * case index, and onClick casts that target to the type its case expects, then performs that
 * screen's action. Callers must pass an object of the matching type for the index, or the cast
 * throws ClassCastException at click time. Indices with no case here do nothing.
 */
package app.ads3;

import app.media2.MainActivityRunnable;
import app.media2.MediaActions;
import com.code.app.view.main.MainActivity;
import android.support.v4.media.FileRenamingPatternsBinding;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.media.util.AppDirectories;
import app.viewcallbacks.DispatchLambda;
import com.code.app.view.main.player.PlayerControlView;
import com.code.app.view.main.tageditor.renamingpatterns.FileRenamingPatternsActivity;
import com.code.app.view.more.settings.SettingsActivity.SettingsFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import dialogs.DialogHelper;

import renaming.RenamingPattern;

import toast.Toaster;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class ClickHandler implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Despite its name, this holds the click target, not an identifier. Its runtime type depends
     * on caseIndex.
     */
    public final Object id;

    public ClickHandler(Object obj, int i) {
        this.caseIndex = i;
        this.id = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 2:
                // The exit confirmation listener has nothing to do here.
                return;
            case 5:
                {
                    MainActivity activity = (MainActivity) id;
                    // Requests media read permission and passes a MainActivityRunnable, built from
                    // the activity with case 1, along with the request.
                    MediaActions.requestMediaReadPermission(activity, new MainActivityRunnable(activity, 1));
                    return;
                }
            case 6:
                {
                    // Opens an input dialog for the playback speed, and the entered value goes to
                    // a DispatchLambda with case 19 bound to this control view.
                    PlayerControlView controlView = (PlayerControlView) id;
                    // 8194: decimal number input
                    DialogHelper.showInputDialog(controlView.getContext(), R.string.title_dialog_playback_speed,
                            R.string.message_playback_speed, R.string.hint_speed, 8194, null,
                            new DispatchLambda(controlView, 19));
                    return;
                }
            case 7:
                {
                    Fragment fragment = (SettingsFragment) id;
                    // Popping the parent fragment manager's back stack returns from this settings
                    // page to the previous entry.
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                }
            case 8:
                {
                    FileRenamingPatternsActivity activity = (FileRenamingPatternsActivity) id;
                    FileRenamingPatternsBinding binding = activity.binding;
                    Editable text = ((EditText) binding.etNewPattern).getText();
                    if (text != null) {
                        String s = text.toString();
                        if (s != null) {
                            // Trimming first means a pattern made only of spaces counts as empty
                            // and is rejected with the error toast.
                            String pattern = StringsKt.trim(s).toString();
                            if (pattern != null) {
                                if (pattern.length() == 0) {
                                    Toaster.makeText(activity, R.string.error_pattern_empty, 0).show();
                                } else {
                                    // The check is case-sensitive (ignoreCase false), so "%title%"
                                    // still triggers the warning. A pattern without the identifier
                                    // is only warned about and is still saved below.
                                    if (!StringsKt.contains(pattern, "%TITLE%", false)) {
                                        Toaster.makeText(activity, R.string.warning_pattern_no_title_identifier, 0).show();
                                    }
                                    // Copies the stored patterns into a mutable list and inserts
                                    // the new one at index 0 so it comes first. Then it saves the
                                    // whole list and reloads the screen. Duplicates are not
                                    // checked, so entering the same pattern twice stores it twice.
                                    ArrayList list = (ArrayList) CollectionsKt.toMutableList(AppDirectories.loadRenamingPatterns(activity));
                                    list.add(0, new RenamingPattern(pattern, true));
                                    AppDirectories.saveRenamingPatternList(activity, list);
                                    activity.refreshPatterns();
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}

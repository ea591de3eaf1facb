// Not-built remainder of the merged class app.ads3.ClickHandler: the cases on classes of other
// areas and on ExoPlayer UI internals. Cases 2 (the exit sheet), 6 (the mini player's speed button),
// 5 (the welcome button), 7 (back from a settings page) and 8 (creating a renaming pattern) are in
// src/main/java.
package app.ads3;

import android.app.Dialog;
import android.support.v4.media.BindingHolder;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ErrorLog;

import app.media2.MainActivityRunnable;
import app.media2.MediaActions;
import app.viewcallbacks.DispatchLambda;
import com.code.app.view.base.BaseFragment;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.player.PlayerControlView;
import com.code.app.view.main.tageditor.renamingpatterns.FileRenamingPatternsActivity;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import dialogs.DialogHelper;
import helpers.ActivityUtils;
import renaming.RenamingPattern;
import player.AbstractPlaybackPlayer;
import player.PlaybackPlayer;
import playerui.SettingViewHolder;
import playerui.TrackMenuAdapter;
import app.media.util.AppDirectories;
import search.SearchViewHolder;
import kotlin.text.StringsKt;
import textfield.ExpandableSearchView;
import textfield.PasswordField;
import textfield.SearchField;
import toast.Toaster;
import trackselection.TrackSelectionSettings;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class ClickHandler implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Holds the click target, cast in onClick to the type its case needs.
     */
    public final Object id;

    public ClickHandler(Object obj, int i) {
        this.caseIndex = i;
        this.id = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                {
                    // Builds a ClickEvent from the ad unit's id and Boolean.FALSE and emits it on
                    // the listener's event sink. When no sink is attached, the click is dropped.
                    AdClickView adView = (AdClickView) id;
                    ClickEvent event = new ClickEvent(adView.adUnit.id, Boolean.FALSE);
                    AdViewListener listener = (AdViewListener) adView.listener;
                    EventSink sink = listener.eventSink;
                    if (sink != null) {
                        sink.events.emit(event);
                    }
                    return;
                }
            case 1:
                {
                    FragmentActivity activity = (FragmentActivity) id;
                    ActivityUtils.handle(activity);
                    return;
                }
            case 3:
                {
                    BaseFragment fragment = (BaseFragment) id;
                    fragment.onNavigationClick();
                    return;
                }
            case 4:
                {
                    // The target may be null here. The callback runs only when present, but the
                    // dialog held in DialogHelper.activeDialog is cancelled either way.
                    Function0 callback = (Function0) id;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // A failure from cancel is logged rather than thrown, so the click still
                    // reaches the line that clears the shared reference.
                    try {
                        Dialog dialog = DialogHelper.activeDialog;
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    } catch (Throwable e) {
                        ErrorLog.logError();
                    }
                    // Clearing the static field even after a failed cancel drops the reference, so
                    // a later click does not try to cancel the same dialog again.
                    DialogHelper.activeDialog = null;
                    return;
                }
            // Turning iconified off expands the holder's search view.
            case 9:
                ((SearchViewHolder) id).searchView.setIconified(false);
                return;
            case 10:
                {
                    StyledPlayerControlView controlView = ((TrackMenuAdapter) id).controlView;
                    // Nothing happens when there is no player or command 29 is unavailable. New
                    // parameters are built from the current ones, so unrelated settings carry
                    // over.
                    PlaybackPlayer activePlayer = controlView.player;
                    // Command 29 allows changing the track selection.
                    if (activePlayer != null && ((AbstractPlaybackPlayer) activePlayer).isCommandAvailable(29)) {
                        TrackSelectionSettings parameters = controlView.player.getTrackSelectionParameters();
                        PlaybackPlayer targetPlayer = controlView.player;
                        targetPlayer.setTrackSelectionParameters(
                                parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build());
                        String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                        controlView.settingsAdapter.subTexts[1] = string;
                        controlView.settingsWindow.dismiss();
                    }
                    return;
                }
            case 11:
                {
                    SettingViewHolder holder = (SettingViewHolder) id;
                    // Row 0 opens the playback speed list and row 1 the audio track list, both
                    // anchored to the settings button. Any other row just closes the settings
                    // window.
                    int position = holder.position();
                    StyledPlayerControlView controlView = holder.controlView;
                    View settingsButton = controlView.settingsButton;
                    if (position == 0) {
                        controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, settingsButton);
                    } else if (position == 1) {
                        controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter, settingsButton);
                    } else {
                        controlView.settingsWindow.dismiss();
                    }
                    return;
                }
            case 12:
                {
                    // Uses the same guard as case 10, but clears overrides of type 3 and disables
                    // text tracks. Unlike case 10, it updates no row text before closing the
                    // window.
                    StyledPlayerControlView controlView = ((TrackMenuAdapter) id).controlView;
                    PlaybackPlayer activePlayer = controlView.player;
                    if (activePlayer != null && ((AbstractPlaybackPlayer) activePlayer).isCommandAvailable(29)) {
                        TrackSelectionSettings parameters = controlView.player.getTrackSelectionParameters();
                        controlView.player.setTrackSelectionParameters(
                                parameters.buildUpon().clearOverridesOfType(3).disableTextTrack().build());
                        controlView.settingsWindow.dismiss();
                    }
                    return;
                }
            case 13:
                {
                    // Empties the text and refreshes the field's state. A field whose EditText is
                    // null is left untouched.
                    SearchField field = (SearchField) id;
                    EditText editText = field.editText;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        field.refreshState();
                    }
                    return;
                }
            // Each click flips the expandable search view to its other state.
            case 14:
                ((ExpandableSearchView) id).toggle();
                return;
            default:
                {
                    // Every index not matched above lands here, so the target must be a
                    // PasswordField.
                    PasswordField field = (PasswordField) id;
                    EditText editText = field.editText;
                    if (editText != null) {
                        // The cursor position is saved because changing the transformation method
                        // can reset it. It is restored only when non-negative, since
                        // getSelectionEnd returns -1 without a selection.
                        int selectionEnd = editText.getSelectionEnd();
                        EditText current = field.editText;
                        // A field masked by PasswordTransformationMethod becomes plain text;
                        // otherwise the mask is applied, so each click toggles visibility.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            field.editText.setTransformationMethod(null);
                        } else {
                            field.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            field.editText.setSelection(selectionEnd);
                        }
                        field.refreshState();
                    }
                    return;
                }
        }
    }
}

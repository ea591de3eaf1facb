/*
 * One Observer class for the lyric viewer fragment, where the constructor mode chooses how a
 * posted value is handled. Mode 0 refreshes the viewer from the lyric view model after a Boolean
 * arrives. Modes 1 and 4 toast a non-null String, and mode 2 reloads trimmed lyric text from the
 * editor view model. Mode 3 requests confirmation for a String and Uri pair. Every other mode
 * treats the value as an error pair: it closes the tracked dialog, then shows either the
 * media-details error screen or a plain error dialog. Modes 1 to 4 ignore null values.
 */
package app.lyric;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.n0_2;

import app.billing.flow.CallbackWrapper;

import dialogs.DialogHelper;

import com.code.app.view.main.lyriceditor.LyricViewerFragment;

import toast.Toaster;

import java.io.FileNotFoundException;

import kotlin.Pair;

import logging.ErrorReporter;

import app.media2.DialogButtonClickListener;
import app.media2.MediaActions;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import org.jaudiotagger.audio.exceptions.CannotReadException;


import kotlin.text.StringsKt;

import viewbinding.LyricViewerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LyricViewerObserver implements Observer {

    public final LyricViewerFragment fragment;
    public final int mode;

    public LyricViewerObserver(LyricViewerFragment lyricViewerFragment, int i) {
        this.mode = i;
        this.fragment = lyricViewerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context;
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = LyricViewerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The media hand-off to the editor view model happens before the null check, so it
                // also runs for a null value, but only when the lyrics are synced.
                if (this.fragment.getLyricViewModel().synced) {
                    this.fragment.getLyricEditorViewModel().setMedia(this.fragment.getLyricViewModel().media);
                }
                if (bool != null) {
                    bool.booleanValue();
                    // The Boolean's value is not used; any non-null Boolean triggers a reload from
                    // the view model's lyricText.
                    this.fragment.loadLyricContent(this.fragment.getLyricViewModel().lyricText);
                    LyricViewerBinding lyricViewerBinding = this.fragment.binding;
                    if (lyricViewerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MenuItem findItem = ((Toolbar) lyricViewerBinding.toolbar).getMenu().findItem(R.id.action_add_lyrics);
                    if (findItem != null) {
                        // The add-lyrics and delete actions are shown only for synced lyrics.
                        // findItem returns null when the toolbar menu lacks the item, and that
                        // item is then skipped.
                        findItem.setVisible(this.fragment.getLyricViewModel().synced);
                    }
                    LyricViewerBinding lyricViewerBinding2 = this.fragment.binding;
                    if (lyricViewerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MenuItem findItem2 = ((Toolbar) lyricViewerBinding2.toolbar).getMenu().findItem(R.id.action_delete);
                    if (findItem2 != null) {
                        findItem2.setVisible(this.fragment.getLyricViewModel().synced);
                    }
                    // Input type 1 is InputType.TYPE_CLASS_TEXT, which makes the field editable
                    // for synced lyrics. Input type 0 is TYPE_NULL, which blocks typing otherwise.
                    LyricViewerBinding lyricViewerBinding3 = this.fragment.binding;
                    if (lyricViewerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) lyricViewerBinding3.lyricInput).setInputType(this.fragment.getLyricViewModel().synced ? 1 : 0);
                    // setInputType with a type lacking the multi-line flag switches the EditText
                    // to single-line, so multi-line is restored afterwards. Swapping these two
                    // steps would collapse the lyrics to one line.
                    LyricViewerBinding lyricViewerBinding4 = this.fragment.binding;
                    if (lyricViewerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) lyricViewerBinding4.lyricInput).setSingleLine(false);
                    return;
                }
                return;
            case 1:
                String str = (String) obj;
                int i2 = LyricViewerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (str != null) {
                    Context context2 = this.fragment.getContext();
                    if (context2 == null) {
                        return;
                    }
                    Toaster.makeText(0, context2, str).show();
                    return;
                }
                return;
            case 2:
                LyricsHolder lyricsHolder = (LyricsHolder) obj;
                int i3 = LyricViewerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Only the non-nullness of the LyricsHolder matters. The text comes from the
                // editor view model and is trimmed, so leading and trailing blanks are dropped,
                // and null data stays null.
                if (lyricsHolder != null) {
                    LyricViewModel lyricViewModel = this.fragment.getLyricViewModel();
                    String lyricData = this.fragment.getLyricEditorViewModel().getLyricData();
                    lyricViewModel.lyricText = lyricData != null ? StringsKt.trim(lyricData).toString() : null;
                    this.fragment.loadLyricContent(this.fragment.getLyricViewModel().lyricText);
                    return;
                }
                return;
            case 3:
                Pair pair = (Pair) obj;
                int i4 = LyricViewerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (pair != null) {
                    LyricViewerFragment lyricViewerFragment = this.fragment;
                    // The pair must carry a String first and a Uri second; the casts throw
                    // ClassCastException for any other pair type.
                    String str2 = (String) pair.getFirst();
                    Uri uri = (Uri) pair.getSecond();
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, unlike the null-checked context lookups of the other modes.
                    FragmentActivity requireActivity = lyricViewerFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    MediaActions.showLoadBinaryConfirm(requireActivity, str2, new CallbackWrapper(lyricViewerFragment, uri, 16));
                    return;
                }
                return;
            case 4:
                String str3 = (String) obj;
                int i5 = LyricViewerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (str3 != null) {
                    Context context3 = this.fragment.getContext();
                    if (context3 == null) {
                        return;
                    }
                    Toaster.makeText(0, context3, str3).show();
                    return;
                }
                return;
            default:
                Pair errorPair = (Pair) obj;
                int i6 = LyricViewerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Any open dialog tracked in DialogHelper.activeDialog is cancelled before the
                // error is shown. A failure while cancelling is caught so the error is still
                // handled, and the shared reference is cleared either way.
                try {
                    Dialog dialog = DialogHelper.activeDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Throwable err) {
                    ErrorReporter.logger.getClass();
                    n0_2.r();
                }
                DialogHelper.activeDialog = null;
                Throwable error;
                String errorMessage;
                if (errorPair != null && (error = (Throwable) errorPair.getFirst()) != null) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = null;
                }
                context = this.fragment.getContext();
                // When the error message equals the localized error_load_media_tags text, this
                // whole branch is skipped and the media-details error screen is used.
                if (!Intrinsics.areEqual(errorMessage, context != null ? context.getString(R.string.error_load_media_tags) : null)) {
                    // A null pair or error falls through to the plain dialog below.
                    Object first = errorPair != null ? errorPair.getFirst() : null;
                    // A FileNotFoundException, a CannotReadException, or a message containing "No
                    // Reader" also goes to the media-details screen. The match is case-sensitive
                    // because ignoreCase is false; for example, an IOException with message "No
                    // Reader for ogg" goes there.
                    if (!(first instanceof FileNotFoundException) && !(first instanceof CannotReadException)) {
                        String message = first != null ? ((Throwable) first).getMessage() : null;
                        if (!(message != null && StringsKt.contains(message, "No Reader", false))) {
                            Object second = errorPair != null ? errorPair.getSecond() : null;
                            // Any other error shows a plain dialog whose body is the pair's second
                            // value cast to String. For example, Pair(IOException("x"), "Could not
                            // save") shows "Could not save". With no second value or no context,
                            // nothing is shown.
                            if (second != null) {
                                Context dialogContext = this.fragment.getContext();
                                if (dialogContext != null) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                                    builder.setTitle(R.string.title_dialog_error);
                                    builder.setMessage((String) second);
                                    builder.setPositiveButton(R.string.btn_close, new DialogButtonClickListener(8));
                                    Dialog create = builder.create();
                                    Intrinsics.checkExpressionValueIsNotNull(create, "AlertDialog.Builder(this\u2026Config)\n        .create()");
                                    create.show();
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
                // getActivity may be null after detachment, and then the error is dropped.
                // Otherwise the pair's first value is passed on as the Throwable to show.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    MediaActions.showMediaDetailsError(activity, (Throwable) errorPair.getFirst());
                }
                return;
        }
    }
}

/*
 * Observes a value and, each time one arrives, opens a sheet that offers to add lyrics, as long as
 * the fragment is still attached to an activity. The sheet shows a message, then one
 * paste-from-clipboard button wired to LyricSourceAction kind 2 with the activity and the lyrics
 * callback, then a 16.0 space, and is shown without an argument.
 */
package app.media2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.l0_2;

import com.code.app.sheetview.SheetView;

import app.media.util.AppDirectories;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class PasteLyricObserver implements l0_2 {
    public final Fragment fragment;
    public final LyricsCallback lyricsCallback;

    public PasteLyricObserver(Fragment fragment, LyricsCallback lyricsCallback) {
        this.fragment = fragment;
        this.lyricsCallback = lyricsCallback;
    }

    @Override // androidx.lifecycle.l0_2
    public final void a(Object obj) {
        Boolean it = (Boolean) obj;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        LyricsCallback lyricsCallback = this.lyricsCallback;
        Intrinsics.checkNotNullParameter(lyricsCallback, "$lyricsCallback");
        // getActivity returns null once the fragment is detached, and in that case nothing is
        // shown.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            int noValue = SheetView.NO_VALUE;
            SheetView sheetView = AppDirectories.inflateSheetView(activity);
            SheetView.setMessageRes(sheetView, R.string.message_add_lyric_from, false);
            SheetView.addButtonRes(sheetView, R.string.action_paste_from_clipboard, R.drawable.ic_content_paste_black_24dp, false, null, new LyricSourceAction(activity, lyricsCallback, 2));
            sheetView.addSpace(16.0f);
            sheetView.showSheet(null);
        }
    }
}

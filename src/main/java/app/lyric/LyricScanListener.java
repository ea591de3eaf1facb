/*
 * Receives the outcome of a media scan, such as the one LyricFileScanJob starts: a found uri is
 * read into the lyric editor view model, and a null uri leads to parsing with null.
 */
package app.lyric;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

public final class LyricScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final LyricEditorViewModel viewModel;

    public LyricScanListener(LyricEditorViewModel lyricEditorViewModel) {
        this.viewModel = lyricEditorViewModel;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        LyricEditorViewModel lyricEditorViewModel = this.viewModel;
        if (uri != null) {
            lyricEditorViewModel.readLyricContent(uri);
        } else {
            lyricEditorViewModel.parseLyric(null);
        }
    }
}

/*
 * Media-scanner callback whose kind picks which two captured objects it reads and what it does
 * when a scan completes. Kind 0 launches a ResolveUriTask in the LibraryViewModel's scope with the
 * callback and the new Uri. Kind 1 reloads the library for a lyric editor fragment and audio file.
 * Any other kind forwards the scanned path and Uri to LyricEditorViewModel.lyricFileScanned.
 */
package app.media2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.lyric.LyricEditorLambda;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ScanCompletedDispatcher implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScanCompletedDispatcher(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.first;
                Function1 callback = (Function1) this.second;
                // With a null Uri nothing is launched, and the callback is not called from here.
                if (uri != null) {
                    libraryViewModel.getClass();
                    // The task runs in the view model's scope, so it is cancelled when the view
                    // model is cleared; onScanCompleted itself returns at once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveUriTask(libraryViewModel, callback, uri, null));
                    return;
                }
                return;
            case 1:
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) this.first;
                String str2 = (String) this.second;
                int defaultFlag = LyricEditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(lyricEditorFragment, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$audioFile");
                // Kind 1 ignores the scanned path and Uri; it only reloads media, passing a
                // LyricEditorLambda with code 2 built from the fragment and the audio file.
                lyricEditorFragment.getLibraryViewModel().loadMedia(new LyricEditorLambda(lyricEditorFragment, str2, 2));
                return;
            default:
                // The default branch is the only one that passes the scanned path and Uri on.
                LyricEditorViewModel.lyricFileScanned((LyricEditorViewModel) this.first, (String) this.second, str, uri);
                return;
        }
    }
}

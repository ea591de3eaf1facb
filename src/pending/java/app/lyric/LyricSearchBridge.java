/*
 * Exposes onResult to a WebView's JavaScript so page script can hand back synced and plain lyric
 * text. Because such calls arrive off the main thread, it posts a DispatchRunnable with code 7 for
 * the fragment to the main looper.
 */
package app.lyric;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.recyclerview.widget.n0_2;

import app.emoji.DispatchRunnable;

import com.code.app.view.main.lyriceditor.LyricSearchFragment;

public final class LyricSearchBridge {
    public final LyricSearchFragment fragment;

    public LyricSearchBridge(LyricSearchFragment lyricSearchFragment) {
        this.fragment = lyricSearchFragment;
    }

    @JavascriptInterface
    public final void onResult(String synced, String plain) {
        n0_2.o(new Object[]{plain, synced});
        Object companion = LyricSearchFragment.Companion;
        LyricSearchFragment lyricSearchFragment = this.fragment;
        n0_2.o(new Object[0]);
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(7, lyricSearchFragment, synced, plain));
    }
}

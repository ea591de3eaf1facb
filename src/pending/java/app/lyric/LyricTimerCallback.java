// Not-built remainder of the merged class app.lyric.LyricTimerCallback: kind 0, the lyric editor
// (LyricEditorFragment, its adapter and binding are not built yet). Kinds 1 and 2, the player views,
// are in src/main/java.
package app.lyric;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import app.mediaplayer.PlaybackState;
import app.mediaplayer.PlayerCallback;
import com.code.app.view.custom.ScrollingTextView;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.player.PlayerControlView;
import com.code.app.view.main.player.PlayerPreviewControlView;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;
import app.media3.MediaItemData;

import com.google.android.gms.internal.ads.nb1;

import databinding.LyricEditorBinding;

import app.signals.SessionBuilder;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import y9.i2_2;

/**
 * One callback class serves three players' views, chosen by kind; fragment must be the matching
 * type, or the casts fail.
 */
public final class LyricTimerCallback extends PlayerCallback {
    public final Object fragment;
    // 0: lyric editor, 1: player controls, otherwise: player preview controls
    public final int kind;

    public LyricTimerCallback(Object obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onProgress(long j, long j2) {
        Object obj = this.fragment;
        switch (this.kind) {
            case 0: {
                LyricEditorFragment lyricEditorFragment = (LyricEditorFragment) obj;
                ItemAdapter itemAdapter = lyricEditorFragment.adapter;
                int itemCount = itemAdapter.getItemCount();
                // With no lines, nothing is highlighted and currentIndex is left unchanged.
                if (itemCount != 0) {
                    ItemAdapter itemAdapter2 = lyricEditorFragment.adapter;
                    int a2 = itemAdapter2.getItemCount();
                    int i = 0;
                    // find the line whose time range contains the current position
                    while (true) {
                        if (i < a2) {
                            ItemAdapter itemAdapter3 = lyricEditorFragment.adapter;
                            Object o = itemAdapter3.getItem(i);
                            // Line i matches when its time is at or before the position and the
                            // next line starts after it; the last line matches any position from
                            // its own time onward. Lines must be sorted by time for this to work.
                            // For example, with times 0, 5000 and 9000 and a position of 6000,
                            // index 1 is chosen.
                            if (((LyricLineItem) o).line.time <= j) {
                                if (i == a2 - 1) {
                                    break;
                                }
                                ItemAdapter itemAdapter4 = lyricEditorFragment.adapter;
                                Object o2 = itemAdapter4.getItem(i + 1);
                                if (j < ((LyricLineItem) o2).line.time) {
                                    break;
                                }
                            }
                            i++;
                        } else {
                            // A position before the first line's time, or no match at all, falls
                            // back to index 0.
                            i = 0;
                            break;
                        }
                    }
                    int i2 = lyricEditorFragment.currentIndex;
                    // Rows are redrawn only when the line changes, not on every progress tick.
                    if (i != i2) {
                        lyricEditorFragment.previousIndex = i2;
                        lyricEditorFragment.currentIndex = i;
                        RecyclerView.Adapter adapter = lyricEditorFragment.adapter;
                        adapter.e(i);
                        int i3 = lyricEditorFragment.previousIndex;
                        // The previous index can be -1 or past the end after items are removed, so
                        // it is range-checked before that row is refreshed.
                        if (i3 >= 0 && i3 < itemCount) {
                            RecyclerView.Adapter adapter2 = lyricEditorFragment.adapter;
                            adapter2.e(i3);
                        }
                        // Auto-scroll needs both an unlocked scroll state and the scroll toggle
                        // button being selected.
                        if (!lyricEditorFragment.scrollLocked) {
                            ViewDataBinding binding = lyricEditorFragment.binding;
                            View findViewById = binding.getRoot().findViewById(R.id.ibScroll);
                            ImageButton imageButton = (ImageButton) findViewById;
                            if (imageButton != null && imageButton.isSelected()) {
                                LyricEditorBinding lyricEditorBinding = lyricEditorFragment.binding;
                                lyricEditorBinding.listView.j0(lyricEditorFragment.currentIndex);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}

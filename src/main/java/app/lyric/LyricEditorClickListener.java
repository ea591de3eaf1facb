/*
 * Click handler for the lyric editor fragment, where the constructor mode picks the action. Mode 0
 * expands or collapses the info panel, and any other mode opens the audio picker. Both branches
 * use the fragment's view binding or methods, so clicks are expected only while its view exists.
 */
package app.lyric;

import android.view.View;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import app.databinding.LyricEditorBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LyricEditorClickListener implements View.OnClickListener {

    public final int mode;
    public final LyricEditorFragment fragment;

    public LyricEditorClickListener(LyricEditorFragment lyricEditorFragment, int i) {
        this.mode = i;
        this.fragment = lyricEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = LyricEditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null viewBinding means the view is not created yet or is already torn down,
                // and Kotlin's check turns that into an UninitializedPropertyAccessException
                // instead of an NPE.
                LyricEditorBaseBinding lyricEditorBaseBinding = this.fragment.viewBinding;
                if (lyricEditorBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                lyricEditorBaseBinding.expandableInfo.toggle();
                LyricEditorBaseBinding lyricEditorBaseBinding2 = this.fragment.viewBinding;
                if (lyricEditorBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The expanded state is read after toggle(). A scaleY of 1.0 shows the icon
                // upright when expanded, and -1.0 mirrors it vertically when collapsed.
                lyricEditorBaseBinding2.disclosureIcon.setScaleY(lyricEditorBaseBinding2.expandableInfo.isExpanded() ? 1.0f : -1.0f);
                return;
            default:
                int i2 = LyricEditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Every mode other than 0 is the add-audio button (btnAddAudio, shown while the
                // lyrics have no song): it picks the song's audio file.
                this.fragment.showAudioPicker();
                return;
        }
    }
}

/*
 * Watches an editor text field and reveals the refresh button once the typed text differs from the
 * song's stored tag title. The watcher reads the fragment's editor binding at the moment the text
 * changes, so the binding must be set by then. The button is only made visible when the fragment
 * is editing a single song; with several songs it is set to gone instead.
 */
package app.tageditor.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.domain.app.model.MediaData;

import app.databinding.TagEditBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class MetaTitleTextWatcher implements TextWatcher {
    /**
     * mode picks a branch of the switch in afterTextChanged, but both branches run the same steps,
     * so its value does not change the outcome.
     */
    public final int mode;
    public final MediaData data;
    public final MediaInfoEditorFragment fragment;

    public MetaTitleTextWatcher(MediaData mediaData, MediaInfoEditorFragment mediaInfoEditorFragment, int mode) {
        this.mode = mode;
        this.data = mediaData;
        this.fragment = mediaInfoEditorFragment;
    }

    // Shows the refresh button once the edited text differs from the stored tag title.
    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0: {
                // A null Editable gives null text, and areEqual treats two nulls as equal, so a
                // null edit against a null tag title does nothing.
                String text = s != null ? s.toString() : null;
                MediaData mediaData = this.data;
                if (!Intrinsics.areEqual(text, mediaData.getMetaTitle())) {
                    TagEditBindingBase binding = this.fragment.editorContentViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                        throw null;
                    }
                    // Only acts while the button is not visible (0 is View.VISIBLE); once shown,
                    // it is never hidden here, even if the text is changed back to the tag title.
                    if (binding.btnRefresh.getVisibility() != 0) {
                        TagEditBindingBase currentBinding = this.fragment.editorContentViewBinding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                            throw null;
                        }
                        View btnRefresh = currentBinding.btnRefresh;
                        Intrinsics.checkNotNullExpressionValue(btnRefresh, "btnRefresh");
                        // Example: tag title "Song", typed text "Song 2", button gone. With one
                        // song the button becomes visible; with several it is set to View.GONE
                        // (8).
                        btnRefresh.setVisibility(this.fragment.isSingleMedia() ? 0 : 8);
                        break;
                    }
                }
                break;
            }
            default: {
                String text = s != null ? s.toString() : null;
                MediaData mediaData = this.data;
                if (!Intrinsics.areEqual(text, mediaData.getMetaTitle())) {
                    TagEditBindingBase binding = this.fragment.editorContentViewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                        throw null;
                    }
                    if (binding.btnRefresh.getVisibility() != 0) {
                        TagEditBindingBase currentBinding = this.fragment.editorContentViewBinding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                            throw null;
                        }
                        View btnRefresh = currentBinding.btnRefresh;
                        Intrinsics.checkNotNullExpressionValue(btnRefresh, "btnRefresh");
                        btnRefresh.setVisibility(this.fragment.isSingleMedia() ? 0 : 8);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * TextWatcher requires these two callbacks; this watcher reacts only after the text has
     * changed.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

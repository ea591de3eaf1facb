// Not-built remainder of the merged class app.lyric.LyricTextWatcher: the default mode, a Material
// TextInputLayout's own watcher (obfuscated library internals); mode 0, the lyric viewer, is in
// src/main/java under the same name.
package app.lyric;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.code.app.view.main.lyriceditor.LyricViewerFragment;
import com.google.android.material.textfield.TextInputLayout;

import viewbinding.LyricViewerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text watcher whose mode picks the target: 0 is the lyric viewer fragment, others a
 * TextInputLayout.
 */
public final class LyricTextWatcher implements TextWatcher {

    /**
     * The target is cast on each callback to the type that mode selects, so a target of the wrong
     * type fails with ClassCastException at the first edit, not at construction.
     */
    public final Object target;
    /**
     * Fixed at construction. Only 0 has its own branch, and every other value takes the default
     * branch in both callbacks.
     */
    public final int mode;

    public LyricTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Neither mode needs anything before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only mode 0 reacts here. TextInputLayout targets are handled after the change, in
     * afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                LyricViewerFragment fragment = ((LyricViewerFragment) target);
                LyricViewerBinding lyricViewerBinding = fragment.binding;
                // A null binding raises the uninitialized-property exception for binding. The
                // throw null after it is reached only if that call returns.
                if (lyricViewerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Edits are copied into the view model only while the input is editable (type not
                // 0).
                if (((EditText) lyricViewerBinding.lyricInput).getInputType() != 0) {
                    // A null CharSequence stores null, not an empty string.
                    fragment.getLyricViewModel().lyricText = s != null ? s.toString() : null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Mode 0 does all its work in onTextChanged, so nothing runs here after the
                // change.
                break;
            default:
                // Refreshes the layout's state after each edit; the counter and length checks run
                // only when their flags are set.
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.s(!textInputLayout.l1, false);
                if (textInputLayout.b0)
                    textInputLayout.m(s);
                if (textInputLayout.j0)
                    textInputLayout.t(s);
                break;
        }
    }
}

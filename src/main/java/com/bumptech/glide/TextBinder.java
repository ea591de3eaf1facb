package com.bumptech.glide;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * TextViewBindingAdapter.setText under the name the lyric and file bindings call.
 */
public final class TextBinder {

    private TextBinder() {
    }

    /**
     * Skips the call when the text is unchanged, which keeps the cursor and stops loops with
     * inverse bindings.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

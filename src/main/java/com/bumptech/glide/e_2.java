package com.bumptech.glide;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Static helpers under a shortened name; u is TextViewBindingAdapter.setText.
 */
public final class e_2 {

    private e_2() {
    }

    public static void u(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

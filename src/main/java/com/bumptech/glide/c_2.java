package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.util.Preconditions;

import app.data.mapper.MediaEntityMapper;

/**
 * Several small library helpers merged under one shortened name: {@code o} the default shared
 * preferences, {@code J} DrawableCompat.wrap, {@code h} and {@code i} Glide's argument checks,
 * {@code m} one value of a fragment's arguments, {@code l} the factory of the media entity mapper
 * binding (AppComponent.glideProvider).
 */
public final class c_2 {

    /** A new MediaEntityMapper on each get(); the graph keeps the first. */
    public static final wm.b_2 l = MediaEntityMapper::new;

    private c_2() {
    }

    /** PreferenceManager.getDefaultSharedPreferences. */
    public static SharedPreferences o(Context context) {
        // Preferences under the package's default name, the store the settings screens use.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** DrawableCompat.wrap: a drawable that takes a tint on every API level. */
    public static Drawable J(Drawable drawable) {
        // On newer API levels the same drawable can come back; tint the result, not the argument.
        return DrawableCompat.wrap(drawable);
    }

    /** Preconditions.checkArgument: throws IllegalArgumentException with the message when false. */
    public static void h(String message, boolean expression) {
        // The message comes first and the condition second, the reverse of the call below.
        Preconditions.checkArgument(expression, message);
    }

    /** Preconditions.checkNotNull: throws NullPointerException for a null argument. */
    public static <T> T i(T arg) {
        // Returns arg, so the check can sit inside an assignment.
        return Preconditions.checkNotNull(arg);
    }

    /** The value stored under the key in the fragment's arguments, or null without arguments. */
    public static Object m(Fragment fragment, String key) {
        Bundle arguments = fragment.getArguments();
        // Bundle.get is untyped and the caller casts; a missing key also gives null.
        return arguments != null ? arguments.get(key) : null;
    }
}

package com.bumptech.glide;

import android.text.Spanned;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import timber.log.Timber;

/**
 * Several small library helpers merged under one shortened name (none of them Glide's):
 * {@code u} is data binding's TextViewBindingAdapter.setText, {@code w} is Kotlin's sortWith on
 * a mutable list, {@code j} the canonical name of a Kotlin class as ViewModelProvider keys it,
 * {@code o} and {@code p} the ad code's debug and error log lines.
 */
public final class e_2 {

    private e_2() {
    }

    /** Sets the text only when it differs from the shown one, so the cursor and spans stay. */
    public static void u(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same object counts as unchanged, and so does null text over an empty shown text.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals, so a change in spans alone still updates. Other
        // text is compared char by char, so equal characters in a different CharSequence type
        // count as unchanged.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /** Sorts the list in place by the comparator (nothing to do for fewer than two items). */
    public static <T> void w(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** The canonical name of the class, or null for a local or anonymous class. */
    public static String j(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
    }

    /** A debug log line. */
    public static void o(String message) {
        Timber.d(message);
    }

    /** An error log line. */
    public static void p(String message) {
        Timber.e(message);
    }

    /**
     * True when exactly one side is null or the characters differ. Two nulls are unchanged.
     */
    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}

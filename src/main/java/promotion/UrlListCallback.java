/*
 * Turns picker results into one list for a single callback: a multiple selection is passed on as
 * it is, one picked path becomes a one-element list, and a null or empty path becomes an empty
 * list. Each handler then clears its own static listener field on ConscryptSocketAdapter, after
 * the callback has run.
 */
package promotion;

import app.bridge2.FilePickListener;
import app.bridge2.OnMultipleSelectListener;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Objects;

import app.bridge2.ConscryptSocketAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UrlListCallback implements FilePickListener, OnMultipleSelectListener {

    public final ConscryptSocketAdapter cache;
    public final Function1 listener;

    public UrlListCallback(Function1 booleanCallback, ConscryptSocketAdapter picker) {
        this.cache = picker;
        this.listener = booleanCallback;
    }

    @Override // app.bridge2.OnMultipleSelectListener
    public final void onMultipleSelect(ArrayList files) {
        Function1 booleanCallback = this.listener;
        if (booleanCallback != null) {
            // If a callback is set and the list is null, this throws before the static listener is
            // cleared.
            Intrinsics.checkNotNull(files);
            booleanCallback.invoke(files);
        }
        ConscryptSocketAdapter picker = this.cache;
        Objects.requireNonNull(picker);
        ConscryptSocketAdapter.multiSelectListener = null;
    }

    @Override // app.bridge2.FilePickListener
    public final void onFilePicked(String s) {
        ArrayList arrayList;
        Function1 booleanCallback = this.listener;
        if (booleanCallback != null) {
            // Example: null or "" gives [], while "/music/a.mp3" gives ["/music/a.mp3"].
            if (s == null || s.length() == 0) {
                arrayList = new ArrayList<>();
            } else {
                Intrinsics.checkNotNull(s);
                arrayList = CollectionsKt.arrayListOf(new String[]{s});
            }
            booleanCallback.invoke(arrayList);
        }
        ConscryptSocketAdapter picker = this.cache;
        Objects.requireNonNull(picker);
        ConscryptSocketAdapter.pickListener = null;
    }
}

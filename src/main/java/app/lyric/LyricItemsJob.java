/*
 * Coroutine body that maps the lines of a parsed LyricsHolder to LyricLineItem rows, each wrapping
 * its LyricLine and given that line's time through setTimeMillis. It returns a mutable ArrayList,
 * or null when the lyrics hold no line list.
 */
package app.lyric;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lyrics.LyricLine;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class LyricItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LyricsHolder result;

    public LyricItemsJob(LyricsHolder lyricsHolder, Continuation continuation) {
        super(2, continuation);
        this.result = lyricsHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricItemsJob(this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricItemsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList = this.result.lyrics.lines;
        ArrayList<LyricLineItem> arrayList2 = null;
        if (arrayList != null) {
            // The capacity is the source list's size, since an ArrayList is a collection; 10 would
            // apply only to other iterables.
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LyricLine observableText = (LyricLine) it.next();
                LyricLineItem lyricLineItem = new LyricLineItem(observableText);
                // Each item's time starts equal to its line's time.
                lyricLineItem.setTimeMillis(observableText.time);
                arrayList3.add(lyricLineItem);
            }
            // toMutableList copies into another ArrayList, which the cast depends on.
            arrayList2 = (ArrayList) CollectionsKt.toMutableList(arrayList3);
        }
        // No lines gives null rather than an empty list.
        return arrayList2;
    }
}

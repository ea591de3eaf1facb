/*
 * Coroutine body that turns the lines of $source.lyrics into a read-only list of LyricLineItem
 * wrappers, one per line and in the same order. Each wrapper gets its line's time, a 1-based line
 * number and the row-number flag from $selected. The result is null when the holder has no line
 * list and empty when the list is empty.
 */
package app.lyric;


import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.CoroutineBlock;


import java.util.ArrayList;

import lambdas.SuspendLambda;

import lyrics.LyricLine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LyricItemsMapper extends SuspendLambda implements CoroutineBlock {
    public final LyricsHolder $source;
    public final boolean $selected;

    public LyricItemsMapper(LyricsHolder lyricsHolder, boolean selected, Continuation continuation) {
        super(2, continuation);
        this.$source = lyricsHolder;
        this.$selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricItemsMapper(this.$source, this.$selected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricItemsMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = null;
        ArrayList items = this.$source.lyrics.lines;
        if (items != null) {
            // Capacity is the source size, or 10 for an iterable without a known size.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            int index = 0;
            for (Object obj3 : items) {
                int lineNumber = index + 1;
                // Guards against the index wrapping negative after more than Integer.MAX_VALUE
                // elements.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LyricLine observableText = (LyricLine) obj3;
                // A null element throws a NullPointerException here instead of producing a
                // wrapper.
                Intrinsics.checkNotNull(observableText);
                LyricLineItem lineItem = new LyricLineItem(observableText);
                lineItem.setTimeMillis(observableText.time);
                lineItem.setLineNumber(lineNumber);
                boolean selected = this.$selected;
                // Sets the field directly and notifies id 9 only on a change, so a default false
                // flag with false selected sends no event.
                if (lineItem.showRowNumber != selected) {
                    lineItem.showRowNumber = selected;
                    lineItem.notifyPropertyChanged(9);
                }
                arrayList.add(lineItem);
                index = lineNumber;
            }
            obj2 = CollectionsKt.toList(arrayList);
        }
        return obj2;
    }
}

/*
 * Coroutine body that deletes the Downloads folder, with all its contents, from the app's cache.
 * It uses the first external cache directory, or the internal cache directory when none is
 * available, and then reports completion. It never suspends and returns Unit.
 */
package app.startup;

import android.content.Context;

import androidx.recyclerview.widget.n0_2;


import fr.ErrorReporter;

import java.io.File;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import po.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DownloadsDirSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public DownloadsDirSetup(Context context, Continuation completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new DownloadsDirSetup(this.$context, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for the given continuation and runs it at once with Unit.
        return ((DownloadsDirSetup)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = this.$context;
        File[] externalCacheDirs = context.getExternalCacheDirs();
        Intrinsics.checkNotNullExpressionValue(externalCacheDirs, "getExternalCacheDirs(...)");
        // firstOrNull gives null both for an empty array and when the first entry is null, and
        // either case falls back to the internal cache.
        File firstDir = (File) ArraysKt.firstOrNull(externalCacheDirs);
        File cacheRoot = firstDir == null ? context.getCacheDir() : firstDir;
        // Returns false on a partial delete, which is ignored. A missing folder is not an error.
        FilesKt.deleteRecursively(new File(cacheRoot, "Downloads"));
        ErrorReporter.reporter.getClass();
        n0_2.o(new Object[0]);
        return Unit.INSTANCE;
    }
}

/*
 * Copies a file to a destination path through the storage helper's streams, then requests a media
 * scan once the destination exists. The result is null on success, or an Exception object,
 * returned rather than thrown, when either stream cannot be opened. Errors during the copy reach
 * the caller unwrapped through sneakyThrow.
 */
package app.media2;

import app.permission.StorageAccess2;

import kotlin.Unit;

import closeables.CloseableUtils;

import com.code.app.view.main.MainActivity;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambda;

import functions.CoroutineBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import iostreams.OkioFiles;


import kotlinx.coroutines.CoroutineScope;

import streams.BufferedSink;
import streams.BufferedSourceStream;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class FileCopier extends SuspendLambda implements CoroutineBlock {

    public final StorageAccess2 storage;

    public final MainActivity activity;

    public final File file;

    public final String finalFilePath;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke supplies.
     */
    public FileCopier(StorageAccess2 storage2, MainActivity activity, File file, String str, Continuation continuation) {
        super(2, continuation);
        this.storage = storage2;
        this.activity = activity;
        this.file = file;
        this.finalFilePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileCopier(this.storage, this.activity, this.file, this.finalFilePath, continuation);
    }

    @Override // functions.CoroutineBlock
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCopier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            InputStream inputStream = this.storage.openInputStream(this.activity, this.file.getAbsolutePath());
            String str = this.finalFilePath;
            Intrinsics.checkNotNullExpressionValue(str, "$finalFilePath");
            // The third argument is passed as null, and both streams are opened before either one
            // is checked.
            OutputStream outputStream = this.storage.openOutputStream(this.activity, str, null);
            // A returned Exception completes the coroutine normally, so callers have to inspect
            // the result to detect this case.
            if (inputStream == null || outputStream == null) {
                return new Exception("Could create new file ".concat(str));
            }
            BufferedSourceStream inputSource = OkioFiles.bufferSource(OkioFiles.source(inputStream));
            try {
                BufferedSink outputSink = OkioFiles.bufferSink(OkioFiles.sink(outputStream));
                try {
                    // writeAll drains the source into the sink, and flush pushes the buffered
                    // bytes to the output before closing.
                    outputSink.writeAll(inputSource);
                    outputSink.flush();
                } catch (Throwable th) {
                    // closeFinally closes the sink and keeps the copy error as the one that is
                    // rethrown.
                    CloseableUtils.closeFinally(outputSink, th);
                    throw th;
                }
                // The sink is closed before the source, the reverse of opening order, so the
                // output is complete before the input is released.
                CloseableUtils.closeFinally(outputSink, null);
            } catch (Throwable th) {
                CloseableUtils.closeFinally(inputSource, th);
                throw th;
            }
            CloseableUtils.closeFinally(inputSource, null);
            // The scan is requested only when the destination path exists after the copy.
            if (this.storage.exists(str)) {
                this.storage.sendMediaScanIntent(this.activity, this.file);
            }
            return null;
        } catch (Throwable undeclared) {
            // Rethrows whatever was thrown, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Moves a file to a new path through StorageAccess2. It opens the source for reading and the
 * destination for writing, wraps both streams, hands the source to the sink and flushes it, then
 * deletes the source once the destination exists. If either stream cannot be opened, it returns an
 * Exception object naming the destination instead of throwing. A null result means success, and
 * any throwable raised during the work is rethrown unchanged through sneakyThrow.
 */
package app.media2;

import app.permission.StorageAccess2;

import com.code.app.view.main.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;

public final class FileCopyCoroutine extends po.g_2 implements Function2<Object, Object, Object> {
    public final StorageAccess2 $fileHelper;
    public final MainActivity $context;
    public final File $file;
    /**
     * The destination path; the source file is deleted only when StorageAccess2 reports that this
     * path exists afterwards.
     */
    public final String $finalFilePath;

    public FileCopyCoroutine(StorageAccess2 fileHelper, MainActivity mainActivity, File file, String str, Continuation continuation) {
        super(2, continuation);
        this.$fileHelper = fileHelper;
        this.$context = mainActivity;
        this.$file = file;
        this.$finalFilePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileCopyCoroutine(this.$fileHelper, this.$context, this.$file, this.$finalFilePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCopyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = this.$file;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            StorageAccess2 fileHelper = this.$fileHelper;
            MainActivity mainActivity = this.$context;
            InputStream input = fileHelper.openInputStream(mainActivity, absolutePath);
            String str = this.$finalFilePath;
            Intrinsics.checkNotNullExpressionValue(str, "$finalFilePath");
            OutputStream output = fileHelper.openOutputStream(mainActivity, str, null);
            // A failed open on either side is returned as a value, not thrown, so callers must
            // check the result.
            if (input == null || output == null) {
                return new Exception("Could create new file ".concat(str));
            }
            // The source is closed after the sink, and each is closed even if an error escapes
            // from the inner block.
            eq.t_2 source = n9.i_2.e(n9.i_2.z(input));
            try {
                eq.s_2 sink = n9.i_2.d(n9.i_2.w(output));
                try {
                    sink.e(source);
                    // flush pushes any buffered bytes to the output before the sink is closed.
                    sink.flush();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(sink, th);
                    throw th;
                }
                CloseableKt.closeFinally(sink, null);
            } catch (Throwable th2) {
                CloseableKt.closeFinally(source, th2);
                throw th2;
            }
            CloseableKt.closeFinally(source, null);
            // A copy that threw never reaches this point, and when the destination did not appear
            // the original is kept.
            if (fileHelper.exists(str)) {
                fileHelper.deleteFile(mainActivity, file);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable escapes as itself, and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}

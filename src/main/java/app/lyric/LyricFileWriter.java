/*
 * Coroutine body that saves text to a file through StorageAccess2. It first asks for the directory
 * at $path to be created when nothing exists there. It then opens an output stream for the target
 * file's absolute path, writes $content as UTF-8 and closes the stream. Finally it returns the
 * Boolean answer of storageAccess2.exists for that same path. When no output stream is returned
 * nothing is written, but the existence check still runs and its answer is returned. Any
 * throwable, checked ones included, leaves the method unchanged.
 */
package app.lyric;

import android.content.Context;


import app.permission.StorageAccess2;

import kotlin.io.CloseableKt;

import com.code.app.view.main.lyriceditor.LyricEditorViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.text.Charsets;

import functions.CoroutineBlock;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import lambdas.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LyricFileWriter extends SuspendLambda implements CoroutineBlock {
    public final String $content;
    public final String $path;
    public final File $this_apply;
    /**
     * $this_with supplies every storage operation here; $this_apply is the target file and $path
     * names the directory to create.
     */
    public final StorageAccess2 $this_with;
    public final LyricEditorViewModel this$0;

    public LyricFileWriter(String str, StorageAccess2 storageAccess2, LyricEditorViewModel lyricEditorViewModel, File file, String str2, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
        this.$this_with = storageAccess2;
        this.this$0 = lyricEditorViewModel;
        this.$this_apply = file;
        this.$content = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricFileWriter(this.$path, this.$this_with, this.this$0, this.$this_apply, this.$content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LyricFileWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = new File(this.$path);
            StorageAccess2 storageAccess2 = this.$this_with;
            LyricEditorViewModel lyricEditorViewModel = this.this$0;
            if (!file.exists()) {
                storageAccess2.createDirectory(lyricEditorViewModel.context, file);
            }
            Context context = lyricEditorViewModel.context;
            File file2 = this.$this_apply;
            String targetPath = file2.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(targetPath, "getAbsolutePath(...)");
            OutputStream outputStreamOpenOutputStream2 = storageAccess2.openOutputStream(context, targetPath, null);
            if (outputStreamOpenOutputStream2 != null) {
                Writer outputStreamWriter = new OutputStreamWriter(outputStreamOpenOutputStream2, Charsets.UTF_8);
                // An OutputStreamWriter is never a BufferedWriter, so the writer is always wrapped
                // with an 8192-char buffer.
                BufferedWriter bufferedWriter = outputStreamWriter instanceof BufferedWriter ? (BufferedWriter) outputStreamWriter : new BufferedWriter(outputStreamWriter, 8192);
                try {
                    bufferedWriter.write(this.$content);
                } catch (Throwable th) {
                    // Closes the writer before rethrowing, which flushes the buffer and closes the
                    // stream; close errors become suppressed.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(bufferedWriter, th);
                    }
                }
                // Closing here is what pushes the buffered text out; without it the content could
                // stay in memory.
                CloseableKt.closeFinally(bufferedWriter, null);
            }
            String absolutePath = file2.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            return storageAccess2.exists(absolutePath);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Downloads one image URL with the app's OkHttp client and writes the body to a file in a given
 * directory through StorageAccess2, returning that file's absolute path. The client comes from the
 * application's AppComponent, so the call returns null when there is no component or no client.
 * Any other failure, from a bad URL to a failed response or a write error, ends in the outer catch
 * and yields an empty string. Callers can therefore tell three outcomes apart: a path, null or "".
 * The response, the body source and the sink are each closed on both success and failure.
 */
package app.media2;

import android.app.Application;
import android.webkit.URLUtil;

import app.di2.AppComponent;
import app.permission.StorageAccess2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;

public final class DownloadImageCoroutine extends po.g_2 implements Function2<Object, Object, Object> {
    /**
     * $url, $context, $directory and $fileHelper are the captured inputs that create copies into
     * each new instance.
     */
    public final String $url;
    public final Application $context;
    public final String $directory;
    public final StorageAccess2 $fileHelper;

    public DownloadImageCoroutine(String str, Application application, String str2, StorageAccess2 fileHelper, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$context = application;
        this.$directory = str2;
        this.$fileHelper = fileHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadImageCoroutine(this.$url, this.$context, this.$directory, this.$fileHelper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke passes on the body's result here, so the caller receives the path, null or "".
        return ((DownloadImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Application application = this.$context;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str3 = this.$url;
        try {
            // A link that is no http or https URL fails here and ends as any other failure.
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(str3);
            okhttp3.Request request = requestBuilder.build();
            Intrinsics.checkNotNullExpressionValue(application, "$context");
            // Only a com.code.app.MainApplication supplies an AppComponent; any other Application
            // leads to a null result.
            AppComponent component = application instanceof com.code.app.MainApplication ? ((com.code.app.MainApplication) application).getAppComponent() : null;
            if (component == null) {
                return null;
            }
            // The provided object is cast to OkHttpClient; a null client makes the whole call
            // return null rather than "".
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) component.fileProvider.get();
            if (client == null) {
                return null;
            }
            // execute() runs the request synchronously on the calling thread and throws on network
            // errors, which the outer catch turns into "".
            okhttp3.Response response = client.newCall(request).execute();
            String str2;
            try {
                // A status outside 200 to 299 becomes an IOException, so the response is closed
                // and the call ends as "".
                if (!response.isSuccessful()) {
                    throw new IOException("Request not success");
                }
                // The name is guessed from the URL, the content-disposition header and the
                // content-type, with the type defaulting to image/jpeg when that header is absent.
                String guessFileName = URLUtil.guessFileName(str3, response.header("content-disposition", null), response.header("content-type", "image/jpeg"));
                // A millisecond timestamp is added to the name. For example, at time 1000 a guess
                // of "a.jpg" becomes "1000_a.jpg", and an empty guess becomes "cover_1000.jpg".
                if (guessFileName == null || guessFileName.length() == 0) {
                    guessFileName = "cover_" + new Date().getTime() + ".jpg";
                } else {
                    guessFileName = new Date().getTime() + "_" + guessFileName;
                }
                File file = new File(this.$directory, guessFileName);
                okhttp3.ResponseBody body = response.body();
                if (body != null) {
                    okio.BufferedSource source = body.source();
                    if (source != null) {
                        try {
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            // The output stream comes from StorageAccess2, opened under the file's
                            // absolute path; a null stream skips the write.
                            OutputStream stream = this.$fileHelper.openOutputStream(application, absolutePath, null);
                            if (stream != null) {
                                okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(stream));
                                try {
                                    // writeAll drains the body source into the sink until the
                                    // source is exhausted.
                                    long written = sink.writeAll(source);
                                    new Long(written);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(sink, th);
                                    throw th;
                                }
                                // Closing the buffered sink flushes its remaining bytes to the
                                // stream, which happens before the path is reported.
                                CloseableKt.closeFinally(sink, null);
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(source, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(source, null);
                    }
                }
                // The path is returned even when the body, its source or the output stream was
                // null and nothing was written.
                str2 = file.getAbsolutePath();
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            return str2;
        } catch (Throwable th2) {
            androidx.recyclerview.widget.n0_2.r();
            return "";
        }
    }
}

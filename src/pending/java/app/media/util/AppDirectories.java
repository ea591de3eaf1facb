// Not-built remainder of the merged class app.media.util.AppDirectories: the ad-SDK, ExoPlayer,
// Glide and Firebase members, with the app helpers that still need classes not in the build
// (createBufferedFlowable needs its emitter source). The app members that build (with
// selectCacheDir, copyToCacheFile, checkFileExtension, createBufferedFlowableFromSource and
// loadAppConfig) are in src/main/java under the same name.
package app.media.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.n0_2;

import app.audiotag.AudioFileTags;

import b5.q_2;

import bg.m0_2;
import bg.o1_2;

import cc.r_2;

import com.code.app.sheetview.SheetView;
import com.code.domain.app.model.AppConfig;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.v2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import app.config.ConfigManager;

import app.image.transform.b0_2;
import app.image.transform.f0_2;

import ea.g0_2;
import ea.s_2;

import errors.MissingFileException;

import app.files.FileUtils;

import gb.p_2;

import app.lifecycle.m_2;
import app.lifecycle.o_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.collections.ArraysKt;
import ko.j_2;
import ko.n_2;

import app.signals.w_2;

import app.media.MediaLibrary;

import no.g_2;

import org.jaudiotagger.audio.exceptions.CannotReadException;

import pc.b3_2;
import pc.d2_2;
import pc.k2_2;

import app.ads.f_2;

import renaming.RenamingPattern;

import rp.p0_2;
import rp.t_2;

import mediacodec.l_2;

import sb.k_2;

import listener.MediaSelectorFunction;

import sg.v_2;

import app.ads3.BooleanDefaults;
import app.ads3.GsonHolder;
import app.ads3.RxCallbackAdapter;

import sizes.Size;

import app.sort.SortComparator;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import validation.IncorrectExtensionException;

import y9.r0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no instance fields, so every instance behaves the same. Each override below
 * answers one of the listed interfaces.
 */
public final class AppDirectories implements q_2, f0_2, h5.a_2,
        o_2, m_2, p5.a_2, m5.e_2, r_2,
        b4_2, s_2, g_2,
        fh.a_2, mg.e_2, n4.f0_2,
        ga.c_2, l_2, p_2,
        mb.p_2, k_2, t_2,
        sq.k_2 {
    public static final int NONE = 0;
    /**
     * Ten distinct instances are built the same way. The constructor ignores its argument, so they
     * differ only by identity.
     */
    public static final AppDirectories SENTINEL_O = new AppDirectories(0);
    public static final AppDirectories SENTINEL_P = new AppDirectories(0);
    public static final AppDirectories SENTINEL_Q = new AppDirectories(0);
    public static final AppDirectories SENTINEL_R = new AppDirectories(0);
    public static final AppDirectories SENTINEL_S = new AppDirectories(0);
    public static final AppDirectories SENTINEL_T = new AppDirectories(0);
    public static final AppDirectories SENTINEL_U = new AppDirectories(0);
    public static final AppDirectories SENTINEL_V = new AppDirectories(0);
    public static final AppDirectories SENTINEL_W = new AppDirectories(0);
    public static final AppDirectories SENTINEL_Y = new AppDirectories(0);

    @Override
    public void b() {

    }

    /**
     * Always throws NoSuchElementException, as o() below does too.
     */
    @Override
    public long i() {
        throw new NoSuchElementException();
    }

    /**
     * Always throws IllegalStateException.
     */
    @Override
    public Object zza() {
        throw new IllegalStateException();
    }

    /**
     * getDataClass, j and w work as a set around ParcelFileDescriptor: j opens a file read-only, w
     * closes the descriptor it receives, and this method reports that type.
     */
    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * data must be a ParcelFileDescriptor, or the cast throws ClassCastException.
     */
    @Override
    public void w(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Object j(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Builds a new RequestManager from the arguments on every call.
     */
    @Override
    public com.bumptech.glide.RequestManager k(com.bumptech.glide.Glide glide, i5.g_2 lifecycle, o_2 treeNode, Context context) {
        return new com.bumptech.glide.RequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a() {
    }

    /**
     * Returns a new, empty, mutable list on each call.
     */
    @Override
    public Object e() {
        return new ArrayList();
    }

    /**
     * Always false.
     */
    @Override
    public boolean next() {
        return false;
    }

    /**
     * An exact, case-sensitive match against twelve MIME types, the same set createSubtitleDecoder
     * switches on. A true result therefore means that method builds a decoder instead of throwing.
     * A null type gives false.
     */
    public boolean isTextSubtitleMime(r0_2 format) {
        String mimeType = format.Z;
        return "text/vtt".equals(mimeType)
                || "text/x-ssa".equals(mimeType)
                || "application/ttml+xml".equals(mimeType)
                || "application/x-mp4-vtt".equals(mimeType)
                || "application/x-subrip".equals(mimeType)
                || "application/x-quicktime-tx3g".equals(mimeType)
                || "application/cea-608".equals(mimeType)
                || "application/x-mp4-cea-608".equals(mimeType)
                || "application/cea-708".equals(mimeType)
                || "application/dvbsubs".equals(mimeType)
                || "application/pgs".equals(mimeType)
                || "text/x-exoplayer-cues".equals(mimeType);
    }

    /**
     * Builds one selection per definition, index for index. A null definition, or one with no
     * tracks, leaves a null slot. One track gives a cc.t_2 for that track. Two or more give a
     * cc.b_2 over all of them, with the constants below and the override at the same index from
     * cc.b_2.v.
     */
    public cc.s_2[] createTrackSelections(cc.q_2[] definitions, ec.e_2 bandwidthMeter) {
        o1_2 overrides = cc.b_2.v(definitions);
        cc.s_2[] selections = new cc.s_2[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            cc.q_2 definition = definitions[i];
            if (definition == null || definition.b.length == 0) continue;
            if (definition.b.length == 1) {
                selections[i] = new cc.t_2(
                        definition.b[0],
                        definition.c,
                        definition.a
                );
                continue;
            }
            long minDuration = 10000;
            long maxDuration = 25000;
            float bandwidthFraction = 0.7f;
            float bufferedFraction = 0.75f;
            // maxDuration is passed twice, as the sixth and seventh arguments.
            selections[i] = new cc.b_2(
                    definition.a,
                    definition.b,
                    definition.c,
                    bandwidthMeter,
                    minDuration,
                    maxDuration,
                    maxDuration,
                    1279,
                    719,
                    bandwidthFraction,
                    bufferedFraction,
                    (m0_2) overrides.get(i),
                    gc.b_2.a);
        }
        return selections;
    }

    /**
     * Reads only the descriptor's slice from its start offset for its length, so an entry inside a
     * larger file is read on its own. v below does the same for MediaMetadataRetriever.
     */
    @Override
    public void l(MediaExtractor extractor, Object data) throws IOException {
        AssetFileDescriptor d = (AssetFileDescriptor) data;
        extractor.setDataSource(d.getFileDescriptor(), d.getStartOffset(), d.getLength());
    }

    /**
     * A null or unlisted MIME type throws IllegalArgumentException. Both CEA-608 types share one
     * decoder class, which is given the MIME type.
     */
    public sb.i_2 createSubtitleDecoder(r0_2 format) {
        String mimeType = format.Z;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-quicktime-tx3g":
                    return new ac.a_2(format.b0);
                case "application/x-mp4-vtt":
                    return new com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder();
                case "text/vtt":
                    return new bc.i_2();
                case "application/ttml+xml":
                    return new zb.d_2();
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    return new tb.c_2(mimeType, format.r0);
                case "application/cea-708":
                    return new tb.f_2(format.r0, format.b0);
                case "application/x-subrip":
                    return new yb.a_2();
                case "text/x-ssa":
                    return new xb.a_2(format.b0);
                case "text/x-exoplayer-cues":
                    return new sb.f_2();
                case "application/dvbsubs":
                    return new ub.a_2(format.b0);
                case "application/pgs":
                    return new vb.b_2();
            }
        }
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
    }

    /**
     * Returns null when format.c0 is null. m below reports 1 in exactly the case where this
     * returns an object, and 0 otherwise.
     */
    @Override
    public ea.m_2 n(ea.p_2 location, r0_2 format) {
        if (format.c0 == null) {
            return null;
        }
        return new ea.w_2(new ea.l_2(6001, new g0_2()));
    }

    @Override
    public int m(r0_2 format) {
        return format.c0 != null ? 1 : 0;
    }

    /**
     * d and u both build an mb.o_2: d with the given location and manager, u with no arguments.
     */
    @Override
    public ec.p0_2 d(mb.l_2 location, mb.i_2 drmSessionManager) {
        return new mb.o_2(location, drmSessionManager);
    }

    @Override
    public ea.r_2 t(ea.p_2 location, r0_2 format) {
        return ea.r_2.t;
    }

    @Override
    public ec.p0_2 u() {
        return new mb.o_2();
    }

    /**
     * Only casts to p0_2; any other type throws ClassCastException.
     */
    @Override
    public Object c(Object component) {
        return (p0_2) component;
    }

    /**
     * Copies the bytes held by the drawable's state into a new array and wraps it in b0_2.
     * byteBuffer has just been replaced by a read-only view, so isReadOnly is true,
     * realOffsetByteArray stays null, and the copy path below runs.
     */
    @Override
    public x4.f0_2 h(x4.f0_2 resource, v4.l_2 options) {
        g5.c_2 drawable = (g5.c_2) resource.get();
        u4.e_2 state = (u4.e_2) drawable.O.a.a;
        ByteBuffer byteBuffer = state.d;
        byteBuffer = byteBuffer.asReadOnlyBuffer();
        byte[] data;

        AtomicReference bufferRef = o5.b_2.a;
        v2 realOffsetByteArray;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            realOffsetByteArray = new v2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            realOffsetByteArray = null;
        }
        if (realOffsetByteArray != null && realOffsetByteArray.b == 0
                && realOffsetByteArray.c == realOffsetByteArray.a.length) {
            data = byteBuffer.array();
        } else {
            // get reads from the current position, so the position is reset to 0 first. The copy
            // then spans 0 up to the limit, wherever the original buffer's position was.
            ByteBuffer internal = byteBuffer.asReadOnlyBuffer();
            data = new byte[internal.limit()];
            ((ByteBuffer) ((Buffer) internal).position(0)).get(data);
        }

        return new b0_2(data);
    }

    /**
     * Creates, configures and starts the codec in that order. If configuring or starting throws,
     * the codec is released before rethrowing, so it is not left open. A failure in createCodec
     * leaves codec null, with nothing to release.
     */
    @Override
    public sa.m_2 p(sa.k_2 adapterInfo) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(adapterInfo);
            w_2.g("configureCodec");
            // Flags of 0 configure the codec as a decoder, not an encoder.
            codec.configure(
                    adapterInfo.b,
                    adapterInfo.d,
                    adapterInfo.e,
                    0);
            w_2.o();
            w_2.g("startCodec");
            codec.start();
            w_2.o();
            return new sa.b0_2(codec);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Looks the codec up by the exact name in adapterInfo.a.a; createByCodecName throws if no
     * codec of that name can be created.
     */
    public static MediaCodec createCodec(sa.k_2 adapterInfo) throws IOException {
        String codecName = adapterInfo.a.a;
        w_2.g("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        w_2.o();
        return codec;
    }

    /**
     * Builds a script that calls omidBridge.<command> only when window.omidBridge is defined, then
     * runs it on the view's thread. Arguments are joined by commas: null becomes null, a String
     * starting with "{" goes in as is, other strings are wrapped in double quotes, and anything
     * else uses toString. For example, command "cmd" with ("start", null, 3) gives
     * if(window.omidBridge!==undefined){omidBridge.cmd("start",null,3)}.
     */
    public void callOmidBridge(WebView webView, String scriptCommand, Object... args) {
        // A null view is only logged at info level, when logging is enabled and the message is
        // non-empty; then the method returns.
        if (webView == null) {
            String message = "The WebView is null for ".concat(scriptCommand);
            if (BooleanDefaults.loggingEnabled && !TextUtils.isEmpty(message)) {
                Log.i("OMIDLIB", message);
            }
            return;
        }

        StringBuilder scriptBuilder = new StringBuilder(128);
        scriptBuilder.append("if(window.omidBridge!==undefined){omidBridge.")
                .append(scriptCommand)
                .append("(");

        if (args.length > 0) {
            for (Object argument : args) {
                if (argument == null) {
                    scriptBuilder.append("null");
                } else if (argument instanceof String) {
                    String argStr = argument.toString();
                    if (!argStr.startsWith("{")) {
                        scriptBuilder.append('"').append(argStr).append('"');
                    } else {
                        scriptBuilder.append(argStr);
                    }
                } else {
                    scriptBuilder.append(argument);
                }

                scriptBuilder.append(",");
            }

            // Drops the comma left after the last argument. With no arguments no comma was
            // written, so this step is skipped.
            scriptBuilder.setLength(scriptBuilder.length() - 1);
        }

        scriptBuilder.append(")}");
        String script = scriptBuilder.toString();
        Handler handler = webView.getHandler();
        // Off the view's looper, the script is posted to the view's handler. When there is no
        // handler (the view is not attached) or the call is already on that looper, it runs
        // directly.
        if (null != handler && Looper.myLooper() != handler.getLooper()) {
            handler.post(new k0.a_2(6, this, webView, script));
        } else {
            evaluateJavascript(webView, script);
        }
    }

    /**
     * Null views and null or empty scripts are ignored. If evaluateJavascript throws
     * IllegalStateException, the script runs through a "javascript: " URL instead.
     */
    public static void evaluateJavascript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            webView.evaluateJavascript(script, null);
        } catch (IllegalStateException ignored) {
            webView.loadUrl("javascript: " + script);
        }
    }












    /**
     * No-op.
     */
    @Override
    public void r(Looper looper, z9.b0_2 playerId) {
    }

    /**
     * Uses the same LATEST strategy as createBufferedFlowableFromSource, with the source built
     * from a Function0.
     */
    public static Flowable createBufferedFlowable(Function0 callback) {
        v_2.s(5, "backPressureStrategy");
        return Flowable.create(new mg.a_2(callback, 14), BackpressureStrategy.LATEST);
    }

    /**
     * Only width and height are set; the other two Size arguments are null.
     */
    public static Size createSize(int width, int height) {
        return new Size(null, width, height, null);
    }

    /**
     * Always an empty, immutable set.
     */
    @Override
    public Set x() {
        return Collections.emptySet();
    }

    @Override
    public m5.d_2 s(v4.a_2 option) {
        return m5.b_2.O;
    }

    @Override
    public Object q(f_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }


    /**
     * Returns the position unchanged.
     */
    @Override
    public long g(long position) {
        return position;
    }

    @Override
    public long o() {
        throw new NoSuchElementException();
    }

    @Override
    public void v(MediaMetadataRetriever retriever, Object data) {
        AssetFileDescriptor d = (AssetFileDescriptor) data;
        retriever.setDataSource(d.getFileDescriptor(), d.getStartOffset(), d.getLength());
    }

    /**
     * Delegates parsing with the scale ratio to n4.n_2.b, and its exception passes through.
     */
    @Override
    public Object f(o4.b_2 parser, float ratio) throws o4.a_2 {
        return n4.n_2.b(parser, ratio);
    }

    /**
     * Assembles a b3_2 from the request and the shared configuration in k2_2.c().g. The tag set
     * becomes an unmodifiable list, or null when empty. added is true when the id from tc.d_2.o
     * appears in the request's list f or the configuration's list d. The larger of the request's
     * and the configuration's integer settings is passed on.
     */
    public static b3_2 buildAdRequestInfo(Context context, d2_2 mMAdRequest) {
        mMAdRequest.getClass();
        Set tagSet = mMAdRequest.b;
        List tagList = tagSet.isEmpty() ? null : Collections.unmodifiableList(new ArrayList(tagSet));
        jc.p_2 configAdds = k2_2.c().g;
        boolean added = false;
        tc.d_2 adMobPartners = pc.p_2.f.a;
        String deviceId = tc.d_2.o(context);
        if (mMAdRequest.f.contains(deviceId)
                || (new ArrayList(configAdds.d)).contains(deviceId)) {
            added = true;
        }

        String adapterName = AdMobAdapter.class.getName();
        Bundle networkExtras = mMAdRequest.c.getBundle(adapterName);
        Context applicationContext = context.getApplicationContext();
        String contentUrl = null;
        if (applicationContext != null) {
            String currentPackageName = applicationContext.getPackageName();
            // Walks the current stack for the first frame whose method is loadAd (in any case) in
            // one of six class names, and takes the class of the next frame, its caller. The loop
            // stops one short of the end, so f + 1 is always a valid index.
            StackTraceElement[] rawElements = Thread.currentThread().getStackTrace();

            for (int f = 0; f + 1 < rawElements.length; ++f) {
                String className = rawElements[f].getClassName();
                if (("loadAd".equalsIgnoreCase(rawElements[f].getMethodName()))
                        && (tc.d_2.c.equalsIgnoreCase(className)
                        || tc.d_2.d.equalsIgnoreCase(className)
                        || tc.d_2.e.equalsIgnoreCase(className)
                        || tc.d_2.f.equalsIgnoreCase(className)
                        || tc.d_2.g.equalsIgnoreCase(className)
                        || tc.d_2.h.equalsIgnoreCase(className))) {
                    contentUrl = rawElements[f + 1].getClassName();
                    break;
                }
            }

            if (currentPackageName != null) {
                // Shortens the package name to its first three dot-separated parts, e.g. "a.b.c.d"
                // becomes "a.b.c". A caller class name containing that text is cleared to null, so
                // only callers whose names lack it are kept. A null package name also clears it.
                StringTokenizer sbName = new StringTokenizer(currentPackageName, ".");
                StringBuilder packageBuilder = new StringBuilder();
                if (sbName.hasMoreElements()) {
                    packageBuilder.append(sbName.nextToken());
                    int hasMoreElements = 2;

                    while (hasMoreElements > 0 && sbName.hasMoreElements()) {
                        packageBuilder.append(".");
                        packageBuilder.append(sbName.nextToken());
                        --hasMoreElements;
                    }
                    currentPackageName = packageBuilder.toString();
                }

                if (contentUrl != null && contentUrl.contains(currentPackageName)) {
                    contentUrl = null;
                }
            } else {
                contentUrl = null;
            }
        }

        boolean isDesignedForFamilies = mMAdRequest.i;
        jc.p_2 requestConfig = k2_2.c().g;
        int requestOwnAgent = mMAdRequest.e;
        int configAgent = requestConfig.a;
        int androidIdOnlyMax = Math.max(requestOwnAgent, configAgent);
        // The two candidates, null and the configuration's string ("" when that is null), are
        // reduced with Collections.max. The SortComparator decides where the null entry ranks.
        String[] candidates = new String[2];
        candidates[0] = null;
        String userAgent = requestConfig.c;
        if (userAgent == null) {
            userAgent = "";
        }

        candidates[1] = userAgent;
        String maxAdContentRating = Collections.max(Arrays.asList(candidates), new SortComparator(23));
        ArrayList keywords = new ArrayList(mMAdRequest.a);

        return new b3_2(8, -1L, networkExtras, -1, tagList, added, androidIdOnlyMax, false
                        , null, null, null, null, mMAdRequest.c, mMAdRequest.g,
                        Collections.unmodifiableList(new ArrayList(mMAdRequest.h)), mMAdRequest.d,
                        contentUrl, isDesignedForFamilies,
                        null, requestConfig.b, maxAdContentRating,
                        keywords, mMAdRequest.k, mMAdRequest.j, requestConfig.e.O, mMAdRequest.l);
    }

    /**
     * Uses TLS 1.3 from Android 10 (API 29) up and TLS 1.2 below. init with three nulls takes the
     * installed default key managers, trust managers and random source. Any failure, such as an
     * unsupported protocol name, is rethrown undeclared.
     */
    public static SSLSocketFactory createTlsSocketFactory() {
        try {
            SSLContext sslContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sslContext = SSLContext.getInstance("TLSv1.3");
            } else {
                sslContext = SSLContext.getInstance("TLSv1.2");
            }
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
            SSLSocketFactory tlsSocketFactory2 = sslContext.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(tlsSocketFactory2, "sslContext.socketFactory");
            return tlsSocketFactory2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This constructor and the two below ignore their arguments and do nothing.
     */
    public AppDirectories(int[] values, ValueAnimator animator) {
    }

    public AppDirectories(int i) {
    }

    public AppDirectories(String name, Bundle bundle, ResultReceiver receiver) {
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the throwable propagates unchanged.
        throw (T) thrown;
    }
}

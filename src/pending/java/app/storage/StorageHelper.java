// Not-built remainder of the merged class app.storage.StorageHelper: its storage-directory and fast-scroller
// helpers, the settings' summary updater (updateSummary) and the folder picker (showFolderPicker) are in src/main/java/app/storage/StorageHelper.java; these members (UTF-8 check, file access and
// storage pickers, data store, theme colour, signature check, webkit/measurement/encoder/card callbacks) need
// classes that are not in the build yet.
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.LyricBaseAdapter;
import app.ui.ViewAnimatorListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import cards.CardBackgroundUpdater;
import cardview.CardContainer;
import cardview.RoundedDrawable;
import cardview.ShadowMath;
import app.bridge2.StorageChooserBuilder;
import chooser.StorageChooserDialog;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;
import datastore.DataStoreImpl;
import datastore.MigrationInitializer;
import datastore.StorageSource;
import kotlinx.coroutines.Dispatchers;
import encoders.EncoderConfigurator;
import encoding.EncoderRegistry;
import environment.StorageStateReader;
import extractor.AudioSeeker;
import helpers.ApkSignatures;
import helpers.PermissionRequest;
import helpers.ValueHolder;
import kotlinx.coroutines.SupervisorKt;
import json.JsonParseException;
import json.JsonValueReader;
import jsonencoding.JsonEncoderBuilder;
import app.layout.SizeLabelFunction;
import logging.ErrorReporter;
import markers.TypeMarker;
import measurement.FeatureFlags;
import measurement.FlagSupplier;
import measurement.PropertyLookup;
import media.InputSource;
import media.SeekInfo;
import media.UnseekableInfo;
import parser.JsonValues;
import parser.ValueReader;
import picker.PermissionResultHandler;
import picker.StorageClickListener;
import promotion.UrlListCallback;
import preferences.SummaryUpdater;
import priority.PriorityLevel;
import app.text.indent.RenderResult;
import app.ads3.RxCallbackAdapter;
import kotlinx.coroutines.CoroutineScope;
import serializers.ActivityUtils;
import app.media.util.AppDirectories;
import app.listener.TouchFadeListener;
import app.transform.RequestTransformer;
import v4.DigestUpdater;
import v4.RequestOptions;
import webkit.ProviderFactory;

import com.code.app.sheetview.SheetView;
import com.google.android.gms.internal.ads.x6_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.w3;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless helper that backs many small interface callbacks; the shared instances below differ
 * only in which role each caller uses them for.
 */
public final class StorageHelper implements ValueConverter, EncoderConfigurator, CardBackgroundUpdater, CoroutineContext.Key, RequestTransformer, AudioSeeker, ValueReader, SummaryUpdater, FlagSupplier, PropertyLookup, ProviderFactory, DigestUpdater, TypeMarker {

    public static final int ZERO = 0;
    /**
     * Instances hold no fields, so DEFAULT, HELPER, CONVERTER, PROVIDER, LISTENER and FACTORY all
     * behave the same way. Each is only a separate reference that a caller can hand out for its
     * own role.
     */
    public static final StorageHelper DEFAULT = new StorageHelper();
    /**
     * Zero-length array that getFeatures returns on every call, so that call never allocates.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * SHA-256 digest of the only signing certificate accepted on every build type.
     */
    public static final byte[] RELEASE_SIGNATURE = new byte[]{61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74};
    /**
     * Second accepted SHA-256 certificate digest, honoured only when Build.TYPE is not "user".
     */
    public static final byte[] SECONDARY_SIGNATURE = new byte[]{-110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7, 17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83};
    public static final StorageHelper HELPER = new StorageHelper();
    /**
     * Two fixed PriorityLevel constants built with levels 0 and 1.
     */
    public static final PriorityLevel PRIORITY_ZERO = new PriorityLevel(0);
    public static final PriorityLevel PRIORITY_ONE = new PriorityLevel(1);
    /**
     * Scanned linearly by addIfAllowed, which assumes exactly seven entries.
     */
    public static final int[] ALLOWED_IDS = new int[]{8, 13, 11, 2, 0, 1, 7};
    public static final StorageHelper CONVERTER = new StorageHelper();
    public static final StorageHelper PROVIDER = new StorageHelper();
    public static final StorageHelper LISTENER = new StorageHelper();
    public static final StorageHelper FACTORY = new StorageHelper();

    public StorageHelper() {
    }

    /**
     * The int argument is ignored. This constructor only reads w3.f and discards the value read.
     */
    public StorageHelper(int i) {
        Object ignored = w3.f;
    }

    // Checks whether bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skips the leading ASCII run; any byte that is negative as a signed Java byte starts a
        // multi-byte sequence.
        for (; index < limit && bytes[index] >= 0; index++) {
        }
        // valid is never set to true, so every return below with a nonzero state yields false.
        // Only a state of 0 produces true.
        boolean valid = false;
        int state;
        // When the ASCII scan already reached limit, the loop is skipped and the method falls
        // through to the final return with state 0.
        if (index < limit) {
            while (index < limit) {
                // next points at the byte after the lead. Each multi-byte branch moves index past
                // the whole sequence before continue, so the next pass starts at a fresh lead
                // byte.
                int next = index + 1;
                state = bytes[index];
                decode:
                {
                    if (state < 0) {
                        // Below -32 (0xE0) is a two-byte lead; leads under -62 (0xC2) are overlong
                        // encodings and fall through to rejection.
                        if (state < -32) {
                            if (next >= limit) {
                                // A two-byte lead as the last byte is a truncated sequence, and
                                // this returns the false held in valid.
                                return state == 0 ? true : valid;
                            }
                            // Example: the bytes 0xC3 0xA9 pass this branch. The lead -61 is at
                            // least -62 and the continuation -87 is at most -65, so index skips
                            // both bytes.
                            if (state >= -62) {
                                index = next + 1;
                                // The continuation byte must lie in 0x80..0xBF, which as a signed
                                // byte is at most -65.
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            // Three-byte lead with fewer than two bytes left; c7_2.a judges the
                            // incomplete tail.
                            if (next >= limit - 1) {
                                state = c7_2.a(bytes, next, limit);
                                return state == 0 ? true : valid;
                            }
                            int second = next + 1;
                            byte secondByte = bytes[next];
                            // After 0xE0 the second byte must be at least 0xA0 to avoid overlong
                            // forms, and after 0xED it must stay below 0xA0 to exclude UTF-16
                            // surrogates.
                            if (secondByte <= -65 && (state != -32 || secondByte >= -96) && (state != -19 || secondByte < -96)) {
                                index = second + 1;
                                if (bytes[second] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            // Four-byte lead with fewer than three bytes left; c7_2.a judges the
                            // tail.
                            if (next >= limit - 2) {
                                state = c7_2.a(bytes, next, limit);
                                return state == 0 ? true : valid;
                            }
                            int second = next + 1;
                            int secondByte = bytes[next];
                            if (secondByte <= -65) {
                                secondByte += 112;
                                // Packs the lead and second byte into one test that is zero only
                                // when the code point is in range, rejecting overlong forms and
                                // values above U+10FFFF.
                                if (secondByte + (state << 28) >> 30 == 0) {
                                    int third = second + 1;
                                    if (bytes[second] <= -65) {
                                        next = third + 1;
                                        if (bytes[third] <= -65) {
                                            // break decode leaves the labelled block with next
                                            // already past the fourth byte, so the assignment
                                            // below resumes just after the sequence.
                                            break decode;
                                        }
                                    }
                                }
                            }
                        }
                        // Any failed continuation or range check lands here and reports invalid.
                        state = -1;
                        return state == 0 ? true : valid;
                    }
                }
                // Reached for a single ASCII byte inside the loop, where next is index + 1, and
                // for a completed four-byte sequence.
                index = next;
            }
        }
        // Reached only when every sequence was complete and well formed; an empty range is valid.
        state = 0;
        return state == 0 ? true : valid;
    }

    // Adds the id to the list when it is one of ALLOWED_IDS and not present yet.
    public static void addIfAllowed(int id, ArrayList list) {
        int[] allowed = ALLOWED_IDS;
        int position = 0;
        while (true) {
            // 7 is the length of ALLOWED_IDS; -1 marks that the id is not allowed.
            if (position >= 7) {
                position = -1;
                break;
            }
            if (allowed[position] == id) {
                break;
            }
            position++;
        }
        // Keeps the list free of duplicates by skipping ids it already holds.
        if (position != -1 && !list.contains(id)) {
            list.add(Integer.valueOf(id));
        }
    }

    /**
     * When addBug is false, or the file is readable and writable, every argument goes to
     * showFolderPicker unchanged. Only the permission branch hands the call over to
     * PermissionResultHandler.
     */
    public static void ensureFileAccess(FragmentActivity activity, File file, String keyName, Function1 onAccessListener, boolean cryptFolder, List possibleKeyNames, boolean addBug) {
        // Without addBug the chooser opens at once and does not check readability first.
        if (!addBug) {
            showFolderPicker(activity, file, keyName, onAccessListener, cryptFolder, possibleKeyNames);
        } else if (file.canRead() && file.canWrite()) {
            showFolderPicker(activity, file, keyName, onAccessListener, cryptFolder, possibleKeyNames);
        } else {
            // Requests media read permission first and resumes the chooser flow from the result
            // handler.
            PermissionResultHandler onPermissionListner = new PermissionResultHandler(activity, file, keyName, onAccessListener, cryptFolder, possibleKeyNames);
            Intrinsics.checkNotNullParameter(activity, "activity");
            ArrayList permissions = new ArrayList();
            // API 33 and later replaced the broad storage permission with per-media permissions.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.READ_MEDIA_AUDIO");
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            try {
                // The permission result reaches the handler built above through an
                // RxCallbackAdapter that wraps it. The chooser flow continues only from there.
                new PermissionRequest(activity).permissions(permissions).request(new RxCallbackAdapter(2, onPermissionListner));
            } catch (Throwable th) {
                // The caught throwable is not passed to either call below and is not rethrown by
                // this method.
                ErrorReporter.instance.getClass();
                androidx.recyclerview.widget.n0_2.r();
            }
        }
    }

    /**
     * Bits 4 and 8 of i mark omitted arguments. The other bits are not examined, so storage and
     * callback are always used exactly as passed.
     */
    public static DataStoreImpl createDataStore(StorageSource storage, List list, CoroutineScope scope, Function0 callback, int i) {
        // Bit 4 means the caller passed no migration list.
        if ((i & 4) != 0) {
            list = CollectionsKt.emptyList();
        }
        // Bit 8 means no scope was given, so one is created on the io dispatcher with its own job.
        if ((i & 8) != 0) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        }
        Intrinsics.checkNotNullParameter(list, "migrations");
        // A fresh ActivityUtils takes the serializer position in the DataStoreImpl constructor,
        // and every call builds a new one.
        ActivityUtils gsonSerializer = new ActivityUtils();
        MigrationInitializer coroutineTransformer = new MigrationInitializer(list, null);
        // The whole migration list is wrapped into one initializer before the store is built.
        List migrations = CollectionsKt.listOf(coroutineTransformer);
        return new DataStoreImpl(callback, storage, migrations, gsonSerializer, scope);
    }

    /**
     * Resolves resId against the resources of the view's context. getDimensionPixelSize rounds to
     * whole pixels and gives a nonzero dimension at least one pixel.
     */
    public static int getDimenPx(int resId, View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$dimenPx");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return context.getResources().getDimensionPixelSize(resId);
    }


    /**
     * Example: with only attrRes given and the attribute resolving to 0, the fallback's Number
     * result is returned. Without a fallback, that 0 is returned as the colour.
     */
    public static int getThemeColor(Context context, Integer colorRes, Integer attrRes, Function0 fallback, int i) {
        int color;
        int resId;
        // Bits 2, 4 and 8 mark the colour resource, attribute and fallback as not passed.
        if ((i & 2) != 0) {
            colorRes = null;
        }
        if ((i & 4) != 0) {
            attrRes = null;
        }
        if ((i & 8) != 0) {
            fallback = null;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The theme attribute wins over colorRes; a resolved colour of 0 counts as missing and
        // uses the fallback.
        if (attrRes != null) {
            Resources.Theme theme = context.getTheme();
            int[] attrs = {attrRes.intValue()};
            TypedArray styledAttributes = theme.obtainStyledAttributes(attrs);
            try {
                color = styledAttributes.getColor(0, 0);
                if (color == 0 && fallback != null) {
                    color = ((Number) fallback.invoke()).intValue();
                }
            } finally {
                // The TypedArray is always recycled, even if the fallback throws.
                styledAttributes.recycle();
            }
        } else {
            if (colorRes != null) {
                resId = colorRes.intValue();
            } else {
                // With neither colorRes nor attrRes, the fallback is used when given, else the
                // colour is looked up for resource id 0.
                resId = 0;
            }
            // When colorRes is given, the fallback is never consulted, even if the resource colour
            // turns out to be 0.
            if (colorRes == null && fallback != null) {
                color = ((Number) fallback.invoke()).intValue();
            } else {
                color = ContextCompat.getColor(context, resId);
            }
        }
        return color;
    }


    /**
     * Only bit 2 of i is read, and all other bits have no effect. The volume list comes from
     * getAllStorageDirs.
     */
    public static void showStoragePicker(FragmentActivity activity, Function1 onAccessListener, int i) {
        // Bit 2 of i carries the addBug flag through to the access checks.
        boolean addBug = (i & 2) != 0;
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList allStorageDirs = getAllStorageDirs(activity);
        // More than one volume lets the user pick one from a sheet; a single volume goes straight
        // to the access check.
        if (allStorageDirs.size() > 1) {
            int noValue = SheetView.NO_VALUE;
            SheetView sheetView = AppDirectories.inflateSheetView(activity);
            SheetView.setMessageRes(sheetView, R.string.message_select_external_type, false);
            Iterator it = allStorageDirs.iterator();
            while (it.hasNext()) {
                File file = (File) it.next();
                String string = activity.getString(R.string.title_external_storage, file.getName());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Emulated storage is labelled as internal, and any other volume as external with
                // its folder name.
                boolean isEmulated = Environment.isExternalStorageEmulated(file);
                if (isEmulated) {
                    string = activity.getString(R.string.title_internal_storage);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                // Each button gets its own StorageClickListener bound to that volume. It carries
                // the same false and null arguments that the single-volume path gives
                // ensureFileAccess.
                SheetView.addButton(sheetView, string, isEmulated ? R.drawable.ic_storage_black_24dp : R.drawable.ic_sd_card_black_24dp, new StorageClickListener(activity, file, onAccessListener, false, null, addBug));
            }
            // The method returns as soon as the sheet is shown. The listener of the chosen button
            // carries the flow on.
            sheetView.showSheet(null);
            return;
        }
        if (!allStorageDirs.isEmpty()) {
            // The only volume is passed with the key name "file", cryptFolder false and no
            // possible key names.
            ensureFileAccess(activity, (File) allStorageDirs.get(0), "file", onAccessListener, false, null, addBug);
            return;
        }
        // An empty volume list is reported as a write permission error.
        String errorMessage = activity.getString(R.string.error_write_permission);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, errorMessage, 1).show();
    }

    /**
     * Each bit of mask keeps the view's current value for that side (1 left, 2 top, 4 right, 8
     * bottom); setPadding runs only on change.
     */
    public static void setPaddingKeep(View view, int left, int top, int right, int bottom, int mask) {
        // Example: mask 5 keeps the view's left and right padding and applies the given top and
        // bottom.
        if ((mask & 1) != 0) {
            left = view != null ? view.getPaddingLeft() : 0;
        }
        if ((mask & 2) != 0) {
            top = view != null ? view.getPaddingTop() : 0;
        }
        if ((mask & 4) != 0) {
            right = view != null ? view.getPaddingRight() : 0;
        }
        if ((mask & 8) != 0) {
            bottom = view != null ? view.getPaddingBottom() : 0;
        }
        // With a null view every kept side becomes 0 and setPadding is skipped entirely, so a null
        // view is a no-op.
        if ((view == null || left != view.getPaddingLeft() || top != view.getPaddingTop() || right != view.getPaddingRight() || bottom != view.getPaddingBottom()) && view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Returns true only when exactly one signer exists and the first certificate of its chain
     * hashes to an accepted digest. Failures to read the certificates become
     * GeneralSecurityException with the cause attached.
     */
    public static boolean verifySignature(File file) throws GeneralSecurityException {
        X509Certificate[][] certificates;
        String pathToFile = file.getAbsolutePath();
        try {
            certificates = ApkSignatures.readCertificates(pathToFile);
        } catch (x6_2 e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e2) {
            throw new GeneralSecurityException("Failed to verify signatures", e2);
        }
        // Exactly one signer is accepted, and any number other than one is rejected.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of that signer's chain is hashed.
        Certificate certificate = certificates[0][0];
        // SHA-256 support is required on every Java platform, so this lookup does not fail in
        // practice.
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        byte[] digest = instance.digest(certificate.getEncoded());
        if (Arrays.equals(RELEASE_SIGNATURE, digest)) {
            return true;
        }
        // Non-user builds also accept the secondary certificate.
        if (!"user".equals(Build.TYPE) && Arrays.equals(SECONDARY_SIGNATURE, digest)) {
            return true;
        }
        return false;
    }

    /**
     * Adds no bytes, so this implementation leaves any digest built through DigestUpdater
     * unchanged.
     */
    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Object convert(Object obj) {
        return obj.toString();
    }

    /**
     * This accessor and the other two webkit boundary accessors below always throw
     * UnsupportedOperationException. None of them returns a provider object.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public SeekInfo createSeekInfo() {
        // The duration is the C.TIME_UNSET sentinel used by media libraries, so the source reports
        // itself as unseekable with unknown length.
        return new UnseekableInfo(-9223372036854775807L);
    }

    /**
     * Returns null for every pair of arguments, so callers never receive a property value from
     * this lookup.
     */
    @Override
    public String lookup(String str, String str2) {
        return null;
    }

    @Override
    public Object parse(JsonValueReader reader, float multiplier) throws JsonParseException {
        // Scales before rounding, so 1.4 with a multiplier of 2 gives 3, not 2.
        return Math.round(JsonValues.readFloat(reader) * multiplier);
    }

    @Override
    public String[] getFeatures() {
        return EMPTY_STRINGS;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Identity transform: the request options are ignored and the same RenderResult instance is
     * returned.
     */
    @Override
    public RenderResult transform(RenderResult renderResult, RequestOptions requestOptions) {
        return renderResult;
    }

    /**
     * No-op, which matches the unseekable info returned by createSeekInfo.
     */
    @Override
    public void startSeek(long position) {
    }

    @Override
    public long read(InputSource input) {
        // -1 signals that nothing was read from the input.
        return -1L;
    }

    /**
     * Casts the registry to JsonEncoderBuilder, so any other EncoderRegistry implementation throws
     * ClassCastException before anything is registered.
     */
    public void configure(EncoderRegistry registry) {
        events.LogBatchEncoder batchEncoder = events.LogBatchEncoder.INSTANCE;
        // Each interface and its implementation class share one encoder, so either runtime type
        // serialises the same way.
        JsonEncoderBuilder builder = (JsonEncoderBuilder) registry;
        builder.register(events.LogBatch.class, batchEncoder);
        builder.register(events.LogBatchImpl.class, batchEncoder);
        events.LogRequestDataEncoder requestEncoder = events.LogRequestDataEncoder.INSTANCE;
        builder.register(events.LogRequestData.class, requestEncoder);
        builder.register(events.LogRequestDataImpl.class, requestEncoder);
        events.ClientDetailsEncoder clientEncoder = events.ClientDetailsEncoder.INSTANCE;
        builder.register(events.ClientDetails.class, clientEncoder);
        builder.register(events.ClientDetailsImpl.class, clientEncoder);
        events.AndroidDetailsEncoder androidEncoder = events.AndroidDetailsEncoder.INSTANCE;
        builder.register(events.AndroidDetails.class, androidEncoder);
        builder.register(events.AndroidDetailsImpl.class, androidEncoder);
        events.EventRecordEncoder eventEncoder = events.EventRecordEncoder.INSTANCE;
        builder.register(events.EventRecord.class, eventEncoder);
        builder.register(events.EventRecordImpl.class, eventEncoder);
        events.NetworkDetailsEncoder networkEncoder = events.NetworkDetailsEncoder.INSTANCE;
        builder.register(events.NetworkDetails.class, networkEncoder);
        builder.register(events.NetworkDetailsImpl.class, networkEncoder);
    }

    /**
     * holder.first must be a RoundedDrawable and holder.second a CardContainer. The first half
     * syncs the drawable with the container flags, and the second half recomputes the shadow
     * insets from the values just written.
     */
    public void updateCardPadding(ValueHolder holder, float maxElevation) {
        RoundedDrawable background = (RoundedDrawable) holder.first;
        boolean useCompatPadding = ((CardContainer) holder.second).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardContainer) holder.second).getPreventCornerOverlap();
        // Writes the drawable and recomputes bounds only when a value changed, which avoids
        // needless invalidation.
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding the card leaves shadows to the platform and gets no inset.
        if (!((CardContainer) holder.second).getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // Reads the padding back from the drawable. It now equals maxElevation because the block
        // above set it whenever it differed.
        RoundedDrawable drawable = (RoundedDrawable) holder.first;
        float elevation = drawable.padding;
        float radius = drawable.radius;
        float horizontalPadding;
        if (((CardContainer) holder.second).getPreventCornerOverlap()) {
            // Corner overlap prevention adds the part of the radius outside the 45-degree inset;
            // for example radius 8 and elevation 2 gives (1-0.7071)*8+2 ≈ 4.34, rounded up to 5.
            horizontalPadding = (float) ((1.0d - ShadowMath.COS_45) * radius + elevation);
        } else {
            int shadowOffset = ShadowMath.SHADOW_OFFSET;
            horizontalPadding = elevation;
        }
        // Rounded up so the shadow is never clipped by a fractional pixel.
        int horizontal = (int) Math.ceil(horizontalPadding);
        // The vertical padding comes from ShadowMath and is also rounded up. Left and right share
        // one value, and top and bottom share the other.
        int vertical = (int) Math.ceil(ShadowMath.calculateVerticalPadding(elevation, radius, ((CardContainer) holder.second).getPreventCornerOverlap()));
        holder.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public Object zza() {
        List flags = FeatureFlags.ALL;
        ((l7_2) j7_2.P.zza()).getClass();
        return ((Long) l7_2.p.b()).longValue();
    }
}

// Not-built remainder of the merged class app.bridge.TypedWrapper: the library internals (fonts,
// insets, content info, Glide pools and transforms, ad-SDK caches and view snapshots); the constructor
// (Object, int) and notifyProgress, the lyric pickers' inverse listener, are in src/main/java.
package app.bridge;

import android.app.UiModeManager;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.e0_2;
import android.support.v4.media.session.j0_2;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.o0_2;
import androidx.appcompat.widget.ViewUtils;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.ads.ComponentRuntime;
import app.ads3.AdSessionRecord;
import app.ads3.CallbackRegistry;
import app.ads3.DeviceCategorySwitch;
import app.ads3.MeasurementState;
import app.ads3.ViewSnapshotter;
import app.ads3.ViewState;
import app.ads3.ViewTreeWalker;
import app.ads3.VisitCallback;
import app.concurrent.DelegatingExecutorService;
import app.databinding.LyricEditorFragmentBinding;
import app.databinding.TimeSettingBinding;
import app.lyric.LyricLineItem;
import app.support.ResponseResult;
import app.support.ResponseWithItems;
import app.support.ResultListener;
import app.text.indent.JobListener;
import app.text.indent.LoadJob;
import app.text.indent.PlayerDefaults;
import app.text.indent.RenderResult;
import app.transform.RequestTransformer;

import arrays.BufferPool;

import cache.DigestHolder;

import callbacks.DiagnosticsListener;
import callbacks.ProgressListener;

import collection.CompactMap;

import compat.Api28Helper;
import compat.BaseHelper;

import content.ContextColors;

import kotlinx.coroutines.CompletableDeferred;

import diagnostics.ThreadChecks;

import drawable.LazyDrawableResult;

import events.ActionEvent;

import factory.PoolFactory;

import fonts.FontEntry;
import fonts.FontQuery;
import fonts.ProviderQuery;

import graphics.FontStyleReader;
import graphics.InsetValues;

import handlers.ValueConsumer;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import modes.RequestMode;

import org.json.JSONException;
import org.json.JSONObject;

import pooling.ObjectPool;

import requests.FragmentTreeNode;
import requests.RequestFragment;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import utils.ActivityUtils;

import v4.ConverterEntry;
import v4.RequestOptions;

import viewsupport.ContentInfoAccess;
import viewsupport.ContentInfoSource;
import viewsupport.InsetsBuilderImpl;
import viewsupport.InsetsListener;
import viewsupport.InsetsSnapshot;
import viewsupport.KeyboardControllerApi30;
import viewsupport.KeyboardControllerLegacy;
import viewsupport.ViewApi21;
import viewsupport.ViewApi23;
import viewsupport.ViewInsetsSupport;
import kotlin.jvm.internal.Intrinsics;

/**
 * One wrapper serves many unrelated interfaces; the payload's class is fixed by type, and each
 * method casts payload to the class it expects, so calling a method not matching the constructor's
 * type fails with ClassCastException.
 */
public final class TypedWrapper implements InsetsListener, ContentInfoSource, FontStyleReader, ProviderQuery, ContentInfoAccess, DiagnosticsListener, ValueConsumer, ResultListener, PoolFactory, ConverterEntry, RequestTransformer, FragmentTreeNode, ViewSnapshotter, ProgressListener {
    // Selects which behaviour applies to the wrapped payload.
    public final int type;
    /**
     * Each method casts this object to the class it needs. It is final and set once by a
     * constructor, so the type chosen at construction decides which methods can work.
     */
    public final Object payload;

    /**
     * Generic constructor: the caller must pair value with the kind whose methods will later cast
     * it.
     */
    public TypedWrapper(Object value, int kind) {
        super();
        // The kind is stored exactly as given, with no check against the value's class; a wrong
        // pairing only shows up later as a ClassCastException.
        type = kind;
        payload = value;
    }

    /**
     * Type 7 holds an unstable provider client, which may be null when no provider matches the
     * uri; queryProvider and close both tolerate that null.
     */
    public TypedWrapper(Context context, Uri uri) {
        super();
        type = 7;

        // An unstable client lets a crash of the provider's process surface as a RemoteException
        // on a call, which queryProvider catches, instead of ending this process.
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);

        payload = client;
    }

    /**
     * The single signature set becomes the one certificate list of the query, so the font provider
     * must be signed with all of these signatures together.
     */
    public final FontQuery buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;

        // The payload must be an ActivityUtils; a package that is not installed surfaces as the
        // NameNotFoundException this method declares.
        Signature[] signatures = ((ActivityUtils) payload).getSignatures(packageManager, packageName);

        ArrayList<byte[]> byteList = new ArrayList<>();
        // Signature order is kept, so the certificate list lists the bytes in the order the
        // package manager returned them.
        for (Signature signature : signatures) {
            byteList.add(signature.toByteArray());
        }

        // The query string is fixed, so this wrapper only ever builds requests for that one font;
        // authority and package come unchanged from the provider info.
        return new FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(byteList));
    }

    /**
     * The returned set is sized like the descendants but nothing is added to it, so the result is
     * always empty; the loop only casts each element, throwing if one is not a RequestFragment.
     */
    @Override
    public final Set collectKeys() {
        Set source = ((RequestFragment) payload).getDescendants();
        // The capacity comes from the descendant count, so sizing the set costs nothing even
        // though it stays empty.
        HashSet result = new HashSet<>(source.size());

        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            RequestFragment fragment = (RequestFragment) iterator.next();
            fragment.getClass();
        }

        return result;
    }

    /**
     * A plain file at the cache path is deleted first, because mkdirs cannot create a directory
     * over an existing file.
     */
    public final File getNetworkCacheDir() {
        ActionEvent actionEvent = (ActionEvent) payload;

        // The payload must be an ActionEvent whose value is a Context; the directory sits under
        // that context's cache directory.
        File result = new File(((Context) actionEvent.value).getCacheDir(), "lottie_network_cache");
        if (result.isFile()) {
            result.delete();
        }

        if (!result.exists()) {
            // The result of mkdirs is not checked; if it fails, saveToCache meets the failure as
            // an IOException when it opens its output file.
            result.mkdirs();
        }

        return result;
    }

    public TypedWrapper(ViewGroup viewGroup) {
        super();
        type = 14;
        // Type 14 keeps the group's overlay, not the group itself.
        this.payload = viewGroup.getOverlay();
    }

    public TypedWrapper(Resources resources) {
        super();
        type = 23;
        // Type 23 keeps the resources that transform hands to each LazyDrawableResult.
        this.payload = resources;
    }

    /**
     * Type 19 builds a load job from the runtime's fields; every other type yields a fresh SHA-256
     * digest holder.
     */
    @Override
    public final Object createDelegate() {
        switch (this.type) {
            case 19:
                // Each runtime field is cast to the parameter type LoadJob expects, so a runtime
                // holding other types fails here with ClassCastException.
                ComponentRuntime componentRuntime = (ComponentRuntime) this.payload;
                return new LoadJob(
                        (DelegatingExecutorService) componentRuntime.dependencies,
                        (DelegatingExecutorService) componentRuntime.connection,
                        (DelegatingExecutorService) componentRuntime.uri,
                        (DelegatingExecutorService) componentRuntime.backgroundService,
                        (JobListener) componentRuntime.state,
                        (PlayerDefaults) componentRuntime.executor,
                        (ObjectPool) componentRuntime.random
                );
            default:
                try {
                    // A new MessageDigest is made on every call because a digest keeps running
                    // state; sharing one between holders would mix their inputs.
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform is required to provide SHA-256, so this is not expected
                    // to be reached.
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Type 12 picks the helper for API 28 and later once, at construction.
     */
    public TypedWrapper() {
        super();

        type = 12;

        // The API level is read only here; the chosen helper stays for the life of this wrapper.
        payload = Build.VERSION.SDK_INT >= 28 ? new Api28Helper() : new BaseHelper();
    }

    public final MediaMetadataCompat toMediaMetadata() {
        // Builds metadata from the payload bundle, so this pairs with the constructors that make a
        // Bundle payload, the MediaMetadataCompat one and the int one for values other than 3 and
        // 29.
        return new MediaMetadataCompat(((Bundle) this.payload));
    }

    @Override
    public final RenderResult transform(RenderResult renderResult, RequestOptions requestOptions) {
        Resources resources = (Resources) payload;
        // A null input yields null instead of a wrapper; otherwise the drawable result is wrapped
        // together with the payload resources.
        return renderResult == null ? null : new LazyDrawableResult(resources, renderResult);
    }

    /**
     * Accepts only "data:image...;base64,<payload>"; anything else throws
     * IllegalArgumentException, as does bad base64 in the payload.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        // The prefix test is case-sensitive. Example: "data:image/png;base64,iVBO" passes here;
        // the comma is at index 21; the header "data:image/png;base64" ends with ";base64", so
        // only "iVBO" is decoded.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            // 44 is the code of ','; the first comma ends the header.
            int commaIndex = dataUrl.indexOf(44);
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                // Flag 0 is the default Base64 mode; everything after the first comma is decoded,
                // and the stream reads from the decoded array.
                byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
                return new ByteArrayInputStream(bytes);
            }
        }
    }

    /**
     * Builds "lottie_cache_" + key + suffix, with non-word characters stripped from key; a
     * temporary file gets ".temp" joined to the extension.
     */
    public static String buildCacheFileName(String key, AdSchedule extension, boolean temporary) {
        String suffix = extension.extension;
        if (temporary) {
            suffix = android.support.v4.media.d_2.l(".temp", suffix);
        }

        key = key.replaceAll("\\W+", "");
        // Keeps the whole name within a length budget: with a 5-character suffix, keys over 237
        // characters are replaced by their 32-digit hex MD5.
        int maxLength = 242 - suffix.length();
        if (key.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, truncation to the budget keeps the name length bounded instead.
                key = key.substring(0, maxLength);
                return android.support.v4.media.d_2.m("lottie_cache_", key, suffix);
            }

            // After the stripping above only ASCII characters remain, so the default charset of
            // getBytes does not change the bytes that are hashed.
            byte[] hash = digest.digest(key.getBytes());
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < hash.length; ++i) {
                // For a Byte argument the formatter prints negative values as their unsigned form,
                // so every byte gives exactly two digits and the 16-byte MD5 gives 32.
                builder.append(String.format("%02x", hash[i]));
            }

            // The hashed key replaces the stripped key only on this long path; shorter keys keep
            // their stripped text.
            key = builder.toString();
        }

        return android.support.v4.media.d_2.m("lottie_cache_", key, suffix);
    }

    /**
     * Known metadata keys must be declared as bitmap keys (2); unknown keys are accepted without a
     * check.
     */
    public final void putBitmap(String key, Bitmap bitmap) {
        CompactMap keyTypes = MediaMetadataCompat.R;
        if (keyTypes.containsKey(key)) {
            // containsKey has just passed, so the lookup finds the declared Integer type code,
            // which is then unboxed and compared.
            int keyType = (Integer) keyTypes.getOrDefault(key, null);
            if (keyType != 2) {
                throw new IllegalArgumentException(android.support.v4.media.d_2.m("The ", key, " key cannot be used to put a Bitmap"));
            }
        }

        ((Bundle) this.payload).putParcelable(key, bitmap);
    }

    /**
     * Known keys must be declared as text keys (1); unknown keys are stored unchecked.
     */
    public final void putString(String key, String value) {
        CompactMap keyTypes = MediaMetadataCompat.R;
        if (keyTypes.containsKey(key)) {
            // As in putBitmap, the type code is read only for keys present in the map.
            int keyType = (Integer) keyTypes.getOrDefault(key, null);
            if (keyType != 1) {
                throw new IllegalArgumentException(android.support.v4.media.d_2.m("The ", key, " key cannot be used to put a String"));
            }
        }

        ((Bundle) this.payload).putCharSequence(key, value);
    }

    /**
     * Writes to the temporary name; both streams are closed on every path, including when a read
     * or write throws.
     */
    public final File saveToCache(String key, InputStream input, AdSchedule extension) throws IOException {
        // The temporary flag gives a name separate from the final cache name for the same key and
        // extension.
        String fileName = buildCacheFileName(key, extension, true);
        // getNetworkCacheDir also creates the directory, so this needs the same ActionEvent
        // payload and always writes into an existing directory unless mkdirs failed.
        File file = new File(this.getNetworkCacheDir(), fileName);

        try {
            OutputStream output = new FileOutputStream(file);

            try {
                // Data is copied in 1024-byte chunks; only the count actually read is written, so
                // a short final read adds no stale bytes.
                byte[] buffer = new byte[1024];

                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        // Flushing happens once, at end of input, before the output is closed.
                        output.flush();
                        break;
                    }

                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
            }

            // The returned file still carries the temporary name.
            return file;
        } finally {
            // The input is closed here on success too, so the caller must not read from it
            // afterwards.
            input.close();
        }
    }

    @Override
    public final JSONObject snapshot(View view) {
        // Reports noOutputDevice as true only when the mapped category comes out as 1; an absent
        // UiModeManager is treated like a non-television mode.
        JSONObject state = ViewState.createState(0, 0, 0, 0);
        UiModeManager uiModeManager = Intrinsics.uiModeManager;
        int mode;
        if (uiModeManager != null) {
            mode = uiModeManager.getCurrentModeType();
            // Mode 1 maps to 2, mode 4 to 1 and all others to 3; only the 1 result takes the
            // stored device category, the rest become 2.
            if (mode == 1) {
                mode = 2;
            } else if (mode != 4) {
                mode = 3;
            } else {
                mode = 1;
            }
        } else {
            mode = 3;
        }

        // Example: a mode of 4 becomes 1 and then takes MeasurementState.deviceCategory, while a
        // mode of 1 becomes 2 and then, like every other result, 2 again.
        if (mode == 1) {
            mode = MeasurementState.deviceCategory;
        } else {
            mode = 2;
        }

        mode = DeviceCategorySwitch.map[RequestMode.ordinal(mode)];
        boolean noOutputDevice;
        if (mode != 1) {
            noOutputDevice = false;
        } else {
            noOutputDevice = true;
        }

        // On both paths the same state object is returned, so a failed put leaves it without the
        // flag, and the error is only logged.
        try {
            state.put("noOutputDevice", noOutputDevice);
            return state;
        } catch (JSONException e) {
            MeasurementState.logError("Error with setting output device status", e);
            return state;
        }
    }

    @Override
    public final int getCount(Object value) {
        // Reads from the argument, not the payload, so it works whatever the wrapper's type; an
        // argument that is not a FontEntry throws ClassCastException.
        return ((FontEntry) value).count;
    }

    @Override
    public final boolean isFlagSet(Object value) {
        // Like getCount, this depends only on the argument.
        return ((FontEntry) value).flag;
    }

    /**
     * Moves the top system inset onto the action-mode view's margins and maintains a status guard
     * view under it; when the guard shows and the delegate does not keep the inset, the top inset
     * is consumed before dispatch.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // The incoming top is kept so that new insets are built at the end only when newTop has
        // been changed.
        int originalTop = insets.getTop();
        o0_2 delegate = (o0_2) this.payload;
        int newTop = insets.getTop();
        // When j0_3 is null or its params carry no margins, no margin or view is touched and
        // showStatusGuard stays false.
        View actionModeView = delegate.j0_3;
        boolean showStatusGuard;
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.j0_3.getLayoutParams();
            boolean shown = delegate.j0_3.isShown();
            boolean marginsChanged;
            if (shown) {
                // The rects are created once and reused on every later inset pass.
                if (delegate.R0 == null) {
                    delegate.R0 = new Rect();
                    delegate.S0 = new Rect();
                }

                Rect insetsRect = delegate.R0;
                Rect localInsets = delegate.S0;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                // From here on the margins come from insetsRect as it stands after this call, not
                // from the raw insets.
                ViewUtils.computeFitSystemWindows(delegate.p0, insetsRect, localInsets);
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecor = delegate.p0;
                WeakHashMap viewMap = ViewInsetsSupport.viewMap;
                InsetsSnapshot rootInsets;
                // The root insets give the guard's side margins; when they are null both side
                // margins become 0.
                if (Build.VERSION.SDK_INT >= 23) {
                    rootInsets = ViewApi23.getRootInsets(subDecor);
                } else {
                    rootInsets = ViewApi21.getRootInsets(subDecor);
                }

                int insetLeft;
                if (rootInsets == null) {
                    insetLeft = 0;
                } else {
                    insetLeft = rootInsets.getLeft();
                }

                int insetRight;
                if (rootInsets == null) {
                    insetRight = 0;
                } else {
                    insetRight = rootInsets.getRight();
                }

                // Layout params are set again only when a margin changed, avoiding a needless
                // relayout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }

                Context context = delegate.Y;
                // The guard is created on the first positive top inset, hidden, full width, as
                // tall as the top margin and anchored top-left, inset by the root's side insets.
                if (top > 0 && delegate.r0 == null) {
                    delegate.r0 = new View(context);
                    delegate.r0.setVisibility(8);
                    // -1 is MATCH_PARENT for the width; the height copies the top margin just set
                    // on j0_3, so the guard covers exactly that top inset.
                    FrameLayout.LayoutParams guardLayoutParams = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    guardLayoutParams.leftMargin = insetLeft;
                    guardLayoutParams.rightMargin = insetRight;
                    // Index -1 appends the guard as the last child of p0, so it is drawn over the
                    // earlier children.
                    delegate.p0.addView(delegate.r0, -1, guardLayoutParams);
                } else {
                    View existingGuard = delegate.r0;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // An existing guard is resized only when its height or side margins
                        // differ.
                        if (height != topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = insetLeft;
                            guardParams.rightMargin = insetRight;
                            delegate.r0.setLayoutParams(guardParams);
                        }
                    }
                }

                View currentGuard = delegate.r0;
                showStatusGuard = currentGuard != null;

                // Visibility 0 is VISIBLE, so the colour is chosen only on a pass where the guard
                // is not yet showing, before the visibility update below shows it.
                if (showStatusGuard && currentGuard.getVisibility() != 0) {
                    View guard = delegate.r0;
                    // Light status bar flag picks the light guard colour.
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ContextColors.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ContextColors.getColor(context, R.color.abc_decor_view_status_guard));
                }

                // Example: top inset 63 with a guard present and w0 false gives newTop 0, which
                // differs from originalTop 63, so insets with top 0 are built below.
                if (!delegate.w0 && showStatusGuard) {
                    newTop = 0;
                }
            } else {
                // When the action-mode view is hidden only its top margin is reset; side margins
                // stay.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    marginsChanged = true;
                } else {
                    marginsChanged = false;
                }

                showStatusGuard = false;
            }

            if (marginsChanged) {
                delegate.j0_3.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }

        // Visibility is applied after every branch, so the guard is hidden whenever the
        // action-mode view is absent or hidden.
        View statusGuard = delegate.r0;
        if (statusGuard != null) {
            // 0 shows the guard and 8 removes it from layout.
            statusGuard.setVisibility(showStatusGuard ? 0 : 8);
        }

        InsetsSnapshot result;
        // New insets are built only if the top changed; otherwise the same object is dispatched.
        if (originalTop != newTop) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();
            e0_2 builder = new e0_2(insets);
            // Only the top changes; left, right and bottom are copied from the incoming insets.
            InsetValues values = InsetValues.of(left, newTop, right, bottom);
            ((InsetsBuilderImpl) builder.O).setSystemWindowInsets(values);
            result = builder.i();
        } else {
            result = insets;
        }

        // The result is dispatched to the given view, whether it is the original object or the
        // rebuilt one.
        return ViewInsetsSupport.dispatchApplyInsets(view, result);
    }

    public TypedWrapper(View view) {
        super();
        type = 9;
        int version = Build.VERSION.SDK_INT;
        if (version >= 30) {
            // API 30 and later get the controller for that level; the choice is fixed at
            // construction.
            payload = new KeyboardControllerApi30(view);
        } else {
            payload = new KeyboardControllerLegacy(view);
        }
    }

    @Override
    public final boolean writeStreamToFile(Object o, File file, RequestOptions options) {
        InputStream is = (InputStream) o;
        BufferPool pool = (BufferPool) payload;
        // A 64 KB buffer is borrowed from the pool payload and returned in finally, so it goes
        // back to the pool on every path.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            int read;

            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closed here so a failing close counts as failure; the second close in finally only
            // covers the error path.
            os.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is DEBUG, so the failure is logged only when debug logging is enabled for
            // this tag; the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    //nothing
                }
            }
            // The input stream is never closed here; it stays with the caller.
            pool.put(buffer);
        }
        // False covers any IOException, including failing to open the file, writing, or the first
        // close.
        return success;
    }

    /**
     * Type 8 requires a non-null ContentInfo; the getters below read it directly.
     */
    public TypedWrapper(ContentInfo obj) {
        super();
        type = 8;
        Objects.requireNonNull(obj);
        payload = (ContentInfo) obj;
    }

    @Override
    public final ClipData getClip2() {
        // These getters forward straight to the platform ContentInfo, a class present from API 31.
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) payload;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) payload).getSource();
    }

    @Override
    public final void populate(View root, JSONObject data, VisitCallback generator, boolean activeOnly, boolean elevation) {
        // Holds distinct root views, kept in ascending z order by the insertion below.
        ArrayList holders = new ArrayList<>();
        // Without a registry instance the list stays empty and the loop at the end visits nothing.
        CallbackRegistry registry = CallbackRegistry.INSTANCE;
        if (registry != null) {
            Collection snapshots = registry.getItems();
            // Identity map so each root is kept once even if views compare equal.
            IdentityHashMap seenRoots = new IdentityHashMap<>(snapshots.size() * 2 + 3);
            for (AdSessionRecord holder : (Collection<AdSessionRecord>) snapshots) {
                View view = (View) holder.viewRef.get();
                // A view whose weak reference has been cleared is skipped.
                if (view == null) {
                    continue;
                }

                // Visible only when attached, shown and no ancestor is fully transparent.
                boolean visible = false;
                if (view.isAttachedToWindow() && view.isShown()) {
                    visible = true;
                    View current = view;
                    while (current != null) {
                        // Only alpha exactly 0 hides a view; an ancestor at 0.01 still counts as
                        // visible.
                        if (current.getAlpha() == 0.0F) {
                            visible = false;
                            break;
                        }

                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            current = null;
                        }
                    }
                }

                if (visible) {
                    View rootView = view.getRootView();
                    if (rootView != null && !seenRoots.containsKey(rootView)) {
                        seenRoots.put(rootView, rootView);
                        float rootZ = rootView.getZ();
                        // Keep the roots ordered by their z value.
                        int index = holders.size();
                        // Insertion after any roots of equal z keeps ties in discovery order.
                        while (index > 0 && ((View) holders.get(index - 1)).getZ() > rootZ) {
                            // Example: roots with z [0, 2, 2] and a new root at z 1 move index
                            // from 3 to 1, giving [0, 1, 2, 2]; a new root at z 2 stops at 4 and
                            // is appended after the equal ones.
                            index--;
                        }

                        holders.add(index, rootView);
                    }
                }
            }
        }

        for (View rootView : (ArrayList<View>) holders) {
            // Each root is walked in ascending z with the payload as the snapshotter, so the
            // payload must be a ViewSnapshotter and generator a ViewTreeWalker.
            ViewSnapshotter snapshotter = (ViewSnapshotter) this.payload;
            ((ViewTreeWalker) generator).visit(rootView, snapshotter, data, elevation);
        }
    }

    @Override
    public final void close() {
        // The payload is null when the Context and Uri constructor found no provider, and then
        // nothing is released.
        Object provider = this.payload;
        if (provider != null) {
            ((ContentProviderClient) provider).release();
        }
    }

    /**
     * Type 3 gets a deque, type 29 a list, and every other value a Bundle.
     */
    public TypedWrapper(int value) {
        super();
        type = value;
        if (value != 3) {
            if (value != 29) {
                // Every other value, including types never used with a Bundle, gets a fresh
                // Bundle.
                payload = new Bundle();
                return;
            }
            payload = new ArrayList<>();
            return;
        }
        payload = new ArrayDeque<>();
    }

    /**
     * Copies the metadata's bundle so later puts do not change the source metadata.
     */
    public TypedWrapper(MediaMetadataCompat metadata) {
        super();
        type = 1;
        this.payload = new Bundle(metadata.O);
        j0_2.a((Bundle) payload);
    }

    @Override
    public final void flushLogs() {
        // Uses only the shared diagnostics, not the payload, so it works whatever the wrapper's
        // type.
        ThreadChecks.DIAGNOSTICS.flushLogs();
    }

    @Override
    public final void forwardResult(int code, Object data) {
        // Forwards to the shared diagnostics before setting the receiver's result code.
        ThreadChecks.DIAGNOSTICS.forwardResult(code, data);
        ((ProfileInstallReceiver) this.payload).setResultCode(code);
    }

    /**
     * Returns null when no provider client was obtained or the remote call fails.
     */
    @Override
    public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient provider = (ContentProviderClient) this.payload;
        if (provider == null) {
            return null;
        } else {
            try {
                // The selection has exactly one placeholder, so selectionArgs must hold one value;
                // no sort order or cancellation signal is passed.
                return provider.query(uri, projection, "query = ?", selectionArgs, null, null);
            } catch (RemoteException e) {
                // A dead provider process reaches here as a RemoteException from the unstable
                // client, giving null instead of a crash.
                Log.w("FontsProvider", "Unable to query the content provider", e);
                return null;
            }
        }
    }

    /**
     * Always throws; the call before it is expected to throw first, and throw null otherwise ends
     * in a NullPointerException.
     */
    @Override
    public final void failWithObject(Object object) {
        android.support.v4.media.d_2.r(object);
        throw null;
    }

    @Override
    public final void failWithValue(Object object) {
        android.support.v4.media.d_2.r(object);
        throw null;
    }

    @Override
    public final String toString() {
        int i = this.type;
        Object obj = this.payload;
        // Only types 8 and 24 describe their payload; every other type prints the default Object
        // form.
        switch (i) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) obj) + "}";
            case 24:
                // Type 24 expects a RequestFragment payload; any other payload with this type
                // throws ClassCastException here.
                return super.toString() + "{fragment=" + ((RequestFragment) obj) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Completes the deferred value with the result and its items; none of the arguments may be
     * null.
     */
    public final void resolveDeferred(ResponseResult result, List list) {
        CompletableDeferred deferred = (CompletableDeferred) this.payload;
        // The label names the payload in the exception message if the deferred is null.
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNull(result);
        Intrinsics.checkNotNull(list);
        // Pairs the result with its items so the waiting side receives both in one value.
        ResponseWithItems callback = new ResponseWithItems(result, list);
        // A deferred that is already complete keeps its first value, so a second call does
        // nothing.
        deferred.complete(callback);
    }
}

// Not-built remainder of the merged class app.media.CallbackAdapter: the ad-SDK, Gson and Cronet callbacks, whose libraries are not in the build; the tag-search mapping (apply: first match of a search, zip of the two searches) is built from src/main/java/app/media/CallbackAdapter.java.
package app.media;

import android.app.UiModeManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import com.code.data.entities.MediaEntity;
import com.google.android.gms.internal.ads.zi0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jc.AdRequest$Builder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import pc.c2_2;
import kotlin.Pair;
import io.reactivex.rxjava3.functions.Function;

/**
 * Implements several unrelated callback interfaces in one class. Each method casts target to the
 * type it needs, so an instance works only for the methods that match the object it was built
 * with.
 */
public final class CallbackAdapter implements Function, xe.e_2, xe.d_2, xe.b_2, com.google.gson.internal.m_2, ii.b_2, jm.b_2, jc.n_2,
        org.chromium.net.c_2 {
    /**
     * Selects a branch only in onAdLoaded, where 3 is the sole distinct case; the other methods
     * ignore it.
     */
    public int mode;
    public final Object target;

    public CallbackAdapter(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Builds a JSON state object and sets noOutputDevice from the device's UI mode; the view
     * argument is not read.
     */
    @Override
    public final JSONObject a(View viewN) {
        boolean noOutputDevice = false;
        JSONObject obj2 = ki.b_2.a(0, 0, 0, 0);
        UiModeManager x2 = com.bumptech.glide.d_2.i;
        int audioOutput = 3;
        // UI mode type 4 (television) sets 1 and type 1 (normal) sets 2; any other type, or a
        // missing UiModeManager, leaves 3.
        if (x2 != null) {
            int currentModeType = x2.getCurrentModeType();
            if (currentModeType != 1) {
                if (currentModeType == 4) {
                    audioOutput = 1;
                }
            } else {
                audioOutput = 2;
            }
        }
        // Only the television case takes the stored value from com.bumptech.glide.e_2; every other
        // case collapses to 2 before the table lookup.
        if (audioOutput == 1) {
            audioOutput = com.bumptech.glide.e_2.n;
        } else {
            audioOutput = 2;
        }
        switch (ki.a_2.a[t.h_2.c(audioOutput)]) {
            case 1:
                noOutputDevice = true;
                break;
            case 2:
                break;
        }
        // A JSONException is logged, and the object is still returned without the noOutputDevice
        // key.
        try {
            obj2.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e2) {
            s4.a_2.a("Error with setting output device status", e2);
        }

        return obj2;
    }

    /**
     * Collects the distinct root views of the views held by the registry's sessions, keeps only
     * the visible ones, and passes each to processor once, from lowest to highest Z. flag is not
     * read.
     */
    @Override
    public final void b(final View view, final JSONObject jsonObject, final ii.a_2 processor, final boolean flag, final boolean forwardedFlag) {
        final ArrayList<View> list = new ArrayList<>();
        final hi.c_2 registry = hi.c_2.c;
        if (registry != null) {
            final Collection adSessions = registry.a();
            // Keyed by identity so that a root shared by several sessions is processed only once;
            // the capacity is sized from the session count.
            final IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<>(adSessions.size() * 2 + 3);
            for (final fi.j_2 session : (Collection<fi.j_2>) adSessions) {
                final View adView = (View) session.d.get();
                // Sessions whose view reference has been cleared are skipped.
                if (adView == null) {
                    continue;
                }
                int visible;
                visibility: {
                    // A view that is detached or not shown counts as invisible without walking its
                    // ancestors.
                    if (adView.isAttachedToWindow() && adView.isShown()) {
                        View parent = adView;
                        // The view counts as visible unless it or an ancestor is fully transparent
                        while (true) {
                            if (parent == null) {
                                visible = 1;
                                break visibility;
                            }
                            if (parent.getAlpha() == 0.0f) {
                                break;
                            }
                            final ViewParent parent2 = parent.getParent();
                            if (parent2 instanceof View) {
                                parent = (View) parent2;
                                continue;
                            }
                            // Reaching a parent that is not a View ends the walk with the view
                            // counted as visible.
                            parent = null;
                        }
                    }
                    visible = 0;
                }
                if (visible == 0) {
                    continue;
                }
                final View rootView = adView.getRootView();
                if (rootView == null || identityHashMap.containsKey(rootView)) {
                    continue;
                }
                identityHashMap.put(rootView, rootView);
                final float z2 = rootView.getZ();
                // Keep the root views ordered by elevation
                int index = list.size();
                while (index > 0) {
                    final int previous = index - 1;
                    // Stopping on an equal Z keeps insertion order among ties. Example: roots with
                    // Z 4, 1, 4 end up ordered as 1, the first 4, then the second 4.
                    if (!(list.get(previous).getZ() > z2)) {
                        break;
                    }
                    index = previous;
                }
                list.add(index, rootView);
            }
        }
        // Each root is processed with target cast to ii.b_2 and with the forwarded flag rather
        // than flag.
        for (final View view2 : list) {
            ((li.a_2) processor).a(view2, (ii.b_2) this.target, jsonObject, forwardedFlag);
        }
    }

    public final AdRequest$Builder buildAdRequest() {
        final l0.j_2 builder = new AdRequest$Builder();
        // target must be an im.a_2; obj.getClass() throws NullPointerException when it is null.
        final im.a_2 obj = (im.a_2) this.target;
        ((c2_2) builder.P).h = obj.a;
        obj.getClass();
        final Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return (AdRequest$Builder) builder.j(bundle);
    }

    @Override
    public final FileChannel d() throws FileNotFoundException {
        // Throws FileNotFoundException if the target file cannot be opened; the caller must close
        // the returned channel.
        return new FileInputStream((File) this.target).getChannel();
    }

    /**
     * target must be an om.f_2; the zi0 argument is not read.
     */
    @Override
    public final void g(final zi0 zi0) {
        ((om.f_2) this.target).d.onUserEarnedReward();
    }

    /**
     * Counts the latch down. With the no-argument constructor's count of 1, the first call among
     * m, onFailure and onSuccess releases waiters, and later calls have no effect.
     */
    @Override
    public final void m() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object n() {
        final Object obj = this.target;
        try {
            // Calls the no-argument constructor held in target. An exception thrown by that
            // constructor is rethrown as the cause of a RuntimeException.
            return ((Constructor<?>) obj).newInstance();
        } catch (InstantiationException ex) {
            throw new RuntimeException("Failed to invoke constructor '" + zh.c_2.b((Constructor<?>) obj) + "' with no args", ex);
        } catch (InvocationTargetException ex2) {
            throw new RuntimeException("Failed to invoke constructor '" + zh.c_2.b((Constructor<?>) obj) + "' with no args", ex2.getCause());
        } catch (IllegalAccessException ex3) {
            final nn.j_2 a = zh.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", ex3);
        }
    }

    @Override
    public final void onAdLoaded() {
        final int mode = this.mode;
        final Object target = this.target;
        switch (mode) {
            // Both branches put the same key and value into the map; mode 3 changes only the cast
            // on the value, so a value of the other type fails with ClassCastException.
            default: {
                final xg.c_2 c_ = (xg.c_2) target;
                ((Map) ((lm.b_2) c_.R).c).put(((jm.c_2) c_.Q).a, (om.d_2) c_.P);
                break;
            }
            case 3: {
                final xg.c_2 c_ = (xg.c_2) target;
                ((Map) ((lm.b_2) c_.R).c).put(((jm.c_2) c_.Q).a, (mm.e_2) c_.P);
                break;
            }
        }
    }

    @Override
    public final void onFailure(final Exception ex) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(final Object o) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Starts in mode 0 with a fresh latch of count 1 as the target.
     */
    public CallbackAdapter() {
        this.mode = 0;
        this.target = new CountDownLatch(1);
    }

    /**
     * The int argument is ignored.
     */
    public CallbackAdapter(final int unused) {
        this();
    }
}

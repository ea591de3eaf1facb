/*
 * Holds seven untyped fields whose meaning depends on which constructor built the instance, and
 * methods cast them back to the types that constructor stored. One layout keeps declared
 * dependency-key sets and a container, and the a to f lookups then forward only keys found in the
 * matching set. Another holds an HTTP connection, listeners and a scheduler, and listenForUpdates
 * feeds the stream to parseConfigUpdates, which may call scheduleRetry or notifyListeners. The
 * remaining constructors stage values that one builder method turns into a result object.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.b0_2;

import bg.k0_2;
import bg.m0_2;
import bg.o1_2;

import com.google.android.gms.internal.ads.b00;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.cg0;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.e70;
import com.google.android.gms.internal.ads.eg1;
import com.google.android.gms.internal.ads.f8_2;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.gg1;
import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.ig_2;
import com.google.android.gms.internal.ads.is0;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.jg1;
import com.google.android.gms.internal.ads.jo0;
import com.google.android.gms.internal.ads.jy;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.kc_2;
import com.google.android.gms.internal.ads.kd_2;
import com.google.android.gms.internal.ads.lb0;
import com.google.android.gms.internal.ads.m50;
import com.google.android.gms.internal.ads.mg_2;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.my0;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.p41;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.qf0;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.r20;
import com.google.android.gms.internal.ads.rx0;
import com.google.android.gms.internal.ads.wj_2;
import com.google.android.gms.internal.ads.wo0;
import com.google.android.gms.internal.ads.xm_2;
import com.google.android.gms.internal.ads.ym0;
import com.google.android.gms.internal.ads.yo0;
import com.google.android.gms.internal.ads.yo_2;
import com.google.android.gms.internal.ads.yp0;
import com.google.android.gms.internal.ads.z9_2;
import com.google.android.gms.internal.ads.zi0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import mg.t_2;
import mg.u;

import org.json.JSONException;
import org.json.JSONObject;

import pc.p_2;

import ug.d0_2;

import app.text.indent.v_2;
import app.text.indent.x_2;

/**
 * A method used on an instance from another constructor meets fields of the wrong type or null,
 * which fails with a ClassCastException or NullPointerException.
 */
public final class ComponentRuntime implements o01, o20, mg.c_2 {
    /**
     * For example, dependencies holds the listener set in the connection constructor but the
     * enabled ad source list in the bitmask constructor.
     */
    public Object dependencies;
    public Object connection;
    public Object uri;
    public Object aux;
    public Object executor;
    public Object state;
    public Object random;

    /**
     * Only kinds 9 and 13 fill anything; any other kind returns with all seven fields null, and
     * kind 13 sets just executor and random, each to a new r.j_2.
     */
    public ComponentRuntime(final int kind) {
        if (kind != 9) {
            if (kind != 13) {
                return;
            }
            this.executor = new r.j_2();
            this.random = new r.j_2();
            return;
        }
        this.aux = new jy(17, null);
        final px0 emptyList = rx0.P;
        final my0 emptyImmutableList = my0.S;
        this.dependencies = Collections.emptyList();
        this.state = my0.S;
        this.executor = new jy(19, null);
        this.random = kc_2.a;
    }

    public ComponentRuntime(final qx component) {
        this.dependencies = component;
    }
    
    /**
     * The five providers go to connection, uri, aux, state and executor in that order; random
     * stays null.
     */
    public ComponentRuntime(final qf0 module, final p41 firstProvider, final p41 secondProvider, final p41 thirdProvider, final p41 fourthProvider, final p41 fifthProvider) {
        this.dependencies = module;
        this.connection = firstProvider;
        this.uri = secondProvider;
        this.aux = thirdProvider;
        this.state = fourthProvider;
        this.executor = fifthProvider;
    }
    
    /**
     * Positional order here matches the kh.a_2 arguments in buildAuthTokenResult, with the fifth
     * value in state and the sixth in executor.
     */
    public ComponentRuntime(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth, final Object seventh) {
        this.dependencies = first;
        this.connection = second;
        this.uri = third;
        this.aux = fourth;
        this.state = fifth;
        this.executor = sixth;
        this.random = seventh;
    }

    /**
     * Copies a built kh.a_2 back into the same positions, so buildAuthTokenResult on this copy
     * passes the same values along.
     */
    public ComponentRuntime(final kh.a_2 entry) {
        this.dependencies = entry.a;
        this.connection = entry.b;
        this.uri = entry.c;
        this.aux = entry.d;
        this.state = entry.e;
        this.executor = entry.f;
        this.random = entry.g;
    }
    
    /**
     * Each set bit replaces one list with an empty list. For defaults 0x12, which is 0x10 plus
     * 0x02, banner and native banner become empty while the other lists keep their arguments.
     */
    public ComponentRuntime(final ArrayList enabledAdSources, final ArrayList bannerAdSources, final ArrayList interstitialAdSources, final ArrayList nativeAdSources, final ArrayList nativeAdBannerSources, final ArrayList openAppAdSources, final int defaults) {
        final List empty = kotlin.collections.CollectionsKt.emptyList();
        final Object enabled = (((defaults & 0x1) != 0x0) ? empty : enabledAdSources);
        final Object banner = (((defaults & 0x2) != 0x0) ? empty : bannerAdSources);
        final Object interstitial = (((defaults & 0x4) != 0x0) ? empty : interstitialAdSources);
        final Object nativeAd = (((defaults & 0x8) != 0x0) ? empty : nativeAdSources);
        final Object nativeAdBanner = (((defaults & 0x10) != 0x0) ? empty : nativeAdBannerSources);
        // rewarded sources are only set when their default bit is given
        final Object rewarded = (((defaults & 0x20) != 0x0) ? empty : null);
        final Object openApp = (((defaults & 0x40) != 0x0) ? empty : openAppAdSources);
        this.dependencies = enabled;
        this.connection = banner;
        this.uri = interstitial;
        this.aux = nativeAd;
        this.state = nativeAdBanner;
        this.executor = rewarded;
        this.random = openApp;
    }

    /**
     * Only connection and uri are set; buildRequest reads them as the media id and the optional
     * uri.
     */
    public ComponentRuntime(final Uri uri, final String id) {
        this.connection = id;
        this.uri = uri;
    }
    
    /**
     * dependencies holds the listener set that notifyListeners walks and parseConfigUpdates checks
     * for emptiness; random is a new Random that scheduleRetry draws its delay from.
     */
    public ComponentRuntime(final HttpURLConnection connection, final th.f_2 fetchHandler, final th.b_2 configClient, final Set listeners, final th.j_2 updateListener, final ScheduledExecutorService executorService) {
        this.connection = connection;
        this.uri = fetchHandler;
        this.aux = configClient;
        this.dependencies = listeners;
        this.state = updateListener;
        this.executor = executorService;
        this.random = new Random();
    }
    
    public ComponentRuntime(final a5.d_2 firstExecutor, final a5.d_2 secondExecutor, final a5.d_2 thirdExecutor, final a5.d_2 fourthExecutor, final v_2 executorService, final x_2 defaults) {
        this.random = vf.m_2.M(150, new m4.c_2(this, 19));
        this.dependencies = firstExecutor;
        this.connection = secondExecutor;
        this.uri = thirdExecutor;
        this.aux = fourthExecutor;
        this.state = executorService;
        this.executor = defaults;
    }
    
    /**
     * Sorts each declared dependency by its c and b values. A c of 0 goes to dependencies, or to
     * aux when b is 2; a c of 2 goes to uri; any other c goes to connection, or to state when b is
     * 2. For example, c 1 with b 2 lands in state.
     */
    public ComponentRuntime(final mg.b_2 component, final mg.h_2 container) {
        final Set set = new HashSet<>();
        final Set set2 = new HashSet<>();
        final Set set3 = new HashSet<>();
        final Set set4 = new HashSet<>();
        final Set set5 = new HashSet<>();
        for (final mg.k_2 dependency : (Set<mg.k_2>)component.c) {
            final boolean isDirect = dependency.c == 0;
            final int type = dependency.b;
            final t_2 anInterface = dependency.a;
            if (isDirect) {
                Set set6;
                if (type == 2) {
                    set6 = set4;
                }
                else {
                    set6 = set;
                }
                set6.add(anInterface);
            }
            else if (dependency.c == 2) {
                set3.add(anInterface);
            }
            else {
                Set set7;
                if (type == 2) {
                    set7 = set5;
                }
                else {
                    set7 = set2;
                }
                set7.add(anInterface);
            }
        }
        final Set events = component.g;
        // Declaring any event adds fh.b_2 to the set that a checks, so a request for it passes
        // that check.
        if (!events.isEmpty()) {
            set.add(t_2.a(fh.b_2.class));
        }
        // Each set is wrapped unmodifiable, so later add calls on these fields throw
        // UnsupportedOperationException; executor keeps the events set as given.
        this.dependencies = Collections.unmodifiableSet(set);
        this.connection = Collections.unmodifiableSet(set2);
        this.uri = Collections.unmodifiableSet(set3);
        this.aux = Collections.unmodifiableSet(set4);
        this.state = Collections.unmodifiableSet(set5);
        this.executor = events;
        this.random = container;
    }
    
    /**
     * dependencies and aux start as an empty ArrayList and HashMap; executor takes the base URL
     * and state takes url.
     */
    public ComponentRuntime(final mg_2 adManager, final WebView nativeToJavascriptMessageQueue, final String baseURL, final String url, final is0 random) {
        this.dependencies = new ArrayList();
        this.aux = new HashMap();
        this.connection = adManager;
        this.uri = nativeToJavascriptMessageQueue;
        this.random = random;
        this.executor = baseURL;
        this.state = url;
    }

    /**
     * The order matters because each factory takes earlier fields: aux needs connection, executor
     * takes aux and state, and random takes uri, executor and state. Moving a line earlier would
     * hand a null field to a factory.
     */
    public ComponentRuntime(final qx component, final Context context, final String text) {
        this.dependencies = component;
        this.connection = gg1.a(context);
        this.uri = gg1.a(text);
        final jg1 contextProvider = (jg1)this.connection;
        final qx parent = (qx)this.dependencies;
        final jg1 sourceProvider = parent.m0;
        this.aux = new wo0(contextProvider, sourceProvider, parent.n0);
        final jg1 firstFactory = eg1.b(new ym0(sourceProvider, 4));
        this.state = firstFactory;
        final jg1 settingsProvider = parent.d;
        final gg1 sharedProvider = parent.A;
        final jg1 auxProvider = (jg1)this.aux;
        final ix utilProvider = parent.k;
        final jg1 secondFactory = eg1.b(new i70(contextProvider, settingsProvider, sharedProvider, auxProvider, firstFactory, utilProvider, 9));
        this.executor = secondFactory;
        final jg1 textProvider = (jg1)this.uri;
        final jg1 extraProvider = parent.y;
        this.random = eg1.b(new lb0(sharedProvider, contextProvider, textProvider, secondFactory, firstFactory, utilProvider, extraProvider, 5));
    }
    
    public static yo_2 createAdLoader(final Context context, final xm_2 adLoader) {
        return (yo_2)new pc.f_2(context, adLoader).d(context, false);
    }
    
    /**
     * The bundle carries the fixed action name and the caller's flow, and goes to tc.d_2.m with
     * the identifier from p_2.f.d.O and a kb.d_2 built on p_2.f.a.
     */
    public static void sendNoAdsFallback(final Context context, final String method) {
        final Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", method);
        final tc.d_2 client = p_2.f.a;
        final String identifier = p_2.f.d.O;
        tc.d_2.m(context, identifier, bundle, new kb.d_2(client, 3));
    }
    
    /**
     * Rejects any class missing from the direct set. A request for fh.b_2 resolves through the
     * container and comes wrapped in a u that passes on only the declared events.
     */
    @Override
    public final Object a(final Class clazz) {
        if (!((Set)this.dependencies).contains(t_2.a(clazz))) {
            throw new b0_2(String.format("Attempting to request an undeclared dependency %s.", clazz), 12);
        }
        // The check above runs first, so an undeclared class never reaches the container.
        final Object instance = ((mg.c_2)this.random).a(clazz);
        if (clazz.equals(fh.b_2.class)) {
            final fh.b_2 typed = (fh.b_2)instance;
            return new u((Set) this.executor, typed);
        }
        return instance;
    }
    
    @Override
    public final ih.c_2 b(final Class clazz) {
        // Routed through f, so it is allowed only for keys in connection.
        return this.f(t_2.a(clazz));
    }
    
    @Override
    public final ih.b_2 c(final t_2 key) {
        // c, d, e and f each guard a single set (uri, dependencies, aux and connection), and on a
        // miss they throw b0_2 with a message naming the request shape: Deferred, plain, Set or
        // Provider.
        if (((Set)this.uri).contains(key)) {
            return ((mg.c_2)this.random).c(key);
        }
        throw new b0_2(String.format("Attempting to request an undeclared dependency Deferred<%s>.", key), 12);
    }
    
    @Override
    public final Object d(final t_2 key) {
        if (((Set)this.dependencies).contains(key)) {
            return ((mg.c_2)this.random).d(key);
        }
        throw new b0_2(String.format("Attempting to request an undeclared dependency %s.", key), 12);
    }
    
    @Override
    public final Set e(final t_2 key) {
        if (((Set)this.aux).contains(key)) {
            return ((mg.c_2)this.random).e(key);
        }
        throw new b0_2(String.format("Attempting to request an undeclared dependency Set<%s>.", key), 12);
    }
    
    @Override
    public final ih.c_2 f(final t_2 key) {
        if (((Set)this.connection).contains(key)) {
            return ((mg.c_2)this.random).f(key);
        }
        throw new b0_2(String.format("Attempting to request an undeclared dependency Provider<%s>.", key), 12);
    }
    
    /**
     * A count of 0 reports a failure to every listener and schedules nothing. Otherwise it
     * schedules a k_2 carrying i and j after a random delay.
     */
    public final void scheduleRetry(final int i, final long j) {
        if (i == 0) {
            this.notifyListeners(new sh.h_2("Unable to fetch the latest version of the template."));
            return;
        }
        // nextInt(4) gives 0 to 3, so the delay is a whole number of seconds from 0 to 3.
        final int nextInt = ((Random)this.random).nextInt(4);
        ((ScheduledExecutorService)this.executor).schedule(new com.google.android.gms.internal.ads.k_2(i, 2, j, this), nextInt, TimeUnit.SECONDS);
    }
    
    /**
     * Reads the layout of the seven-value constructor: connection and aux as strings, uri as a
     * Uri, state and random as byte arrays and executor as a string.
     */
    public final cb.k_2 buildCacheEntry() {
        final String s = (String)this.connection;
        final Uri uri = (Uri)this.uri;
        final String s2 = (String)this.aux;
        List list = (List)this.dependencies;
        // A null list becomes o1_2.S, so cb.k_2 never receives a null list here.
        if (list == null) {
            final k0_2 emptyValue = m0_2.P;
            list = o1_2.S;
        }
        return new cb.k_2(s, uri, s2, list, (byte[])this.state, (String)this.executor, (byte[])this.random);
    }
    
    /**
     * connection, state and executor are required, and every missing name is collected before the
     * check. With only state null, the exception reads "Missing required properties:
     * expiresInSecs".
     */
    public final kh.a_2 buildAuthTokenResult() {
        String concat = "";
        if (this.connection == null) {
            concat = "".concat(" registrationStatus");
        }
        String k = concat;
        if (this.state == null) {
            k = concat.concat(" expiresInSecs");
        }
        String k2 = k;
        if (this.executor == null) {
            k2 = g0.e_2.k(k, " tokenCreationEpochInSecs");
        }
        if (k2.isEmpty()) {
            return new kh.a_2((String)this.dependencies, (kh.c_2)this.connection, (String)this.uri, (String)this.aux, (Long)this.state, (Long)this.executor, (String)this.random);
        }
        throw new IllegalStateException("Missing required properties:".concat(k2));
    }
    
    /**
     * identifier in dependencies and version in connection are required; uri, state, executor and
     * random may be null.
     */
    public final d0_2 buildAppInfo() {
        String concat = "";
        if (this.dependencies == null) {
            concat = "".concat(" identifier");
        }
        String k = concat;
        if (this.connection == null) {
            k = concat.concat(" version");
        }
        if (k.isEmpty()) {
            // aux goes to android.support.v4.media.d_2.r but is not one of the d0_2 arguments.
            android.support.v4.media.d_2.r(this.aux);
            return new d0_2((String)this.dependencies, (String)this.connection, (String)this.uri, (String)this.state, (String)this.executor, (String)this.random);
        }
        throw new IllegalStateException("Missing required properties:".concat(k));
    }
    
    public final ih.b_2 getDeferred(final Class clazz) {
        return this.c(t_2.a(clazz));
    }
    
    /**
     * Builds up text line by line and attempts a parse only on a line containing a closing brace,
     * so a JSON message split over several lines is read as one. The loop also stops early on a
     * disabled feature or an empty listener set.
     */
    public final void parseConfigUpdates(final InputStream inputStream) throws IOException {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        String concat = "";
        while (true) {
            final String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            concat = g0.e_2.k(concat, line);
            if (line.contains("}")) {
                // 123 and 125 are the codes for '{' and '}'. Text such as x{"a":1}y is cut down to
                // {"a":1}, and text without a brace pair is dropped.
                final int index = concat.indexOf(123);
                final int lastIndex = concat.lastIndexOf(125);
                if (lastIndex >= 0 && index >= 0 && index < lastIndex) {
                    concat = concat.substring(index, lastIndex + 1);
                }
                else {
                    concat = "";
                }
                // The buffer is now empty, so the next line starts a fresh message.
                if (concat.isEmpty()) {
                    continue;
                }
                try {
                    final JSONObject json = new JSONObject(concat);
                    // When featureDisabled is true, only the listener in state is told, and
                    // reading stops before the version check.
                    if (json.has("featureDisabled") && json.getBoolean("featureDisabled")) {
                        ((sh.b_2)this.state).b(new sh.h_2("The server is temporarily unavailable. Try again in a few minutes."));
                        break;
                    }
                    final boolean empty;
                    // notifyListeners iterates the same set while holding this lock, so the
                    // emptiness read takes the lock as well.
                    synchronized (this) {
                        empty = ((Set)this.dependencies).isEmpty();
                    }
                    // With no listeners left, reading stops and both streams are closed.
                    if (empty) {
                        break;
                    }
                    if (json.has("latestTemplateVersionNumber")) {
                        final th.f_2 fetchHandler = (th.f_2)this.uri;
                        // Stored version 5 and incoming 7 gives scheduleRetry(3, 7); equal or
                        // lower numbers schedule nothing.
                        final long long1 = fetchHandler.g.a.getLong("last_template_version", 0L);
                        final long long2 = json.getLong("latestTemplateVersionNumber");
                        if (long2 > long1) {
                            this.scheduleRetry(3, long2);
                        }
                    }
                }
                catch (JSONException ex) {
                    // A malformed message is reported and logged, and then the buffer is cleared
                    // like after a successful parse.
                    this.notifyListeners(new sh.e_2(ex.getCause()));
                    Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", ex);
                }
                concat = "";
            }
        }
        // Reached only through the breaks or end of stream; an IOException from readLine skips
        // these closes and reaches the caller.
        bufferedReader.close();
        inputStream.close();
    }
    
    /**
     * Does nothing without a connection; otherwise it reads until parseConfigUpdates returns.
     */
    public final void listenForUpdates() {
        if ((HttpURLConnection)this.connection == null) {
            return;
        }
        // disconnect runs in finally after a normal end or an IOException; any other exception
        // still propagates after the disconnect.
        try {
            final InputStream inputStream = ((HttpURLConnection)this.connection).getInputStream();
            this.parseConfigUpdates(inputStream);
            inputStream.close();
        }
        catch (IOException ex) {
            Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", ex);
        }
        finally {
            ((HttpURLConnection)this.connection).disconnect();
        }
    }
    
    /**
     * Synchronized on this, matching the locked emptiness check in parseConfigUpdates; each
     * listener gets the same error object.
     */
    public final synchronized void notifyListeners(final sh.f_2 error) {
        for (final sh.b_2 listener : (Set<sh.b_2>)this.dependencies) {
            listener.b(error);
        }
    }
    
    public final Set getSet(final Class clazz) {
        return this.e(t_2.a(clazz));
    }
    
    /**
     * Rejecting null keeps the connection check in buildAuthTokenResult from passing on a value
     * that was never set.
     */
    public final void setRegistrationStatus(final kh.c_2 registrationStatus) {
        if (registrationStatus != null) {
            this.connection = registrationStatus;
            return;
        }
        throw new NullPointerException("Null registrationStatus");
    }
    
    /**
     * Properties from uri, dependencies and state exist only when uri is set; a null media id
     * becomes an empty string.
     */
    public final ig_2 buildRequest() {
        kb_2 properties;
        if (this.uri != null) {
            properties = new kb_2((Uri)this.uri, (List)this.dependencies, (rx0)this.state);
        }
        else {
            properties = null;
        }
        String mediaId = (String)this.connection;
        if (mediaId == null) {
            mediaId = "";
        }
        return new ig_2(mediaId, new f8_2(0), properties, new ga_2(), wj_2.y, (kc_2)this.random);
    }
    
    /**
     * Each of aux, state, executor and random goes through s4.a_2.P with its expected class before
     * mx is built from them, the qx, connection, uri and a new zi0.
     */
    public final mx buildDependencies() {
        s4.a_2.P(m50.class, (m50)this.aux);
        s4.a_2.P(r20.class, (r20)this.state);
        s4.a_2.P(e70.class, (e70)this.executor);
        s4.a_2.P(b00.class, (b00)this.random);
        return new mx((qx)this.dependencies, (b00)this.random, (e70)this.executor, (m50)this.aux, (r20)this.state, new zi0(), (yo0)this.connection, (jo0)this.uri);
    }
    
    @Override
    public final eg.a_2 zza_2() throws cw {
        final qt webViewFactory = oc.k_2.A.d;
        final Context context = (Context)this.dependencies;
        final fw webView = qt.e(context, (l3.c_2)this.aux, new ia.b_2(0, 0, 0), (tc.a_2)this.uri, null, (z9_2)this.connection, new kd_2(), null, (cg0)this.state, null, null, (yp0)this.executor, "", false, false);
        final fd_2 fd_2 = new fd_2(webView);
        webView.A().U = new bw(fd_2);
        webView.O.loadUrl((String)this.random);
        return fd_2;
    }
}

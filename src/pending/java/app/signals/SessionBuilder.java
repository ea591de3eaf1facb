// Not-built remainder of the merged class app.signals.SessionBuilder: the ad signal holders, on ad
// internals of other areas. The view-binding constructor of the mini player controls is in src/main/java.
package app.signals;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads3.GsonHolder;
import app.bridge2.TaggedDelegate;
import app.compat.Accumulator;
import app.compat.FloatHolder;
import app.compat.SignalRequest;
import app.compat.Tally;

import com.google.android.gms.internal.ads.ag1;
import com.google.android.gms.internal.ads.cg_2;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.hr0;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.ir0;
import com.google.android.gms.internal.ads.m20;
import com.google.android.gms.internal.ads.xp0;

import appcontext.AppContext;

import async.AsyncValue;

import base.Toaster;

import callback.CallbackFactory;

import combine.Combiner;

import flags.FlagHolder;

import generator.SignalGenerator;

import identity.Identity;

import profile.UserProfile;

import session.AppInfo;
import session.DeviceInfo;
import session.EventList;
import session.OsInfo;
import session.SessionData;
import session.SessionModel;
import session.UserInfo;

import text.StringUtil;

import ep.FragmentViewModels;

import java.util.ArrayList;

public final class SessionBuilder {
    /**
     * Process-wide instance, created on first use by getInstance under the class lock.
     */
    public static SessionBuilder instance;
    /**
     * The twelve untyped slots hold different things depending on which constructor built the
     * object, and each method casts them to the types it expects.
     */
    public Object app;
    public Object crashed;
    public Object device;
    public Object endedAt;
    public Object events;
    public Object generator;
    public Object generatorType;
    public Object identifier;
    public Object os;
    public Object parentId;
    public Object startedAt;
    public Object user;

    /**
     * Wires a provider graph for the application: generator points back at this, identifier holds
     * the AppContext, and the other slots hold lazy providers and suppliers built from it.
     */
    public SessionBuilder(Application application) {
        this.generator = this;
        // Checked after generator is assigned, but still before any provider is created.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        AppContext appContext = new AppContext(application, 17);
        this.identifier = appContext;
        this.parentId = LazyProviders.lazy(new ContextSupplier(appContext, 0));
        this.startedAt = LazyProviders.lazy(FragmentViewModels.FACTORY);
        TaggedDelegate taggedDelegate = new TaggedDelegate(this, 18);
        this.endedAt = taggedDelegate;
        this.crashed = LazyProviders.lazy(new AppContext(taggedDelegate, 16, 0));
        // The same parentId provider instance is handed to the token source, the request supplier,
        // the triple supplier, the signals provider and the final combiner.
        LazyProvider lazy = (LazyProvider) this.parentId;
        this.app = new TokenSource(appContext, lazy);
        LazyProvider lazy4 = LazyProviders.lazy(new CallbackFactory(19, 0));
        this.device = lazy4;
        RequestSupplier requestSupplier = new RequestSupplier(appContext, lazy);
        this.os = requestSupplier;
        SignalTripleSupplier signalTripleSupplier = new SignalTripleSupplier(lazy4, requestSupplier, lazy);
        this.user = signalTripleSupplier;
        LazyProvider lazy2 = (LazyProvider) this.startedAt;
        LazyProvider lazy3 = (LazyProvider) this.crashed;
        LazyProvider tokenSource = (LazyProvider) this.app;
        // Built after the other suppliers because it takes most of them as inputs; generatorType
        // then combines it with parentId and crashed.
        SignalsProvider signalsProvider = new SignalsProvider(appContext, lazy2, lazy, lazy3, tokenSource, signalTripleSupplier, lazy4);
        this.events = signalsProvider;
        this.generatorType = LazyProviders.lazy(new Combiner(19, lazy, signalsProvider, lazy3));
    }

    /**
     * Every call takes the class lock, so the first caller builds the instance from the
     * application context and later callers get the same object, whatever Context they pass.
     */
    public static SessionBuilder getInstance(Context context) {
        SessionBuilder sessionBuilder;
        synchronized (SessionBuilder.class) {
            if (instance == null) {
                AppContext appContext = new AppContext(0);
                Application application = (Application) context.getApplicationContext();
                application.getClass();
                appContext.application = application;
                instance = new SessionBuilder(application);
            }
            sessionBuilder = instance;
        }
        return sessionBuilder;
    }

    public final SignalRequest newRequest() {
        return new SignalRequest(this);
    }

    /**
     * Ends with exactly the request's twelve values; each default assigned first is replaced by
     * the copy below.
     */
    public SessionBuilder(SignalRequest signalRequest) {
        this.generator = new Accumulator();
        this.identifier = new Accumulator();
        this.parentId = new Accumulator();
        this.startedAt = new Accumulator();
        float f = 0.0F;
        this.endedAt = new FloatHolder(f);
        this.crashed = new FloatHolder(f);
        this.app = new FloatHolder(f);
        this.device = new FloatHolder(f);
        this.os = GsonHolder.create();
        this.user = GsonHolder.create();
        this.events = GsonHolder.create();
        this.generatorType = GsonHolder.create();
        this.generator = signalRequest.generator;
        this.identifier = signalRequest.identifier;
        this.parentId = signalRequest.parentId;
        this.startedAt = signalRequest.startedAt;
        this.endedAt = signalRequest.endedAt;
        this.crashed = signalRequest.crashed;
        this.app = signalRequest.app;
        this.device = signalRequest.device;
        this.os = signalRequest.os;
        this.user = signalRequest.user;
        this.events = signalRequest.events;
        this.generatorType = signalRequest.generatorType;
    }

    /**
     * Holds the request-pipeline inputs; str2 goes to device and userProfile to user, not in
     * parameter order. sendRequest and fetchSignals later cast generator, app, os, events and
     * generatorType back to these types.
     */
    public SessionBuilder(ir0 pipeline, Identity identity, ApplicationInfo applicationInfo, String str, ArrayList arrayList, PackageInfo packageInfo, ag1 parcelProvider, UserProfile userProfile, String str2, SignalGenerator signalGenerator, xp0 requestInfo, i50 tracker) {
        this.generator = pipeline;
        this.identifier = identity;
        this.parentId = applicationInfo;
        this.startedAt = str;
        this.endedAt = arrayList;
        this.crashed = packageInfo;
        this.app = parcelProvider;
        this.device = str2;
        this.os = signalGenerator;
        this.user = userProfile;
        this.events = requestInfo;
        this.generatorType = tracker;
    }

    /**
     * Copies all twelve values of an existing model; sessionData must really be a SessionModel, or
     * the cast throws ClassCastException.
     */
    public SessionBuilder(SessionData sessionData) {
        SessionModel sessionModel = (SessionModel) sessionData;
        this.generator = sessionModel.generator;
        this.identifier = sessionModel.identifier;
        this.parentId = sessionModel.parentId;
        this.startedAt = sessionModel.startedAt;
        this.endedAt = sessionModel.endedAt;
        this.crashed = sessionModel.crashed;
        this.app = sessionModel.app;
        this.device = sessionModel.device;
        this.os = sessionModel.os;
        this.user = sessionModel.user;
        this.events = sessionModel.events;
        this.generatorType = sessionModel.generatorType;
    }

    /**
     * Only 5 fills the slots with fresh accumulators, zero float holders and new holders from
     * GsonHolder.create; any other value, e.g. 0, leaves every slot null.
     */
    public SessionBuilder(int i) {
        if (i != 5) {
            return;
        }
        this.generator = new Accumulator();
        this.identifier = new Accumulator();
        this.parentId = new Accumulator();
        this.startedAt = new Accumulator();
        float f = 0.0F;
        this.endedAt = new FloatHolder(f);
        this.crashed = new FloatHolder(f);
        this.app = new FloatHolder(f);
        this.device = new FloatHolder(f);
        this.os = GsonHolder.create();
        this.user = GsonHolder.create();
        this.events = GsonHolder.create();
        this.generatorType = GsonHolder.create();
    }

    public static void clearSource(Toaster toaster) {
        if (toaster instanceof Accumulator) {
            ((Accumulator) toaster).getClass();
            return;
        }
        if (toaster instanceof Tally) {
            ((Tally) toaster).getClass();
        }
    }

    /**
     * When the flag read through FlagHolder is true, the bundle starts with the request info's
     * extras plus ls set to false; otherwise it stays empty. The same bundle goes to fetchSignals
     * and, together with that result, to the continuation chained on the pipeline step.
     */
    public final dr0 sendRequest() {
        Bundle bundle = new Bundle();
        cg_2 flag = hg_2.S1;
        if ((Boolean) FlagHolder.instance.reader.read(flag)) {
            // A null extras bundle is skipped, leaving only ls in the bundle.
            Bundle bundle2 = ((xp0) this.events).s;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            bundle.putBoolean("ls", false);
        }
        dr0 fetchSignals = fetchSignals(bundle);
        return ((ir0) this.generator).a(hr0.REQUEST_PARCEL, fetchSignals, (AsyncValue) ((ag1) this.app).zzb()).j(new m20(0, this, fetchSignals, bundle)).d();
    }

    /**
     * Calls the tracker first, then asks the signal generator for signals from the bundle and an
     * empty second bundle, and wraps the result as the pipeline's SIGNALS stage.
     */
    public final dr0 fetchSignals(Bundle bundle) {
        ((i50) this.generatorType).zza();
        return ChooserHelper.wrap(((SignalGenerator) this.os).generate(bundle, new Bundle()), hr0.SIGNALS, (ir0) this.generator).d();
    }

    /**
     * Requires six slots (generator, identifier, startedAt, crashed, app, generatorType) and names
     * each missing one in the exception; e.g. only identifier null gives "Missing required
     * properties: identifier". The other six slots may stay null.
     */
    public final SessionModel build() {
        String concat = this.generator == null ? " generator" : "";
        if (this.identifier == null) {
            concat = concat.concat(" identifier");
        }
        if (this.startedAt == null) {
            concat = StringUtil.append(concat, " startedAt");
        }
        if (this.crashed == null) {
            concat = StringUtil.append(concat, " crashed");
        }
        if (this.app == null) {
            concat = StringUtil.append(concat, " app");
        }
        if (this.generatorType == null) {
            concat = StringUtil.append(concat, " generatorType");
        }
        if (concat.isEmpty()) {
            // The casts expect generator, identifier and parentId to be Strings, the two times
            // Longs, crashed a Boolean and generatorType an Integer; a slot of another type throws
            // ClassCastException here.
            return new SessionModel((String) this.generator, (String) this.identifier, (String) this.parentId, (Long) this.startedAt, (Long) this.endedAt, (Boolean) this.crashed, (AppInfo) this.app, (DeviceInfo) this.device, (OsInfo) this.os, (UserInfo) this.user, (EventList) this.events, (Integer) this.generatorType);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }
}

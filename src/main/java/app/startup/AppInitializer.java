/*
 * Runs one-time application setup as a coroutine body. It installs the data binding default
 * component, loads the native library, sets the audio tag library to write genres as text, and
 * silences its loggers. Three guarded steps follow: the repository config load with a
 * ConfigManager reload, service initialization from resources, and enabling crash reporting. Each
 * catches any Throwable and reports it, so later steps still run. The remote config setup after
 * them is not guarded. It applies settings, stores XML defaults, starts a fetch whose activation
 * goes to StartupTaskListener, and registers a RemoteConfigListener for realtime updates.
 */
package app.startup;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.recyclerview.widget.n0_2;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.config.ConfigManager;
import app.emoji.ConfigSettings;
import app.ui.animation.ConfigCall;
import com.code.app.MainApplication;
import com.code.app.view.binding.DefaultDataBindingComponent;

import d3.UpdateListenerRegistry;

import fg.AppServices;
import fg.ServiceOptions;

import fr.ErrorReporter;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;

import app.di2.AppComponent;

import n0.DefaultLambdas;

import ng.DirectExecutor;

import kotlin.coroutines.Continuation;

import app.data.media.AudioRepository;

import og.CrashReporting;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jaudiotagger.tag.TagOptionSingleton;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import po.SuspendLambda;

import sh.ActivateContinuation;
import sh.ConfigComponent;
import sh.ConfigSettingsBuilder;
import sh.FirebaseConfig;

import t9.FetchContinuation;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import th.ConfigValue;
import th.FetchHandler;
import th.SettingsStore;

import vg.TaskContinuation;

import kotlin.jvm.functions.Function2;

import xe.ResultTask;
import xe.Task;
import xe.Tasks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Coroutine body that captures the application. create builds a fresh copy per completion, so each
 * run has its own state.
 */
public final class AppInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainApplication this$0;

    public AppInitializer(MainApplication application, Continuation completion) {
        super(2, completion);
        this.this$0 = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the captured application and the new continuation
        // are carried over.
        return (Continuation)(new AppInitializer(this.this$0, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance and runs the body at once with Unit. The body never suspends, so
        // the caller gets Unit.INSTANCE back or an exception.
        return ((AppInitializer)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any setup work starts.
        ResultKt.throwOnFailure(result);
        // Registered globally, so later bindings that don't pass their own component use this one.
        androidx.databinding.DataBindingUtil.setDefaultComponent(new DefaultDataBindingComponent());
        // Not inside any try block, so a missing library throws UnsatisfiedLinkError and aborts
        // everything after it.
        System.loadLibrary("native-lib");
        // The options object is a process-wide singleton, so every later tag write in the process
        // uses these three settings.
        TagOptionSingleton tagOptions = TagOptionSingleton.getInstance();
        tagOptions.setWriteMp3GenresAsText(true);
        tagOptions.setWriteMp4GenresAsText(true);
        tagOptions.setWriteWavForTwonky(true);
        // Both the library's root logger and its audio logger are switched off.
        Logger logger = Logger.getLogger("org.jaudiotagger");
        logger.setLevel(Level.OFF);
        logger = Logger.getLogger("org.jaudiotagger.audio");
        logger.setLevel(Level.OFF);
        int defaultFlag = MainApplication.DEFAULT_FLAG;

        try {
            AppComponent appComponent = this.this$0.appComponent;
            // If the component was never set, this throws, and the catch below reports it and
            // skips both config steps.
            if (appComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
                throw null;
            }

            AudioRepository audioRepository = (AudioRepository)appComponent.artworkProvider.get();
            // The config server's copy is fetched in the background and kept (ConfigConsumer); a
            // failed fetch is only reported and leaves the cached copy in use.
            audioRepository.loadConfig().subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), error -> n0_2.r());
            appComponent = this.this$0.appComponent;
            if (appComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
                throw null;
            }

            // This may run before the background load above finishes, so it cannot count on that
            // load's result.
            ConfigManager.reload((ConfigManager)appComponent.mediaPlayerProvider.get(), null, 3);
        } catch (Throwable e) {
            ErrorReporter.reporter.getClass();
            n0_2.r();
        }

        try {
            ServiceOptions options = ServiceOptions.fromResource(this.this$0);
            // A missing options resource fails this check and is reported like any other error in
            // this block.
            Intrinsics.checkNotNull(options);
            AppServices.initialize(this.this$0, options, "[DEFAULT]");
        } catch (Throwable e) {
            ErrorReporter.reporter.getClass();
            n0_2.r();
        }

        try {
            CrashReporting crashReporting = (CrashReporting)AppServices.getInstance().get(CrashReporting.class);
            // An absent component is turned into an exception so that the same catch reports it.
            if (crashReporting == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }

            crashReporting.enable();
        } catch (Throwable e) {
            ErrorReporter.reporter.getClass();
            n0_2.r();
        }

        // From here on, nothing is wrapped in a try, so an exception thrown here ends
        // invokeSuspend.
        FirebaseConfig remoteConfig = ((ConfigComponent)AppServices.getInstance().get(ConfigComponent.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        DefaultLambdas applySettings = DefaultLambdas.configSettings;
        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
        // The shared lambda fills the builder, which is then frozen into ConfigSettings. Nothing
        // waits on the returned task, so the settings are applied on the config's executor while
        // the defaults are parsed.
        applySettings.invoke(settingsBuilder);
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        Tasks.call(new ConfigCall(remoteConfig, settings, 3), remoteConfig.executor);
        Context context = remoteConfig.context;
        // Maps keys to value strings read from the XML. It stays empty if resources are missing or
        // parsing fails, and an empty map is still stored as defaults.
        HashMap defaults = new HashMap();

        // Labelled block that gives every exit one landing point. A missing Resources object and a
        // normal end both break out; only the two exception paths fall through to the error log.
        parseDefaults: {
            Exception error;
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    break parseDefaults;
                }

                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                // currentTag holds the name of the open tag while its text is read. Key and value
                // build up until the enclosing entry closes.
                String currentTag = null;
                String currentKey = null;
                String currentValue = null;

                // 1: end of document, 2: start tag, 3: end tag, 4: text
                for (; eventType != 1; eventType = parser.next()) {
                    // Trace for <entry><key>a</key><value>b</value></entry>: text "a" under key
                    // sets currentKey, text "b" under value sets currentValue, and closing entry
                    // stores a→b.
                    if (eventType == 2) {
                        currentTag = parser.getName();
                    } else if (eventType == 3) {
                        // Only a closing entry commits a pair. An entry missing its key or value
                        // is logged and dropped. A repeated key overwrites the earlier value.
                        if (parser.getName().equals("entry")) {
                            if (currentKey != null && currentValue != null) {
                                defaults.put(currentKey, currentValue);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            // Both are reset after each entry so a half-filled entry cannot leak
                            // into the next one.
                            currentKey = null;
                            currentValue = null;
                        }

                        // Clearing the tag after every end tag means text that follows a closing
                        // tag is skipped.
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        int tagIndex;
                        // The hash picks a case and equals confirms it, so another string with the
                        // same hash still gets -1.
                        switch (currentTag.hashCode()) {
                            case 106079:
                                tagIndex = currentTag.equals("key") ? 0 : -1;
                                break;
                            case 111972721:
                                tagIndex = currentTag.equals("value") ? 1 : -1;
                                break;
                            default:
                                tagIndex = -1;
                        }

                        if (tagIndex == 0) {
                            currentKey = parser.getText();
                        } else if (tagIndex == 1) {
                            currentValue = parser.getText();
                        } else {
                            // Text under any other open tag, such as entry itself, only logs a
                            // warning and parsing goes on.
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }

                break parseDefaults;
            } catch (XmlPullParserException e) {
                error = e;
            } catch (IOException e) {
                error = e;
            }

            // Reached only from the two catches. Entries read before the error remain in defaults
            // and are still applied.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", error);
        }

        applyDefaults: {
            ConfigValue defaultsContainer;
            try {
                // keeps the JSONException handler valid when nothing below declares it
                if (false) {
                    throw (JSONException) null;
                }

                Date defaultFetchTime = ConfigValue.DEFAULTS_FETCH_TIME;
                new JSONObject();
                Date fetchTime = ConfigValue.DEFAULTS_FETCH_TIME;
                JSONArray experiments = new JSONArray();
                JSONObject personalization = new JSONObject();
                // The parsed map becomes the configs JSON, stamped with the fixed defaults fetch
                // time.
                JSONObject configs = new JSONObject(defaults);
                defaultsContainer = new ConfigValue(configs, fetchTime, experiments, personalization, 0L);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }

            // The defaults are written to the cache without waiting; the fetch below does not
            // depend on this write finishing.
            remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(5));
        }

        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        SettingsStore settingsStore = fetchHandler.settingsStore;
        settingsStore.getClass();
        long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // Falls back to the handler's default interval when no interval has been stored in prefs.
        long minimumFetchInterval = settingsStore.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copies the custom headers so that adding the fetch-type header leaves the handler's own
        // map unchanged.
        HashMap headers = new HashMap(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedTask = fetchHandler.fetchedCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
        // The fetch continues from the cached read on the handler's executor and uses the interval
        // and headers captured above.
        ResultTask fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
                .onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(6));
        ActivateContinuation activateContinuation = new ActivateContinuation(remoteConfig);
        // Activation runs only if the fetch succeeded. A failed fetch passes its failure through,
        // so StartupTaskListener kind 0 sees an unsuccessful task and reports it.
        fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation)
                .addOnCompleteListener(new StartupTaskListener(this.this$0, 0));
        RemoteConfigListener listener = new RemoteConfigListener(remoteConfig, this.this$0);
        UpdateListenerRegistry registry = remoteConfig.realtimeHandler;
        // Adding the listener and starting realtime updates both happen while holding the
        // registry's lock.
        synchronized (registry) {
            ((Set) registry.listeners).add(listener);
            registry.beginRealtime();
        }

        // Always finishes without suspending.
        return Unit.INSTANCE;
    }
}

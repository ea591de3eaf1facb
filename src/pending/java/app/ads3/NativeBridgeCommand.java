/*
 * Dispatches calls from web page script to native code by function name. Six query functions
 * (layout, safe area, events, reset width, width, load) read the page state reached through host
 * and answer at once with a JSON string, or with an empty string when host or its page state is
 * null. Most other recognized functions are posted to uiPost as tasks, and those, like any
 * constants without a case, are answered with a fixed success text. handleJsWarning and logMessage
 * read an optional "message" field from the script's JSON arguments.
 */
package app.ads3;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
/**
 * Performs native events invoked or triggered by JS.
 */
public final class NativeBridgeCommand {

    private static final String TAG = "NativeBridgeCommand";
    public final UiPoster uiPost;
    public final UrlParser urlParser;

    public WebViewController webView;
    public float density;
    /**
     * Source of page state for the query functions, which return an empty string while it is null.
     * Each query casts it to PlaybackViewModel, so any other CommandHost here makes those casts
     * throw ClassCastException.
     */
    public CommandHost host;

    public NativeBridgeCommand(UiPoster uiPost, UrlParser urlParser) {
        Intrinsics.checkNotNullParameter(uiPost, "uiPost");
        Intrinsics.checkNotNullParameter(urlParser, "urlParser");
        this.uiPost = uiPost;
        this.urlParser = urlParser;
    }

    /**
     * params is never read here; it is only handed to the tasks that take it and may be null.
     */
    public final String invokeNativeFunction(String functionName, JSONObject params) {
        String result;
        String eventIdentifier;
        // A name with no entry in byName yields null and takes the early return with the
        // not-recognized text.
        NativeFunction function = (NativeFunction) NativeFunction.byName.get(functionName);
        if (function == null) {
            Log.w(TAG, "Native event unknown: ".concat(functionName));
            return "Function name not recognized.";
        }
        eventIdentifier = function.identifier;
        Intrinsics.checkNotNullParameter("TEMPLATE EVENT: " + eventIdentifier, "msg");
        UiPoster uiPoster = this.uiPost;
        // The query cases return from inside the switch, while the task cases break and reach the
        // shared return at the end.
        switch (function) {
            case REQUEST_LAYOUT:
                Log.d(TAG, "JavaScript to native " + eventIdentifier + " callback triggered.");
                CommandHost commandHost = this.host;
                if (commandHost != null) {
                    PageState pageState = ((PlaybackViewModel) commandHost).pageState;
                    if (pageState != null) {
                        // refresh() runs before the four edges are read, so the JSON holds
                        // whatever values that call leaves in the metrics.
                        LayoutMetrics layoutMetrics = pageState.state.layout;
                        layoutMetrics.refresh();
                        return LayoutMetrics.toJsonString(layoutMetrics.left, layoutMetrics.top, layoutMetrics.right, layoutMetrics.bottom);
                    }
                }
                return "";
            // Same path as REQUEST_LAYOUT, but it returns the safe-area insets instead of the
            // layout edges.
            case REQUEST_SAFE_AREA:
                Log.d(TAG, "JavaScript to native " + eventIdentifier + " callback triggered.");
                CommandHost commandHost2 = this.host;
                if (commandHost2 != null) {
                    PageState pageState2 = ((PlaybackViewModel) commandHost2).pageState;
                    if (pageState2 != null) {
                        LayoutMetrics layoutMetrics2 = pageState2.state.layout;
                        layoutMetrics2.refresh();
                        return LayoutMetrics.toJsonString(
                                layoutMetrics2.safeLeft,
                                layoutMetrics2.safeTop,
                                layoutMetrics2.safeRight,
                                layoutMetrics2.safeBottom
                        );
                    }
                }
                return "";
            // Builds a flat JSON object that maps each event name to "category/label", laid over
            // the registry's extra params.
            case REQUEST_EVENTS:
                Log.d(TAG, "JavaScript to native " + eventIdentifier + " callback triggered.");
                CommandHost commandHost3 = this.host;
                if (commandHost3 != null) {
                    PageState pageState3 = ((PlaybackViewModel) commandHost3).pageState;
                    if (pageState3 != null) {
                        EventRegistry2 eventRegistry = pageState3.state.registry;
                        // getClass() dereferences the registry, so a null registry throws
                        // NullPointerException here.
                        eventRegistry.getClass();
                        JSONObject json = GsonHolder.createObject();
                        Map map = eventRegistry.entries;
                        ArrayList array = new ArrayList(map.size());
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String name = (String) entry.getKey();
                            EventEntry eventRegistryData = (EventEntry) entry.getValue();
                            // For example, category "video" with label "start" gives the value
                            // "video/start".
                            String pair = eventRegistryData.category + "/" + eventRegistryData.label;
                            array.add(new Pair(name, pair));
                        }
                        Map map2 = eventRegistry.extraParams;
                        Intrinsics.checkNotNullParameter(map2, "<this>");
                        Map mapOf;
                        // With no extra params the pairs alone form the map. Otherwise extraParams
                        // is copied first and the pairs are put after it, so an event name equal
                        // to an extra key replaces that value: extras {a=x} and event a with
                        // category c, label l give a=c/l.
                        if (map2.isEmpty()) {
                            mapOf = MapsKt.toMap(array);
                        } else {
                            LinkedHashMap linkedMap = new LinkedHashMap(map2);
                            MapsKt.toMap(array, linkedMap);
                            mapOf = linkedMap;
                        }
                        // Keys and values are cast to String, so the merged map must hold only
                        // strings.
                        for (Map.Entry entry2 : (Set<Map.Entry>) mapOf.entrySet()) {
                            String key = (String) entry2.getKey();
                            String value = (String) entry2.getValue();
                            Intrinsics.checkNotNullParameter(key, "name");
                            // A put that throws JSONException skips only that key; the loop
                            // carries on with the remaining entries.
                            try {
                                json.put(key, value);
                            } catch (JSONException e) {
                                Intrinsics.checkNotNullParameter("put (" + key + ")" + e, "msg");
                            }
                        }
                        result = json.toString();
                        Intrinsics.checkNotNullExpressionValue(result, "jsonObject().apply {\n   \u2026e) }\n        }.toString()");
                        return result;
                    }
                }
                return "";
            // Reads the stored default size without calling refresh(), unlike the layout and
            // safe-area cases.
            case REQUEST_RESET_WIDTH:
                Log.d(TAG, "JavaScript to native " + eventIdentifier + " callback triggered.");
                CommandHost commandHost4 = this.host;
                if (commandHost4 != null) {
                    PageState pageState4 = ((PlaybackViewModel) commandHost4).pageState;
                    if (pageState4 != null) {
                        LayoutMetrics layoutMetrics3 = pageState4.state.layout;
                        JSONObject jsonObject = GsonHolder.createObject(
                                GsonHolder.pairOf(layoutMetrics3.defaultWidth, "width"),
                                GsonHolder.pairOf(layoutMetrics3.defaultHeight, "height")
                        );
                        result = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(result, "jsonObject(\n            \u2026ght)\n        ).toString()");
                        return result;
                    }
                }
                return "";
            // Same shape as REQUEST_RESET_WIDTH but built from the current size, again with no
            // refresh() first.
            case REQUEST_WIDTH:
                Log.d(TAG, "JavaScript to native " + eventIdentifier + " callback triggered.");

                CommandHost commandHost5 = this.host;
                if (commandHost5 != null) {
                    PageState pageState5 = ((PlaybackViewModel) commandHost5).pageState;
                    if (pageState5 != null) {
                        LayoutMetrics layoutMetrics4 = pageState5.state.layout;

                        JSONObject widthJson = GsonHolder.createObject(
                                GsonHolder.pairOf(layoutMetrics4.currentWidth, "width"),
                                GsonHolder.pairOf(layoutMetrics4.currentHeight, "height")
                        );

                        result = widthJson.toString();
                        Intrinsics.checkNotNullExpressionValue(result,
                                "jsonObject(\n            \u2026ght)\n        ).toString()");
                        return result;
                    }
                }
                return "";
            // Reports whether orientation may change and which orientation is forced, as a
            // two-field JSON object.
            case REQUEST_LOAD:
                Log.d(TAG, "JavaScript to native " + eventIdentifier + " callback triggered.");

                CommandHost commandHost6 = this.host;
                if (commandHost6 != null) {
                    PageState pageState6 = ((PlaybackViewModel) commandHost6).pageState;
                    if (pageState6 != null) {
                        LayoutMetrics layoutMetrics5 = pageState6.state.layout;

                        String orientation;
                        // Orientation codes map -1 to "none", 0 to "landscape" and 1 to
                        // "portrait"; any other code, such as 2, yields "error" instead of
                        // throwing.
                        switch (layoutMetrics5.orientation) {
                            case -1:
                                orientation = "none";
                                break;
                            case 0:
                                orientation = "landscape";
                                break;
                            case 1:
                                orientation = "portrait";
                                break;
                            default:
                                orientation = "error";
                                break;
                        }

                        JSONObject load = GsonHolder.createObject(
                                GsonHolder.pairOf(layoutMetrics5.allowOrientationChange, "allowOrientationChange"),
                                GsonHolder.pairOf(orientation, "forceOrientation")
                        );

                        result = load.toString();
                        Intrinsics.checkNotNullExpressionValue(result, "load.toString()");
                        return result;
                    }
                }
                return "";

            // From here on each case posts a task to uiPost and returns the success text as soon
            // as post returns, so the text says nothing about how the task later fares.
            // BridgeTaskWithArg tasks also carry params as given, possibly null, while
            // VideoCommandRunner tasks receive only this command.
            case REQUEST_LOG:
                uiPoster.post(new BridgeTaskWithArg(this, params, 8));
                result = "Native function successfully called.";
                break;
            case REQUEST_ERROR:
                uiPoster.post(new VideoCommandRunner(this, 11));
                result = "Native function successfully called.";
                break;
            case EVENT_REPLAY:
                uiPoster.post(new VideoCommandRunner(this, 12));
                result = "Native function successfully called.";
                break;
            case REQUEST_VIDEO_VISIBLE:
                uiPoster.post(new VideoCommandRunner(this, 13));
                result = "Native function successfully called.";
                break;
            case REQUEST_VIDEO_MIDPLAY_DONE:
                uiPoster.post(new VideoCommandRunner(this, 14));
                result = "Native function successfully called.";
                break;
            case REQUEST_VIDEO_MUTE:
                uiPoster.post(new VideoCommandRunner(this, 15));
                result = "Native function successfully called.";
                break;
            case REQUEST_INTERACTION_ANALYTICS:
                // Posts a shared singleton task that holds no reference to this command or to
                // params.
                uiPoster.post(VideoReplayCommand.INSTANCE);
                result = "Native function successfully called.";
                break;
            case REQUEST_AUTOPLAY:
                uiPoster.post(new BridgeTaskWithArg(this, params, 0));
                result = "Native function successfully called.";
                break;
            case REQUEST_PLAY:
                uiPoster.post(new BridgeTaskWithArg(this, params, 1));
                result = "Native function successfully called.";
                break;
            case REQUEST_PAUSE:
                uiPoster.post(new VideoCommandRunner(this, 0));
                result = "Native function successfully called.";
                break;
            case REQUEST_START_ANIMATION:
                uiPoster.post(new BridgeTaskWithArg(this, params, 2));
                result = "Native function successfully called.";
                break;
            case REQUEST_END_ANIMATION:
                uiPoster.post(new BridgeTaskWithArg(this, params, 3));
                result = "Native function successfully called.";
                break;
            case START_CONTROLS_TIMER:
                uiPoster.post(new BridgeTaskWithArg(this, params, 4));
                result = "Native function successfully called.";
                break;
            case SHOW_CONTROLS:
                uiPoster.post(new BridgeTaskWithArg(this, params, 5));
                result = "Native function successfully called.";
                break;
            case HIDE_CONTROLS:
                uiPoster.post(new BridgeTaskWithArg(this, params, 6));
                result = "Native function successfully called.";
                break;
            case HIDE_PLAY_BUTTONS:
                uiPoster.post(new BridgeTaskWithArg(this, params, 7));
                result = "Native function successfully called.";
                break;
            case REQUEST_CLOSE:
                uiPoster.post(new VideoCommandRunner(this, 1));
                result = "Native function successfully called.";
                break;
            case REQUEST_DEFAULT_THREE_DOT_OPTIONS:
                uiPoster.post(new VideoCommandRunner(this, 2));
                result = "Native function successfully called.";
                break;
            case REQUEST_VIDEO_PROGRESS_VISIBLE:
                uiPoster.post(new VideoCommandRunner(this, 3));
                result = "Native function successfully called.";
                break;
            case REQUEST_VIDEO_STATE:
                uiPoster.post(new VideoCommandRunner(this, 4));
                result = "Native function successfully called.";
                break;
            case REQUEST_MEDIA_INDEX:
                uiPoster.post(new VideoCommandRunner(this, 5));
                result = "Native function successfully called.";
                break;
            case REQUEST_PLAYBACK_ERROR:
                uiPoster.post(new VideoCommandRunner(this, 6));
                result = "Native function successfully called.";
                break;
            case REQUEST_PRELOAD:
                uiPoster.post(new VideoCommandRunner(this, 7));
                result = "Native function successfully called.";
                break;
            case REQUEST_DESKTOP_LAYOUT:
                uiPoster.post(new BridgeTaskWithArg(this, params, 9));
                result = "Native function successfully called.";
                break;
            case REQUEST_IMAGE_ANALYTICS:
                uiPoster.post(new BridgeTaskWithArg(this, params, 10));
                result = "Native function successfully called.";
                break;
            case REQUEST_IMAGE_QUERY:
                uiPoster.post(new VideoCommandRunner(this, 8));
                result = "Native function successfully called.";
                break;
            case REQUEST_IMAGE_START:
                uiPoster.post(new VideoCommandRunner(this, 9));
                result = "Native function successfully called.";
                break;
            case REQUEST_IMAGE_STOP:
                uiPoster.post(new VideoCommandRunner(this, 10));
                result = "Native function successfully called.";
                break;
            // Enum constants with no case above post nothing yet still report success.
            default:
                result = "Native function successfully called.";
                break;
        }
        return result;
    }

    /**
     * Failures while reading the message are caught here and never reach the caller.
     */
    public final void handleJsWarning(JSONObject params) {
        String message;
        Log.d(TAG, "Javascript warning occurred");
        try {
            if (params != null) {
                // getString throws JSONException when the key is missing, which sends control to
                // the catch; the null check below therefore only fires when params itself is null.
                message = params.getString("message");
            } else {
                message = null;
            }
            if (message == null) {
                message = "Missing message argument";
            }
            Log.d(TAG, "JS->Native Warning message: " + message);
            CommandHost commandHost = this.host;
            // The host check only gates building a message string; neither branch calls into host.
            if (commandHost != null) {
                String tag = WarningLog.tag;
                Intrinsics.checkNotNullParameter("WebView warning occurred closing the webview " + message, "msg");
            }
        } catch (Exception e) {
            CommandHost commandHost2 = this.host;
            if (commandHost2 != null) {
                String tag = WarningLog.tag;
                Intrinsics.checkNotNullParameter("WebView warning occurred closing the webview Warning message is empty", "msg");
            }
        }
    }

    /**
     * Unlike handleJsWarning, a missing "message" key is not caught, so its JSONException reaches
     * the caller.
     */
    public static String logMessage(String template, JSONObject params) throws JSONException {
        String message;
        if (params != null) {
            message = params.getString("message");
        } else {
            message = null;
        }
        // Null params give an empty message, so template is logged alone and "" is returned.
        if (message == null) {
            message = "";
        }
        Log.d(TAG, template.concat(message));
        return message;
    }
}

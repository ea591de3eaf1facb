/*
 * Coroutine body that loads a web-view ad: it marks the page state as loading, points the
 * JavaScript interface's base URL at the external-storage folder, then shows either the page or an
 * error. A missing storage path is checked first, then an empty template. When no page state was
 * given, the view model instead gets a pending-impression error. create copies the three captured
 * values into a fresh instance, and invoke runs that instance with Unit as input.
 */
package app.ads3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import errors.AdError;
import kotlin.jvm.functions.Function2;
import java.io.File;
import logging.NativeLogger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CbWebViewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackViewModel playbackViewModel;
    public final PageState pageState;
    public final AppRequest appRequest;

    public CbWebViewLoader(PageState pageState, PlaybackViewModel playbackViewModel, AppRequest appRequest, Continuation continuation) {
        super(2, continuation);
        this.pageState = pageState;
        this.playbackViewModel = playbackViewModel;
        this.appRequest = appRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaybackViewModel playbackViewModel = this.playbackViewModel;
        AppRequest appRequest = this.appRequest;
        return new CbWebViewLoader(this.pageState, playbackViewModel, appRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CbWebViewLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String template;
        File file;
        // Rethrows if the coroutine resumed with a failure, before any state is changed.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        AdError error = null;
        // stays null only when there is no page state to load into
        Object result = null;
        PageState webViewAd = this.pageState;
        if (webViewAd != null) {
            webViewAd.state = AdDisplayState.LOADING;
            CBJavaScriptInterface cbJavaScriptInterface = webViewAd.container.javaScriptInterface;
            // A null path means storage cannot be used and leads to ERROR_LOADING_WEB_VIEW.
            file = (File) cbJavaScriptInterface.externalStorageHolder.location.path;
            if (file == null) {
                NativeLogger.d("CBViewProtocol", "External Storage path is unavailable or media not mounted");
                error = AdError.ERROR_LOADING_WEB_VIEW;
                result = error;
            } else {
                cbJavaScriptInterface.baseURL = "file://" + file.getAbsolutePath() + "/";
                template = cbJavaScriptInterface.template;
                // Only an empty, non-null template counts as an error; a null template passes and
                // the page is shown.
                if (template != null && template.length() == 0) {
                    NativeLogger.d("CBViewProtocol", "Empty template being passed in the response");
                    error = AdError.ERROR_DISPLAYING_VIEW;
                    result = error;
                }
            }
            // A result still null here means neither check failed.
            if (result == null) {
                webViewAd.show();
            } else {
                webViewAd.showError(error);
            }
            // Setting result to unit marks the page state as handled, so the fallback below does
            // not run, even after an error was shown.
            result = unit;
        }
        // Null here only when pageState itself was null.
        if (result == null) {
            this.playbackViewModel.handleError(this.appRequest, AdError.PENDING_IMPRESSION_ERROR);
        }
        return unit;
    }
}

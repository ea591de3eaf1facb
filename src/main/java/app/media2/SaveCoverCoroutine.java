/*
 * Saves a cover image from a URL. A null or zero-length URL only shows an error toast; otherwise
 * the stored save-location preference decides the route. With no location stored, MainActivity's
 * save-artwork dialog is shown with a CallbackWrapper that carries the URL. With a location
 * stored, ImageDownloadTask is launched with the activity, the URL and that location. For the
 * dialog route the activity must be a MainActivity, because it is cast to one there.
 */
package app.media2;


import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.billing.flow.CallbackWrapper;

import com.code.app.view.main.MainActivity;

import kotlin.coroutines.Continuation;

import functions.BiCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.SuspendBlock;

import toast.Toaster;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;

public final class SaveCoverCoroutine extends SuspendBlock implements BiCallback {
    public final String coverUrl;
    public final FragmentActivity activity;

    public SaveCoverCoroutine(String str, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.coverUrl = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCoverCoroutine(this.coverUrl, this.activity, continuation);
    }

    /**
     * Builds a fresh instance for the given scope and continuation and runs its body once. The
     * body never suspends, so the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCoverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int noLocation = 1;
        String url = this.coverUrl;
        int duration = 0;
        int isEmpty = (url == null || url.length() == 0) ? 1 : 0;
        Unit unit = Unit.INSTANCE;
        FragmentActivity activity = this.activity;
        if (isEmpty != 0) {
            Toast toast = Toaster.makeText(activity, R.string.error_cover_url_empty, duration);
            toast.show();
            return unit;
        }
        SharedPreferences preferences = com.bumptech.glide.c_2.o(activity);
        String string = preferences.getString(activity.getString(R.string.pref_key_save_cover_location), null);
        // noLocation starts at 1 and drops to 0 only for a non-empty stored value. A missing key
        // and a zero-length value therefore both lead to the dialog.
        if (string != null && string.length() != 0) {
            noLocation = 0;
        }
        if (noLocation != 0) {
            CallbackWrapper callbackWrapper = new CallbackWrapper(activity, url, 8);
            MediaActions.showSaveArtworkDialog((MainActivity) activity, callbackWrapper);
        } else {
            // The download runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageDownloadTask(activity, url, string, null));
        }
        return unit;
    }
}

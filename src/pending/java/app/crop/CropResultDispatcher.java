/*
 * Coroutine body that reports a finished crop, described by a CropOutcome, to the
 * CropImageActivity listening on the CropImageView held by a CropTaskHolder. It follows the same
 * create, invoke and invokeSuspend flow as CropResultApplier and runs without suspending. It
 * recycles the outcome's bitmap when the scope is no longer active or the view is gone.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.ResultKt;

public final class CropResultDispatcher extends po.SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final CropOutcome outcome;
    public final CropTaskHolder taskHolder;

    public CropResultDispatcher(CropTaskHolder taskHolder, CropOutcome outcome, Continuation continuation) {
        super(2, continuation);
        this.taskHolder = taskHolder;
        this.outcome = outcome;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CropResultDispatcher continuation = new CropResultDispatcher(this.taskHolder, this.outcome, completion);
        continuation.data = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CropResultDispatcher) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CropImageView cropImageView;
        boolean handled = true;
        // Only a still-active scope with a live view gets the result; if either check fails,
        // handled is false.
        if (!CoroutineScopeKt.isActive((CoroutineScope) this.data) || (cropImageView = (CropImageView) this.taskHolder.cropImageView.get()) == null) {
            handled = false;
        } else {
            // The view's z0 is cleared and h() is called before any listener runs.
            cropImageView.z0 = null;
            cropImageView.h();
            Object listener = cropImageView.o0;
            // Without a listener the result is dropped but still counts as handled, so its bitmap
            // is not recycled.
            if (listener != null) {
                Uri uri = (Uri) this.outcome.uri;
                Exception exception = (Exception) this.outcome.error;
                cropImageView.getCropPoints();
                cropImageView.getCropRect();
                cropImageView.getWholeImageRect();
                cropImageView.getRotatedDegrees();
                // The outcome's uri, error and sampleSize go to the activity's i method; a
                // listener of another type makes the cast throw.
                int sampleSize = this.outcome.sampleSize;
                ((CropImageActivity) listener).i(uri, exception, sampleSize);
            }
        }
        // The bitmap is released when nobody received the result.
        if (!handled && this.outcome.bitmap != null) {
            ((Bitmap) this.outcome.bitmap).recycle();
        }
        return Unit.INSTANCE;
    }
}

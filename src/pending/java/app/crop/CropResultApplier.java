/*
 * Coroutine body that delivers an image-load result to the CropImageView recorded in a
 * CropLoadTask and to its CropImageActivity listener. create copies the lambda and stores the
 * coroutine scope in data, invoke runs that copy at once, and invokeSuspend completes without
 * suspending. When the scope is no longer active or the view has been collected, the result bitmap
 * is recycled instead of being shown.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import x1.b0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.ResultKt;

public final class CropResultApplier extends po.SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final CropLoadTask cropTask;
    public final b0_2 resultData;

    public CropResultApplier(CropLoadTask cropTask, b0_2 resultData, Continuation continuation) {
        super(2, continuation);
        this.cropTask = cropTask;
        this.resultData = resultData;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CropResultApplier continuation = new CropResultApplier(this.cropTask, this.resultData, completion);
        continuation.data = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CropResultApplier) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        CropImageView cropImageView;
        boolean handled = true;
        // handled turns false when the scope was cancelled or the weak reference was cleared. The
        // view lookup is skipped once the scope is inactive.
        if (!CoroutineScopeKt.isActive((CoroutineScope) this.data) || (cropImageView = (CropImageView) this.cropTask.cropImageView.get()) == null) {
            handled = false;
        } else {
            b0_2 cropResult = this.resultData;
            Intrinsics.checkNotNullParameter(cropResult, "result");
            cropImageView.y0 = null;
            cropImageView.h();
            // Field e is cast to Exception further down. Only when it is null are field b stored
            // into a0 and the bitmap in d, the Uri in c and fields a and b passed to the view.
            if (cropResult.e == null) {
                cropImageView.a0 = cropResult.b;
                cropImageView.f((Bitmap) cropResult.d, 0, (Uri) cropResult.c, cropResult.a, cropResult.b);
            }
            Object listener = cropImageView.n0;
            if (listener != null) {
                Uri uri = (Uri) cropResult.c;
                Exception exception = (Exception) cropResult.e;
                // The listener must be a CropImageActivity; any other type makes this cast throw
                // ClassCastException.
                CropImageActivity activity = (CropImageActivity) listener;
                Intrinsics.checkNotNullParameter(uri, "uri");
                if (exception == null) {
                    // Reading the options before the activity has set them throws
                    // UninitializedPropertyAccessException, so the throw null that follows never
                    // runs.
                    CropOptions cropOptions = activity.X;
                    if (cropOptions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("options");
                        throw null;
                    }
                    Rect initialCropRect = cropOptions.initialCropRect;
                    if (initialCropRect != null) {
                        CropImageView cropImageView2 = activity.Y;
                        if (cropImageView2 != null) {
                            cropImageView2.setCropRect(initialCropRect);
                        }
                    }
                    CropOptions cropOptions3 = activity.X;
                    if (cropOptions3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("options");
                        throw null;
                    }
                    int rotation = cropOptions3.initialRotation;
                    // Values of -1 and below skip applying a rotation; 0 and above are passed
                    // through.
                    if (rotation > -1) {
                        CropImageView cropImageView3 = activity.Y;
                        if (cropImageView3 != null) {
                            cropImageView3.setRotatedDegrees(rotation);
                        }
                    }
                } else {
                    // On failure the activity is notified with a null uri, the exception, and a
                    // fixed 1 as the last argument.
                    activity.i(null, exception, 1);
                }
            }
        }
        // The bitmap is released when nobody received the result.
        if (!handled && this.resultData.d != null) {
            ((Bitmap) this.resultData.d).recycle();
        }
        // Returns Unit whether or not the result was delivered.
        return Unit.INSTANCE;
    }
}

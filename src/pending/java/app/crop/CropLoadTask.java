/*
 * Captures the inputs for loading an image into a CropImageView along with the target decode size.
 * The view is held only weakly, so a pending load does not keep it alive.
 */
package app.crop;

import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImageView;

import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class CropLoadTask {
    public final WeakReference<CropImageView> cropImageView;
    public final FragmentActivity fragment;
    public Job job;
    public final int reqHeight;
    public final int reqWidth;
    public final Uri uri;

    public CropLoadTask(FragmentActivity fragment, CropImageView cropImageView, Uri uri) {
        Intrinsics.checkNotNullParameter(cropImageView, "cropImageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.fragment = fragment;
        this.uri = uri;
        this.cropImageView = new WeakReference<>(cropImageView);
        Resources resources = cropImageView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "cropImageView.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;
        double d = 1.0d;
        // Screen pixels are divided by density when it exceeds 1: a 1080x2400 display at density
        // 2.75 yields 392x872, while a density of 1 or below keeps the full pixel size.
        if (density > ((double) 1)) {
            d = 1.0d / density;
        }
        this.reqWidth = (int) (((double) displayMetrics.widthPixels) * d);
        this.reqHeight = (int) (d * ((double) displayMetrics.heightPixels));
    }
}

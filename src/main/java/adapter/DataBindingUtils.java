package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import image.ImageSource;
import promotion.ImageBinder;

/**
 * The app's binding adapters that the generated bindings reach through their
 * DataBindingComponent; the same adapters as app.ui.binding.ViewBindings.
 */
public class DataBindingUtils {

    /**
     * Loads data into the view, cropped; crossFade fades it in, cornerRadius rounds the corners,
     * signature tells versions of one model apart; placeholder while loading, error on failure
     * or no data.
     */
    public void bindImage(ImageView view, Object data, Boolean crossFade, Float cornerRadius,
            ImageSource signature, Drawable placeholder, Drawable error) {
        ImageBinder.load(view, data, true, crossFade, cornerRadius, null, signature, null,
                placeholder, error);
    }

    /**
     * VISIBLE when visible, else GONE.
     */
    public void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

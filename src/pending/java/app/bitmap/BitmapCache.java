/*
 * Stores a base URL and a map of string keys to CacheEntry objects, and puts bitmaps into those
 * entries. The lock is static, so setBitmap calls on every instance are serialised against one
 * another.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.ui.animation.CacheEntry;

import java.util.Map;

public final class BitmapCache {
    public static final Object LOCK = new Object();
    public final String baseUrl;
    public final Map entries;
    public final Context context;

    public BitmapCache(Drawable.Callback callback, String baseUrl, Map entries) {
        Context context;
        // Ensures a trailing slash: "img" becomes "img/". Null or empty URLs are left as they are.
        if (!TextUtils.isEmpty(baseUrl) &&
                baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = baseUrl + '/';
        }
        this.baseUrl = baseUrl;
        this.entries = entries;
        // Uses the View's application context, so nothing holds on to the view itself. Any other
        // callback leaves context null.
        if (callback instanceof View) {
            context = ((View) callback).getContext().getApplicationContext();
        }
        else {
            context = null;
        }
        this.context = context;
    }

    public final void setBitmap(String key, Bitmap bitmap) {
        synchronized (LOCK) {
            // The key must already be in the map; a missing key yields a null entry and the
            // assignment throws NullPointerException.
            CacheEntry entry = (CacheEntry) entries.get(key);
            entry.bitmap = bitmap;
        }
    }
}

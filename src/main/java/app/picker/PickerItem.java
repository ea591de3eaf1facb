/*
 * Serializable picker entry holding a title, a MediaData payload and an extra object, plus a
 * mutable selected flag.
 */
package app.picker;

import com.code.domain.app.model.MediaData;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class PickerItem implements Serializable {
    public final String title;
    public final Object data;
    public final Object extra;
    public boolean selected;
    public final boolean locked;

    public PickerItem(String key, String str, MediaData data2, Object obj) {
        // key is null-checked but not stored. locked is always false and selected starts
        // false.
        Intrinsics.checkNotNullParameter(key, "key");
        this.title = str;
        this.data = data2;
        this.extra = obj;
        this.locked = false;
    }

    @Override
    public final String toString() {
        // Delegates to data, so the text is the MediaData's own toString; a null data throws here.
        return this.data.toString();
    }
}

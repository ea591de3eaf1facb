/*
 * Serializable row for one folder or file in the list, holding its path, display name, size, cover
 * and media id.
 */
package app.dalvilor.batch;

import com.code.domain.app.model.MediaType;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFile2 implements Serializable {
    public Object cover;
    public boolean isFolder;
    public String name;
    public final String path;
    public int mediaId;
    public long size;
    public long stableId;
    public String sizeText;

    public MediaFile2(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.path = str;
        this.name = "";
        MediaType type = MediaType.IMAGE;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.name = str;
        // stableId follows the path rather than the name, so the id survives a rename; it stays 0
        // until setName runs.
        this.stableId = this.path.hashCode();
    }
}

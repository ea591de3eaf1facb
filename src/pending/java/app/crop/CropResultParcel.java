/*
 * Parcelable crop result that writes its fields to a Parcel and rebuilds them in the same order
 * through the Parcel constructor. A non-null crop points array is required both when constructing
 * directly and when reading.
 */
package app.crop;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class CropResultParcel extends CropResultBase implements Parcelable {
    public static final Parcelable.Creator<CropResultParcel> CREATOR = new android.support.v4.media.a_2(22);


    /**
     * rotation comes before wholeImageRect in this parameter list but is passed after it to the
     * superclass.
     */
    public CropResultParcel(Uri uri, Uri uri2, Exception exc, float[] cropPoint, Rect cropRect, int rotation, Rect wholeImageRect, int sampleSize) {
        super(uri, uri2, exc, cropPoint, cropRect, wholeImageRect, rotation, sampleSize);
        Intrinsics.checkNotNull(cropPoint);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeParcelable(this.originalUri, flags);
        dest.writeParcelable(this.uriContent, flags);
        // The error travels as a Serializable, so an exception whose fields cannot be serialized
        // makes the write fail.
        dest.writeSerializable(this.error);
        dest.writeFloatArray(this.cropPoints);
        dest.writeParcelable(this.cropRect, flags);
        dest.writeParcelable(this.wholeImageRect, flags);
        dest.writeInt(this.rotation);
        dest.writeInt(this.sampleSize);
    }

    public CropResultParcel(Parcel parcel) {
        super((Uri) parcel.readParcelable(Uri.class.getClassLoader()), (Uri) parcel.readParcelable(Uri.class.getClassLoader()), (Exception) parcel.readSerializable(), parcel.createFloatArray(), (Rect) parcel.readParcelable(Rect.class.getClassLoader()), (Rect) parcel.readParcelable(Rect.class.getClassLoader()), parcel.readInt(), parcel.readInt());
        Intrinsics.checkNotNull(this.cropPoints);
    }
}

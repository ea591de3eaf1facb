/*
 * Immutable parcelable value describing an ad break by start time, end time, break id, clip id and
 * duration. Equality and hashing cover all five fields, and writeToParcel writes them as tagged
 * fields.
 */
package app.cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import app.signals.ChooserHelper;
import cast.Logger2;
import cast.QueueHelper;
import options.CastOptionsCreator;
import parcel.SafeParcelable;

import java.util.Arrays;

public final class AdBreakStatus extends SafeParcelable {
    public static final Logger2 LOGGER = new Logger2("AdBreakStatus");

    /**
     * Android's Parcelable machinery uses this creator to rebuild instances from a parcel, so it
     * has to read the field ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new CastOptionsCreator(17);
    public final long duration;
    public final String breakId;
    public final String clipId;
    public final long startTime;
    public final long endTime;

    /**
     * Arguments come in the order start time, end time, break id, clip id, duration. That order
     * differs from the field declarations, so callers must follow the parameter list.
     */
    public AdBreakStatus(long j, long j2, String str, String str2, long j7) {
        this.startTime = j;
        this.endTime = j2;
        this.breakId = str;
        this.clipId = str2;
        this.duration = j7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBreakStatus)) {
            return false;
        }
        AdBreakStatus adBreakStatus = (AdBreakStatus) obj;
        return this.startTime == adBreakStatus.startTime && this.endTime == adBreakStatus.endTime && QueueHelper.equal(this.breakId, adBreakStatus.breakId) && QueueHelper.equal(this.clipId, adBreakStatus.clipId) && this.duration == adBreakStatus.duration;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal instances give equal hash
        // codes. Arrays.hashCode accepts null ids.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTime), Long.valueOf(this.endTime), this.breakId, this.clipId, Long.valueOf(this.duration)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is tagged with a fixed id from 2 through 6. The handle that beginHeader
        // returns must be passed to finishHeader after the last write.
        int header = ChooserHelper.beginHeader(20293, parcel);
        ChooserHelper.writeLong(parcel, 2, this.startTime);
        ChooserHelper.writeLong(parcel, 3, this.endTime);
        ChooserHelper.writeString(parcel, 4, this.breakId);
        ChooserHelper.writeString(parcel, 5, this.clipId);
        ChooserHelper.writeLong(parcel, 6, this.duration);
        ChooserHelper.finishHeader(header, parcel);
    }
}

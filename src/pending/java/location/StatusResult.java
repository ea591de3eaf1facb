/*
 * Parcelable API result that carries only a Status: getStatus returns it as stored, writeToParcel
 * writes it as field 1 inside one object header, and CREATOR reads it back.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import session.ParcelCreator;

public final class StatusResult extends safeparcel.SafeParcelable implements api.Result {

    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(21);
    public final Status status;

    /**
     * Stored as given; no null check is made.
     */
    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = app.signals.ChooserHelper.beginObjectHeader(20293, parcel);
        app.signals.ChooserHelper.writeParcelable(parcel, 1, this.status, flags);
        app.signals.ChooserHelper.finishObjectHeader(header, parcel);
    }
}

/*
 * Parcelable value holding a device-orientation request, a client list and a tag. Equality
 * compares all three fields, while the hash uses the request alone, so equal objects still hash
 * alike. Serialization writes the fields under ids 1 to 3 inside one object header, and CREATOR
 * builds instances back from a parcel. The static defaults give an empty client list and a preset
 * request.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import session.ParcelCreator;

import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequestInternal extends safeparcel.SafeParcelable {
    public static final List DEFAULT_CLIENTS;
    public static final geo.DeviceOrientationRequest DEFAULT_REQUEST;

    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new ParcelCreator(24);
    public final List clients;
    public final geo.DeviceOrientationRequest deviceOrientationRequest;
    public final String tag;

    static {
        List emptyList = Collections.emptyList();
        DEFAULT_CLIENTS = emptyList;
        // Built once when the class loads and shared by every user of the default.
        DEFAULT_REQUEST = new geo.DeviceOrientationRequest(true, 50L, 0.0f, Long.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Stores all three arguments as given, with no copy or check, so a null request or list stays
     * null.
     */
    public DeviceOrientationRequestInternal(geo.DeviceOrientationRequest deviceOrientationRequest, List list, String str) {
        this.deviceOrientationRequest = deviceOrientationRequest;
        this.clients = list;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
        return util.ObjectHelper.equal(this.deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && util.ObjectHelper.equal(this.clients, deviceOrientationRequestInternal.clients) && util.ObjectHelper.equal(this.tag, deviceOrientationRequestInternal.tag);
    }

    @Override
    public final int hashCode() {
        // Hashes only the request, which equals also compares, so equal objects agree; the request
        // must not be null or this throws NullPointerException.
        return this.deviceOrientationRequest.hashCode();
    }

    @Override
    public final String toString() {
        String requestText = String.valueOf(this.deviceOrientationRequest);
        String clientsText = String.valueOf(this.clients);
        String str = this.tag;
        int length = requestText.length();
        // The 77 is the length of the fixed text: 58 for the class and request prefix, 10 for the
        // clients label, 7 for the tag opener and 2 for the closing quote and brace. A null tag
        // counts as the 4 characters of "null".
        int length2 = length + 77 + clientsText.length() + String.valueOf(str).length();
        StringBuilder sb2 = new StringBuilder(length2);
        sb2.append("DeviceOrientationRequestInternal{deviceOrientationRequest=");
        sb2.append(requestText);
        sb2.append(", clients=");
        sb2.append(clientsText);
        return android.support.v4.media.d_2.o(sb2, ", tag='", str, "'}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 must stay in step with the reader behind CREATOR; the header opened
        // first is closed after the last field.
        int header = app.signals.ChooserHelper.beginObjectHeader(20293, parcel);
        app.signals.ChooserHelper.writeParcelable(parcel, 1, this.deviceOrientationRequest, flags);
        app.signals.ChooserHelper.writeTypedList(parcel, 2, this.clients);
        app.signals.ChooserHelper.writeString(parcel, 3, this.tag);
        app.signals.ChooserHelper.finishObjectHeader(header, parcel);
    }
}

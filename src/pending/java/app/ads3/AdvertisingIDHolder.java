/*
 * Value class pairing an advertising-ID state code with an ID string that may be null; the code
 * goes through Enums.requireValid at construction, and both fields feed equality, hashing and the
 * printed form.
 */
package app.ads3;

import enums.Enums;
import modes.RequestMode;
import text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingIDHolder {

    public final int advertisingIDState;
    public final String advertisingID;

    public AdvertisingIDHolder(int advertisingIDState, String advertisingID) {
        Enums.requireValid(advertisingIDState, "advertisingIDState");
        this.advertisingIDState = advertisingIDState;
        this.advertisingID = advertisingID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertisingIDHolder)) {
            return false;
        }
        AdvertisingIDHolder advertisingIDHolder = (AdvertisingIDHolder) obj;
        if (this.advertisingIDState != advertisingIDHolder.advertisingIDState) {
            return false;
        }
        // Intrinsics.areEqual counts two null IDs as equal.
        return Intrinsics.areEqual(this.advertisingID, advertisingIDHolder.advertisingID);
    }

    @Override
    public final int hashCode() {
        // The hash starts from RequestMode.ordinalOf of the state, while equals compares the raw
        // ints; a null ID adds 0, so ordinal 2 with a null ID gives 2*31 = 62.
        int hash = RequestMode.ordinalOf(this.advertisingIDState) * 31;
        String str = this.advertisingID;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AdvertisingIDHolder(advertisingIDState=");
        // The state is printed by its Enums name rather than as a raw int.
        sb2.append(Enums.name(this.advertisingIDState));
        sb2.append(", advertisingID=");
        return StringHelper.appendValue(sb2, this.advertisingID, ')');
    }
}

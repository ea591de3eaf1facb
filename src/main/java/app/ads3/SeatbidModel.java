/*
 * Value class pairing a seat name with its list of bids; both are rejected when null at
 * construction, and both take part in equality, hashing and the printed form.
 */
package app.ads3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SeatbidModel {

    public final String seat;

    public final List bidList;

    public SeatbidModel(String seat, List bidList) {
        Intrinsics.checkNotNullParameter(seat, "seat");
        Intrinsics.checkNotNullParameter(bidList, "bidList");
        this.seat = seat;
        this.bidList = bidList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeatbidModel)) {
            return false;
        }
        SeatbidModel seatbidModel = (SeatbidModel) obj;
        if (!Intrinsics.areEqual(this.seat, seatbidModel.seat)) {
            return false;
        }
        // List equality runs element by element in order, so the same bids in a different order
        // make two models unequal.
        return Intrinsics.areEqual(this.bidList, seatbidModel.bidList);
    }

    @Override
    public final int hashCode() {
        // Example: a seat hash of 5 and a bidList hash of 7 give 7 + 5*31 = 162.
        return this.bidList.hashCode() + (this.seat.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SeatbidModel(seat=" + this.seat + ", bidList=" + this.bidList + ')';
    }
}

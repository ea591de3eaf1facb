/*
 * Holds an ad error's validated code and non-null description and turns the code into an
 * AdSchedule category. toErrorType gets the code's ordinal through RequestMode.ordinalOf and reads
 * its case number from ErrorTypeMapping. It maps cases 1 to 5 to INTERNAL and each of cases 6 to 9
 * to its own category.
 */
package ad.error;

import androidx.fragment.app.b0_2;

import enums.EnumChecks;

import modes.RequestMode;
import kotlin.jvm.internal.Intrinsics;

public final class AdError {
    public final int code;
    public final String description;

    public AdError(int i, String str) {
        EnumChecks.requireValue(i, "error");
        Intrinsics.checkNotNullParameter(str, "errorDesc");
        this.code = i;
        this.description = str;
    }

    public final AdSchedule toErrorType() {
        AdSchedule adSchedule;
        switch (ErrorTypeMapping.errorTypeMap[RequestMode.ordinalOf(this.code)]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                adSchedule = AdSchedule.INTERNAL;
                break;
            case 6:
                adSchedule = AdSchedule.INTERNET_UNAVAILABLE;
                break;
            case 7:
                adSchedule = AdSchedule.NO_AD_FOUND;
                break;
            case 8:
                adSchedule = AdSchedule.INVALID_RESPONSE;
                break;
            case 9:
                adSchedule = AdSchedule.NETWORK_FAILURE;
                break;
            // An ordinal left at 0 in the table lands here and throws instead of returning a
            // category.
            default:
                throw new b0_2(18, (Object) null);
        }
        return adSchedule;
    }
}

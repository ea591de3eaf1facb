/*
 * Orders values by one of several fixed rules picked by the int given to the constructor, so one
 * class serves strings, media files, media records, files and plain comparables. Each call casts
 * both arguments to the type its rule expects, so pairing a rule with the wrong element type
 * throws ClassCastException. Descending rules reuse the ascending field comparison with the
 * arguments swapped. Field comparisons are handed to Comparisons.compareValues.
 */
package app.sort;

import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.MediaFile;

import comparison.Comparisons;

import java.io.File;
import java.util.Comparator;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {

    /**
     * Rule selector, fixed at construction; any value without its own case falls through to the
     * default character comparison.
     */
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 8:
                // Shorter strings sort first and content is ignored, so strings of equal length
                // tie.
                return Comparisons.compareValues(((String) obj).length(), ((String) obj2).length());
            case 9:
                return Comparisons.compareValues(((MediaFile) obj).getModifiedAt(), ((MediaFile) obj2).getModifiedAt());
            case 10:
                // Same field as the previous case with the arguments swapped, giving newest-first
                // order.
                return Comparisons.compareValues(((MediaFile) obj2).getModifiedAt(), ((MediaFile) obj).getModifiedAt());
            case 11:
                // Track numbers are parsed as integers, and a null or unparsable value counts as
                // 0, so "7" against "A1" compares 7 with 0.
                Integer otherTrack = 0;
                String trackNo = ((MediaData) obj).getTrackNo();
                Integer track = trackNo != null ? StringsKt.toIntOrNull(trackNo) : null;
                if (track == null) {
                    track = otherTrack;
                }
                String trackNo2 = ((MediaData) obj2).getTrackNo();
                if (trackNo2 != null) {
                    Integer parsedOther = StringsKt.toIntOrNull(trackNo2);
                    if (parsedOther != null) {
                        otherTrack = parsedOther;
                    }
                }
                return Comparisons.compareValues(track, otherTrack);
            case 12:
                return Comparisons.compareValues(((MediaData) obj).getCreatedAt(), ((MediaData) obj2).getCreatedAt());
            case 13:
                return Comparisons.compareValues(((MediaData) obj).getModifiedAt(), ((MediaData) obj2).getModifiedAt());
            case 14:
                return Comparisons.compareValues(((MediaData) obj).getSize(), ((MediaData) obj2).getSize());
            case 15:
                return Comparisons.compareValues(((MediaData) obj).getDuration(), ((MediaData) obj2).getDuration());
            case 16:
                // Descending counterpart of the track rule: the second argument is parsed first,
                // so its number is the left operand and higher tracks sort first.
                Integer otherTrackDesc = 0;
                String trackNo3 = ((MediaData) obj2).getTrackNo();
                Integer trackDesc = trackNo3 != null ? StringsKt.toIntOrNull(trackNo3) : null;
                if (trackDesc == null) {
                    trackDesc = otherTrackDesc;
                }
                String trackNo4 = ((MediaData) obj).getTrackNo();
                if (trackNo4 != null) {
                    Integer parsedOtherDesc = StringsKt.toIntOrNull(trackNo4);
                    if (parsedOtherDesc != null) {
                        otherTrackDesc = parsedOtherDesc;
                    }
                }
                return Comparisons.compareValues(trackDesc, otherTrackDesc);
            case 17:
                // This case and the next three mirror the ascending created, modified, size and
                // duration rules with the arguments swapped.
                return Comparisons.compareValues(((MediaData) obj2).getCreatedAt(), ((MediaData) obj).getCreatedAt());
            case 18:
                return Comparisons.compareValues(((MediaData) obj2).getModifiedAt(), ((MediaData) obj).getModifiedAt());
            case 19:
                return Comparisons.compareValues(((MediaData) obj2).getSize(), ((MediaData) obj).getSize());
            case 20:
                return Comparisons.compareValues(((MediaData) obj2).getDuration(), ((MediaData) obj).getDuration());
            case 21:
                return Comparisons.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 22:
                return Comparisons.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 25:
                // Natural ordering of the elements; both must implement Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 26:
                return ((Comparable) obj).compareTo(obj2);
            default:
                // Compares from the fifth character on; the shorter string wins a tie.
                String first = (String) obj;
                String second = (String) obj2;
                // Both arguments are checked for null before use, so a null string fails here
                // rather than inside the loop.
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                int min = Math.min(first.length(), second.length());
                // Scanning starts at index 4, so the first four characters never affect the order,
                // and strings of four characters or fewer are ordered by length alone.
                for (int index = 4; index < min; index++) {
                    char charA = first.charAt(index);
                    char charB = second.charAt(index);
                    if (charA != charB) {
                        // Only the sign is kept: "abcdX" against "abcdY" differ at index 4 and
                        // give -1, never the raw character difference.
                        return Intrinsics.compare(charA, charB) >= 0 ? 1 : -1;
                    }
                }
                int length = first.length();
                int length2 = second.length();
                if (length == length2) {
                    return 0;
                }
                return length >= length2 ? 1 : -1;
        }
    }
}

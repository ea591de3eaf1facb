package app.sort;

import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.m_2;
import androidx.recyclerview.widget.x_2;

import app.ads3.VideoAsset;

import box.Box;

import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.MediaFile;
import com.google.android.gms.common.api.Scope;

import comparison.Comparisons;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import layout.ItemLayoutParams;
import layout.LayoutItem;

import runtime.Intrinsics;

import tageditor.TagEditorViewModel;

import kotlin.text.StringsKt;
import text.StringUtils;

import viewutil.ViewDepth;
import viewutil.ViewRegistry;

/**
 * The type chosen at construction picks one ordering below. Each type expects matching element
 * classes, and any other element fails its cast.
 */
public final class SortComparator implements Comparator {

    /** Puts apps whose package name hints at photos, galleries, albums or media first. */
    public static final SortComparator MEDIA_APPS_FIRST = new SortComparator(6);

    /**
     * Fixed per instance. Types 21 and 22 order the same way, and so do 25 and 26.
     */
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    // Type 0 orders views by descending Z; the other view type puts flagged views last, then orders by position.
    public final int compareViews(View view, View view2) {
        switch (this.type) {
            case 0:
                WeakHashMap weakHashMap = ViewRegistry.registry;
                float depth = ViewDepth.getZ(view);
                float depth2 = ViewDepth.getZ(view2);
                // Higher Z sorts first, so the order is descending by depth.
                if (depth > depth2) {
                    return -1;
                }
                return depth < depth2 ? 1 : 0;
            default:
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                ItemLayoutParams params2 = (ItemLayoutParams) view2.getLayoutParams();
                boolean isFullSpan = params.isFullSpan;
                if (isFullSpan != params2.isFullSpan) {
                    return isFullSpan ? 1 : -1;
                }
                return params.position - params2.position;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                Box boxA = (Box) obj;
                Box boxB = (Box) obj2;
                // Larger volume sorts first. Bounds are inclusive, so a box from 0..1, 0..1, 0..0
                // holds 2 * 2 * 1 = 4.
                return (((boxB.maxX - boxB.minX) + 1) * ((boxB.maxY - boxB.minY) + 1) * ((boxB.maxZ - boxB.minZ) + 1)) - (((boxA.maxX - boxA.minX) + 1) * ((boxA.maxY - boxA.minY) + 1) * ((boxA.maxZ - boxA.minZ) + 1));
            case 2:
                m_2 item = (m_2) obj;
                m_2 item2 = (m_2) obj2;
                return item.a - item2.a;
            case 3:
                x_2 entry = (x_2) obj;
                x_2 entry2 = (x_2) obj2;
                // Entries whose d is null go after all the others.
                if ((entry.d == null) != (entry2.d == null)) {
                    return entry.d == null ? 1 : -1;
                }
                boolean preferred = entry.a;
                if (preferred == entry2.a) {
                    // Within the same a, larger b comes first, and c breaks a tie in ascending
                    // order.
                    int diff = entry2.b - entry.b;
                    if (diff == 0) {
                        diff = entry.c - entry2.c;
                        if (diff == 0) {
                            return 0;
                        }
                    }
                    return diff;
                }
                // Entries with a set sort ahead of those without.
                return preferred ? -1 : 1;
            case 4:
                LayoutItem layoutItem = (LayoutItem) obj;
                LayoutItem layoutItem2 = (LayoutItem) obj2;
                return layoutItem.position - layoutItem2.position;
            case 5:
                return compareViews((View) obj, (View) obj2);
            case 6:
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                ResolveInfo resolveInfo2 = (ResolveInfo) obj2;
                Intrinsics.checkNotNullParameter(resolveInfo, "o1");
                String packageName = resolveInfo.activityInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                // Only the first argument's package name is read. A match gives -1, and everything
                // else gives 0.
                return (StringUtils.contains(packageName, "photo", false) || StringUtils.contains(packageName, "gallery", false) || StringUtils.contains(packageName, "album", false) || StringUtils.contains(packageName, "media", false)) ? -1 : 0;
            case 7:
                return Comparisons.compareValues(((VideoAsset) obj).rank, ((VideoAsset) obj2).rank);
            case 8:
                return Comparisons.compareValues(((String) obj).length(), ((String) obj2).length());
            case 9:
                return Comparisons.compareValues(((MediaFile) obj).getModifiedAt(), ((MediaFile) obj2).getModifiedAt());
            case 10:
                // Arguments are swapped here, so the newest modification comes first.
                return Comparisons.compareValues(((MediaFile) obj2).getModifiedAt(), ((MediaFile) obj).getModifiedAt());
            case 11:
                // A missing or non-numeric track number counts as 0. For example, "7" sorts after
                // "x" but before "12".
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
                // This is the descending form of case 11. Swapping the arguments reverses the
                // order, and unparsable values still count as 0.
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
                // Cases 17 to 20 mirror 12 to 15 with the arguments swapped, giving descending
                // order.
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
            case 23:
                String tag = (String) obj;
                String tag2 = (String) obj2;
                List list = TagEditorViewModel.order;
                // Tags sort by their position in the shared order list. An unlisted tag gets -1
                // and sorts before every listed one.
                return list.indexOf(tag) - list.indexOf(tag2);
            case 24:
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                return scope.P.compareTo(scope2.P);
            case 25:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 26:
                return ((Comparable) obj).compareTo(obj2);
            default:
                // Compares from the fifth character on; the shorter string wins a tie.
                String first = (String) obj;
                String second = (String) obj2;
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                int min = Math.min(first.length(), second.length());
                // The first four characters are skipped. "abcdX" against "wxyzA" returns 1 because
                // 'X' > 'A'. Strings of four characters or fewer compare only by length.
                for (int index = 4; index < min; index++) {
                    char charA = first.charAt(index);
                    char charB = second.charAt(index);
                    if (charA != charB) {
                        // Any difference collapses to 1 or -1 and never returns the raw char gap.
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

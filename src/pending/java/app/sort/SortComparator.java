// Not-built remainder of the merged class app.sort.SortComparator: the song, lyric-file, file and folder-path
// (8) orderings are in src/main/java/app/sort/SortComparator.java; these orderings (views, boxes, layout entries, apps, video
// assets, tag fields, API scopes) need classes that are not in the build yet.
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

import tageditor.TagEditorViewModel;

import kotlin.text.StringsKt;
import text.StringUtils;

import viewutil.ViewDepth;
import viewutil.ViewRegistry;
import kotlin.jvm.internal.Intrinsics;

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

    /**
     * No range check is made here, so every type without its own case in compare, including 21,
     * 22, 25 and 26 named in the field note, reaches the default branch that compares strings from
     * the fifth character on.
     */
    public SortComparator(int type) {
        this.type = type;
    }

    // Type 0 orders views by descending Z; the other view type puts flagged views last, then orders by position.
    public final int compareViews(View view, View view2) {
        // compare sends both type 0 and type 5 into this method, so the switch here separates them
        // again: type 0 takes the depth branch and type 5 takes the layout-params branch.
        switch (this.type) {
            case 0:
                WeakHashMap weakHashMap = ViewRegistry.registry;
                // Both depths are read through ViewDepth. Equal depths return 0, so a stable sort
                // such as Collections.sort keeps views of the same depth in their original order.
                float depth = ViewDepth.getZ(view);
                float depth2 = ViewDepth.getZ(view2);
                // Higher Z sorts first, so the order is descending by depth.
                if (depth > depth2) {
                    return -1;
                }
                return depth < depth2 ? 1 : 0;
            default:
                // Both views must carry ItemLayoutParams, or the cast throws ClassCastException
                // before any comparison is made.
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                ItemLayoutParams params2 = (ItemLayoutParams) view2.getLayoutParams();
                boolean isFullSpan = params.isFullSpan;
                if (isFullSpan != params2.isFullSpan) {
                    // Example: a full-span view compared with a normal one returns 1, so the
                    // full-span view moves after it whatever the two positions are.
                    return isFullSpan ? 1 : -1;
                }
                // Plain subtraction of positions: positions 3 and 7 give -4, so the view at 3
                // comes first.
                return params.position - params2.position;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The choice rests only on the type fixed at construction. A type whose classes do not
        // match the elements fails at the cast in its case.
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
                // Ascending by the int field a, computed by subtraction: values 2 and 9 give -7,
                // so the first item sorts ahead.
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
                // Ascending by position, so 2 against 5 gives -3 and the item at 2 is placed
                // first.
                return layoutItem.position - layoutItem2.position;
            case 5:
                return compareViews((View) obj, (View) obj2);
            case 6:
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                ResolveInfo resolveInfo2 = (ResolveInfo) obj2;
                Intrinsics.checkNotNullParameter(resolveInfo, "o1");
                // The package name is taken from activityInfo, so a ResolveInfo that has no
                // activityInfo throws NullPointerException here.
                String packageName = resolveInfo.activityInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                String packageName2 = resolveInfo2.activityInfo.packageName;
                // Both package names are read. A match sorts before a non-match, and two matches or
                // two non-matches give 0.
                boolean match = StringUtils.contains(packageName, "photo", false) || StringUtils.contains(packageName, "gallery", false) || StringUtils.contains(packageName, "album", false) || StringUtils.contains(packageName, "media", false);
                boolean match2 = StringUtils.contains(packageName2, "photo", false) || StringUtils.contains(packageName2, "gallery", false) || StringUtils.contains(packageName2, "album", false) || StringUtils.contains(packageName2, "media", false);
                // Example: a package containing "gallery" against one containing none of the four
                // words returns -1. Two gallery packages return 0 and keep their order under a
                // stable sort.
                return match == match2 ? 0 : (match ? -1 : 1);
            case 7:
                // Ascending by each VideoAsset's rank.
                return Comparisons.compareValues(((VideoAsset) obj).rank, ((VideoAsset) obj2).rank);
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
            default:
                // Compares from the fifth character on; the shorter string wins a tie.
                String first = (String) obj;
                String second = (String) obj2;
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                // Only the common length is scanned, so no index past the end of the shorter
                // string is read.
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
                // Example: "abcdef" against "abcd" gives min 4, so the loop never runs, and the
                // lengths 6 and 4 return 1.
                return length >= length2 ? 1 : -1;
        }
    }
}

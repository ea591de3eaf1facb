/*
 * Dialog confirm handler that turns the first of the chosen paths into a folder to request storage
 * access for. It initialises StorageAccess2 with that first path. When several paths were given,
 * it maps the path to a root: the default path if the first path begins with it, else the first
 * candidate it begins with, or null if none match. It then requests permission for that folder,
 * with a DispatchLambda2 carrying the selected items and onResult as the result handler.
 */
package app.media2;

import android.content.DialogInterface;

import app.permission.StorageAccess2;
import app.viewcallbacks.DispatchLambda2;

import com.code.app.view.main.MainActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SelectPathClickListener implements DialogInterface.OnClickListener {
    public final List<String> $paths;
    public final StorageAccess2 $fileHelper;
    public final MainActivity $this_selectPath;
    public final String $defaultPath;
    public final List<String> $pathCandidates;
    public final List<String> $selectedItems;
    public final Function0 $onResult;

    public SelectPathClickListener(List list, StorageAccess2 storageAccess2, MainActivity mainActivity, String str, List list2, List list3, Function0 onResult) {
        this.$paths = list;
        this.$fileHelper = storageAccess2;
        this.$this_selectPath = mainActivity;
        this.$defaultPath = str;
        this.$pathCandidates = list2;
        this.$selectedItems = list3;
        this.$onResult = onResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        String str;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        List<String> list = this.$paths;
        // CollectionsKt.first throws on an empty list, so $paths must hold at least one entry.
        String str2 = (String) CollectionsKt.first(list);
        StorageAccess2 storageAccess2 = this.$fileHelper;
        MainActivity mainActivity = this.$this_selectPath;
        storageAccess2.initialize(mainActivity, str2);
        // With exactly one path, that path itself is requested unchanged.
        if (list.size() != 1) {
            String str3 = this.$defaultPath;
            // This throws if no default path was given while there are several paths.
            Intrinsics.checkNotNull(str3);
            // The match is case-sensitive. For example, with the default "/storage/emulated/0" and
            // the first path "/storage/emulated/0/Music", the request is for
            // "/storage/emulated/0"; a path on another volume is matched against the candidates
            // instead.
            if (!StringsKt.startsWith(str2, str3, false)) {
                Iterable<String> iterable = this.$pathCandidates;
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        str = null;
                        break;
                    }
                    str = (String) it.next();
                    if (StringsKt.startsWith(str2, str, false)) {
                        break;
                    }
                }
                // A null here means no candidate matched, and the request goes ahead with a null
                // path.
                str2 = str;
            } else {
                str2 = str3;
            }
        }
        // The picker's granted folder comes back to case 6, which checks the folders again.
        storageAccess2.requestPermission(mainActivity, str2, null, false, (Function1) new DispatchLambda2(6, mainActivity, this.$selectedItems, this.$onResult));
    }
}

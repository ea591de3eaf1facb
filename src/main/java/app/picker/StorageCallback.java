/*
 * Callback whose a() receives a value and acts on target according to type. The file branch reads
 * the pending pair from the static StorageFragment.selectionEvents. It pushes a new breadcrumb
 * Playlist when the selected file isn't the current crumb, then expands the app bar. Each read of
 * fragment.binding throws if it is still null, so the fragment's binding must be set before a file
 * arrives.
 */
package app.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.l0_2;

import binding.StorageBinding;

import com.code.app.view.main.dalvilor.StorageFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import kotlin.Pair;


import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import app.playlist.NamedItem;
import app.playlist.NamedItemCreator;
import app.playlist.Playlist;

import app.dalvilor.batch.MediaFile2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Two roles chosen by type. Type 0 takes a Boolean with a Function0 target. Any other type takes a
 * MediaFile2 with a StorageFragment.
 */
public final class StorageCallback implements l0_2 {
    public final int type;
    public final Object target;

    public StorageCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void a(Object selectedFile) {
        int i = type;
        Object theObject = this.target;
        switch (i) {
            case 0:
                Function0 typedTheObject = (Function0) theObject;
                Boolean confirmationValue = (Boolean) selectedFile;
                Intrinsics.checkNotNull(confirmationValue);
                // A false value does nothing and a null one throws at checkNotNull above; a null
                // target also skips the call.
                if (confirmationValue && typedTheObject != null) {
                    typedTheObject.invoke();
                }
                break;
            default:
                StorageFragment fragment = (StorageFragment) theObject;
                // A callback with a non-zero type fails with ClassCastException if it gets
                // anything but a MediaFile2.
                MediaFile2 file = (MediaFile2) selectedFile;
                MediaFile2 currentDirectory = StorageFragment.rootFolder;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(file);
                // Nothing happens when selectionEvents or its current value is null. The pair's
                // first part is a MediaFile2, and its second an iterable of MediaFile2.
                MutableLiveData pendingSelection = StorageFragment.selectionEvents;
                if (pendingSelection != null) {
                    Pair data = (Pair) pendingSelection.getValue();
                    if (data != null) {
                        NamedItem.CREATOR.getClass();
                        NamedItem namedItem = NamedItemCreator.fromFile(file);
                        StorageBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A new crumb is built only when the current breadcrumb's item differs
                        // from the selected file, so selecting the shown entry again adds none.
                        if (!Intrinsics.areEqual(((Playlist) ((BreadcrumbsView) binding.breadcrumbs).getCurrentItem()).item, namedItem)) {
                            // The crumb is named after the pair's first file, holds an entry for
                            // each file in the second part, and has the selected file chosen.
                            Playlist playlist = new Playlist(NamedItemCreator.fromFile((MediaFile2) data.getFirst()));
                            Iterable iterable = (Iterable) data.getSecond();
                            // Initial capacity is the iterable's size when it is a Collection,
                            // else 10.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (Object mediaFile2Item : iterable) {
                                NamedItem.CREATOR.getClass();
                                arrayList.add(NamedItemCreator.fromFile((MediaFile2) mediaFile2Item));
                            }
                            playlist.setItems((ArrayList) CollectionsKt.toMutableList(arrayList));
                            playlist.selectItem(namedItem);
                            StorageBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((BreadcrumbsView) binding2.breadcrumbs).addItem(playlist);
                        }
                        // Runs whether or not a crumb was added, expanding the app bar with
                        // animation.
                        StorageBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppBarLayout) binding3.appBar).setExpanded(true, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

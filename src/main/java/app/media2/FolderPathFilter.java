/*
 * Maps each given file path to its parent folder and returns a list of the folders that the
 * storage checker reports the activity cannot access. Paths in the same folder are not merged, so
 * a folder appears once for each path that lies in it.
 */
package app.media2;

import androidx.fragment.app.FragmentActivity;

import app.permission.StorageAccess2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutines.SuspendLambda;

import functions.CoroutineBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;

public final class FolderPathFilter extends SuspendLambda implements CoroutineBlock {

    public final List paths;

    public final StorageAccess2 folderChecker;

    public final FragmentActivity activity;

    public FolderPathFilter(FragmentActivity activity, StorageAccess2 folderChecker, List paths, Continuation continuation) {
        super(2, continuation);
        this.paths = paths;
        this.folderChecker = folderChecker;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StorageAccess2 storage2 = this.folderChecker;
        return new FolderPathFilter(this.activity, storage2, this.paths, continuation);
    }

    @Override // functions.CoroutineBlock
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once.
        return ((FolderPathFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable<String> paths = this.paths;
        ArrayList parentDirs = new ArrayList();
        for (String singlePath : paths) {
            // A bare name such as "song.mp3" has no parent and is skipped entirely, so it never
            // reaches the result.
            String parent = new File(singlePath).getParent();
            if (parent != null) parentDirs.add(parent);
        }
        // Only the parent folders that cannot be accessed are returned
        Collection storage = new ArrayList();
        Iterator parentsIterator = parentDirs.iterator();
        while (parentsIterator.hasNext()) {
            Object hasPermission = parentsIterator.next();
            // Example: "/music/a.mp3" and "/music/b.mp3" both give "/music", and if access is
            // refused both copies are returned.
            if (!this.folderChecker.canAccessPath(this.activity, (String) hasPermission)) {
                storage.add(hasPermission);
            }
        }
        // Returned without suspending; an empty list means every parent is accessible or no path
        // had a parent.
        return storage;
    }
}

/*
 * Implements the storage contract by forwarding most calls to a StorageAccess held in delegate.
 * initialize and openPicker create that delegate through initDelegate, which builds a new
 * StorageAccess on the application context and resets the one it replaces. The other forwarding
 * methods go through requireDelegate, which throws IllegalStateException until one of those two
 * has run. getAccessRequest and needsStreamWrite never touch the delegate. Several methods map to
 * delegate calls under other names: createDirectory ends in createDirectoryAtPath, and deleteFile
 * ends in deleteByPath.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import access.AccessRequest;

import documents.DocumentAccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StorageAccessDelegate implements StorageAccess2 {
    /**
     * Source of the application context that initDelegate builds each StorageAccess on.
     */
    public final Context context;
    /**
     * Null until initDelegate runs; read through requireDelegate so that use before setup fails
     * with a descriptive message.
     */
    public StorageAccess delegate;

    public StorageAccessDelegate(Context context) {
        this.context = context;
    }

    @Override
    public final void initialize(Context context, String storagePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storagePath, "storagePath");
        // Calling this again replaces the existing delegate with a fresh one.
        initDelegate();
    }

    @Override
    public final void requestPermission(AppCompatActivity activity, String path,
                                        Integer limit, boolean multiSelect, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        requireDelegate().requestPermission(activity, path, limit, multiSelect, callback);
    }

    @Override
    public final AccessRequest getAccessRequest(Context context, String path) {
        // Looks the path up through DocumentAccess directly, so this works before any delegate
        // exists.
        return DocumentAccess.find(context, path);
    }

    public final List listFiles(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The returned list comes straight from the delegate's listChildren and is not typed here.
        return requireDelegate().listChildren(context, path);
    }

    @Override
    public final boolean createDirectory(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        // The result is the delegate's createDirectoryAtPath outcome for the file's absolute path,
        // reached via isAccessibleAt.
        return isAccessibleAt(context, path);
    }

    @Override
    public final boolean deleteFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        // Routed through hasPermission, which returns the delegate's deleteByPath outcome for the
        // absolute path.
        return hasPermission(context, path);
    }

    @Override
    public final boolean canAccessPath(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireDelegate().canAccessPath(context, filePath);
    }

    @Override
    public final boolean exists(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireDelegate().exists(filePath);
    }

    /**
     * The tags are edited on a copy in the app's own cache or files folders, so a file anywhere
     * else is written back by streaming the copy to it; only a file inside those folders is saved
     * in place.
     */
    public final boolean needsStreamWrite(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        List<File> ownDirs = new ArrayList<>();
        ownDirs.add(context.getCacheDir());
        // Entries for storage volumes that are not available can be null, which is why the loop
        // checks each directory for null.
        File[] externalDirs = context.getExternalFilesDirs("tagger");
        if (externalDirs != null) {
            ownDirs.addAll(Arrays.asList(externalDirs));
        }
        for (File dir : ownDirs) {
            // Appending the separator makes the test whole-folder. With cache at /data/x/cache,
            // the path /data/x/cache/a.mp3 matches. The paths /data/x/cache2/a.mp3 and
            // /data/x/cache itself do not match.
            if (dir != null && filePath.startsWith(dir.getAbsolutePath() + File.separator)) {
                return false;
            }
        }
        // Reached when no app-owned folder contains the path, including when every external entry
        // is null.
        return true;
    }

    @Override
    public final InputStream openInputStream(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        return requireDelegate().openInputStream(context, path);
    }

    @Override
    public final OutputStream openOutputStream(Context context, String filePath, Long size) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireDelegate().openOutputStream(context, filePath, size);
    }

    @Override
    public final void openPicker(FragmentActivity activity, String storagePath,
                                 Integer limit, Function0<Unit> callback, Function1<? super Boolean, Unit> pathPickedCallback) {
        Intrinsics.checkNotNullParameter(storagePath, "storagePath");
        // A fresh delegate is built before each picker and replaces any earlier one, so this also
        // works without a prior initialize call.
        initDelegate();
        requireDelegate().openPicker(activity, storagePath, limit, callback, pathPickedCallback);
    }

    @Override
    public final boolean onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return requireDelegate().onActivityResult(activity, requestCode, resultCode, data);
    }

    public final boolean hasPermission(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        return requireDelegate().deleteByPath(context, path);
    }

    public final StorageAccess requireDelegate() {
        StorageAccess delegate = this.delegate;
        // Every delegate-backed method funnels through here, so a missing initialize or openPicker
        // call shows up as this exception rather than a NullPointerException.
        if (delegate == null) {
            throw new IllegalStateException("You need to initialize SAM first. "
                    + "Call 'initWith' or 'initWithPermissionRequest' to init.");
        }
        return delegate;
    }

    public final void initDelegate() {
        // Any registered listener aborts initialization.
        Iterator iterator = StorageAccessHolder.listeners.iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.d_2.r(iterator.next());
            throw null;
        }

        // Using the application context keeps the delegate from holding on to an activity that may
        // be destroyed.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        StorageAccess instance = new StorageAccess(applicationContext);
        // Equality is decided by StorageAccess.equals. When the new instance differs from the
        // current delegate, the current one is reset before being dropped. On the first call
        // delegate is null, so nothing is reset.
        if (!Intrinsics.areEqual(instance, this.delegate)) {
            StorageAccess storage = this.delegate;
            if (storage != null) {
                storage.reset();
            }
        }
        this.delegate = instance;
    }

    public final boolean isAccessibleAt(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Forwards to the delegate's createDirectoryAtPath; createDirectory depends on this for
        // its result.
        return requireDelegate().createDirectoryAtPath(context, path);
    }

}

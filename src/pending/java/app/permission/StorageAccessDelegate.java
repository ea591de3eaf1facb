package app.permission;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.code.app.view.main.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import kd.DrawableLoader;

import vf.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.documentfile.provider.DocumentFile;

/**
 * Forwards most calls to a StorageAccess created by initDelegate; those calls throw until it has
 * run.
 */
public final class StorageAccessDelegate implements StorageAccess2 {
    public final Context context;
    public StorageAccess delegate;

    public StorageAccessDelegate(Context context) {
        this.context = context;
    }

    @Override
    public final void initialize(Context context, String storagePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storagePath, "storagePath");
        initDelegate();
    }

    @Override
    public final void requestPermission(AppCompatActivity activity, String path,
                                        Integer limit, boolean multiSelect, Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        requireDelegate().requestPermission(activity, path, limit, multiSelect, callback);
    }

    @Override
    public final DocumentFile getDocumentFile(Context context, String path) {
        // Works without initialization because it does not use the delegate.
        return DrawableLoader.findDocumentFile(context, path);
    }

    /**
     * Throws IllegalStateException when no delegate exists yet.
     */
    public final List listFiles(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ((StorageAccess) requireDelegate()).listChildren(context, path);
    }

    @Override
    public final boolean isAccessible(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        return isAccessibleAt(context, path);
    }

    @Override
    public final boolean canWriteFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        return hasPermission(context, path);
    }

    @Override
    public final boolean canAccessPath(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireDelegate().canAccessPath(context, filePath);
    }

    @Override
    public final boolean isValidPath(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireDelegate().isValidPath(filePath);
    }

    @Override
    public final InputStream openInputStream2(MainActivity context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        return requireDelegate().openInputStream2(context, path);
    }

    @Override
    public final OutputStream openOutputStream2(Context context, String filePath, Long size) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireDelegate().openOutputStream2(context, filePath, size);
    }

    @Override
    public final void openPicker(MainActivity activity, String storagePath,
                                 Integer limit, Function0 callback, Function1 pathPickedCallback) {
        Intrinsics.checkNotNullParameter(storagePath, "storagePath");
        // Picking rebuilds the delegate first, so any earlier state is discarded.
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
        return ((StorageAccess) requireDelegate()).hasPathPermission(context, path);
    }

    /**
     * Single gate for uninitialized use; the message names the public init entry points.
     */
    public final StorageAccess2 requireDelegate() {
        StorageAccess delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException("You need to initialize SAM first. "
                    + "Call 'initWith' or 'initWithPermissionRequest' to init.");
        }
        return delegate;
    }

    /**
     * Builds a new StorageAccess on the application context and resets the previous one unless the
     * two are equal.
     */
    public final void initDelegate() {
        // Any registered listener aborts initialization.
        Iterator iterator = StorageAccessListeners.listeners.iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.d_2.r(iterator.next());
            throw null;
        }

        // The application context avoids holding the caller's activity in the long-lived delegate.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        StorageAccess instance = new StorageAccess(applicationContext);
        // The previous delegate is reset before being replaced so it stops acting on old state.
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
        return ((StorageAccess) requireDelegate()).isPathAccessible(context, path);
    }

}

package app.permission;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.code.app.view.main.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.documentfile.provider.DocumentFile;

/**
 * Storage access operations; implementations may require initialize before other calls.
 */
public interface StorageAccess2 {
    void initialize(Context context, String storagePath);

    void requestPermission(AppCompatActivity activity, String path, Integer limit, boolean multiSelect, Function1 callback);

    DocumentFile getDocumentFile(Context context, String path);

    boolean isAccessible(Context context, File file);

    boolean canWriteFile(Context context, File file);

    boolean canAccessPath(Context context, String path);

    boolean isValidPath(String path);

    InputStream openInputStream2(MainActivity activity, String path);

    /**
     * The limit may be null.
     */
    OutputStream openOutputStream2(Context context, String path, Long limit);

    /**
     * The picker reports through callback and pathPickedCallback; limit may be null.
     */
    void openPicker(MainActivity activity, String path, Integer limit,
                    Function0 callback, Function1 pathPickedCallback);

    /**
     * True when the result was handled.
     */
    boolean onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data);
}

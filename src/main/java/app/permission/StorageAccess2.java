/*
 * Declares the storage contract used by the app. It covers setup with a storage path, asking the
 * user for access or opening a picker, and receiving the activity result that follows. It also
 * covers per-path work: access and existence checks, directory creation, deletion, and opening
 * input and output streams.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import access.AccessRequest;

public interface StorageAccess2 {
    void initialize(Context context, String storagePath);

    void requestPermission(AppCompatActivity activity, String path, Integer limit, boolean multiSelect, Function1<? super String, Unit> callback);

    AccessRequest getAccessRequest(Context context, String path);

    boolean createDirectory(Context context, File file);

    boolean deleteFile(Context context, File file);

    boolean canAccessPath(Context context, String path);

    boolean exists(String path);

    InputStream openInputStream(Context activity, String path);

    OutputStream openOutputStream(Context context, String path, Long limit);

    /**
     * Takes two Kotlin function callbacks: one with no argument and one receiving a Boolean.
     */
    void openPicker(FragmentActivity activity, String path, Integer limit,
                    Function0<Unit> callback, Function1<? super Boolean, Unit> pathPickedCallback);

    /**
     * Receives the activity result with its request and result codes; the meaning of the returned
     * boolean is up to the implementation.
     */
    boolean onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data);
}

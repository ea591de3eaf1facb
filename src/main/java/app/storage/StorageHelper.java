/*
 * Finds the root directories of the device's storage volumes, sets up and fades in a list's fast
 * scroller, opens a themed storage-chooser dialog, and keeps preference summaries showing their
 * current values. getAllStorageDirs puts the primary external storage directory first, then adds
 * the mount roots that getExternalCachePaths finds by passing each secondary cache directory
 * through getRootStoragePath. showFolderPicker fills a color array, configures a
 * StorageChooserBuilder and stores the result callback in a static field before the chooser is
 * shown. onPreferenceChange hands each new value to updateSummary.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.view.ViewPropertyAnimator;

import androidx.core.content.ContextCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge2.ConscryptSocketAdapter;
import app.bridge2.StorageChooserBuilder;
import app.ui.list.LyricBaseAdapter;
import app.ui.ViewAnimatorListener;
import androidx.core.os.EnvironmentCompat;
import app.layout.SizeLabelFunction;
import app.listener.TouchFadeListener;
import chooserutil.Refresher;
import kotlin.jvm.functions.Function1;
import logging.ErrorReporter;
import promotion.UrlListCallback;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class StorageHelper implements Preference.OnPreferenceChangeListener {
    /**
     * Climbs parent directories while each parent reports the same total space as the starting
     * file, so the climb stays on one volume, and returns the topmost such directory. For example,
     * a cache directory several levels below a card's mount point has the card's total space at
     * each level up to the mount point, while the mount point's parent differs, so the mount point
     * is returned. Null input returns null.
     */
    public static String getRootStoragePath(File file) {
        if (file == null) {
            return null;
        }
        File current = file;
        long totalSpace = file.getTotalSpace();
        while (true) {
            File candidate = current;
            File parentFile = candidate.getParentFile();
            if (parentFile != null && parentFile.getTotalSpace() == totalSpace) {
                current = parentFile;
            } else {
                return candidate.getAbsolutePath();
            }
        }
    }

    /**
     * Returns null rather than an empty list when the array is empty, holds a single entry, or
     * yields no mounted secondary volume.
     */
    public static ArrayList getExternalCachePaths(Context context) {
        Intrinsics.checkNotNull(context);
        File[] externalCacheDirs = ContextCompat.getExternalCacheDirs(context);
        Intrinsics.checkNotNullExpressionValue(externalCacheDirs, "getExternalCacheDirs(...)");
        if (externalCacheDirs.length == 0) {
            return null;
        } else if (externalCacheDirs.length == 1) {
            File dir = externalCacheDirs[0];
            if (dir == null) {
                return null;
            }
            String storageState = EnvironmentCompat.getStorageState(dir);
            Intrinsics.checkNotNullExpressionValue(storageState, "getStorageState(...)");
            Intrinsics.areEqual("mounted", storageState);
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            if (externalCacheDirs.length == 1) {
                arrayList.add(getRootStoragePath(externalCacheDirs[0]));
            }
            int length = externalCacheDirs.length;
            // Starts at index 1 because the first entry of getExternalCacheDirs is the primary
            // storage, which getAllStorageDirs already adds from Environment.
            for (int index = 1; index < length; index++) {
                File dir = externalCacheDirs[index];
                // Entries for unavailable volumes can be null and are skipped, and only volumes
                // whose state is "mounted" are kept.
                if (dir != null) {
                    String storageState = EnvironmentCompat.getStorageState(dir);
                    Intrinsics.checkNotNullExpressionValue(storageState, "getStorageState(...)");
                    if (Intrinsics.areEqual("mounted", storageState)) {
                        arrayList.add(getRootStoragePath(externalCacheDirs[index]));
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                return arrayList;
            }
            return null;
        }
    }

    /**
     * The result may be empty, and it is not deduplicated.
     */
    public static ArrayList<File> getAllStorageDirs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        ArrayList<File> paths = new ArrayList<>();
        if (externalStorageDirectory != null) {
            paths.add(externalStorageDirectory);
        }
        List externalCachePaths = getExternalCachePaths(context);
        if (externalCachePaths != null) {
            Iterator iterator = externalCachePaths.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next != null) {
                    paths.add(new File((String) next));
                }
            }
        }
        return paths;
    }

    /**
     * Despite the name, this ends with the scroller fully visible: it drops alpha to 0, then fades
     * it back to 1 over 300 ms after a 1000 ms delay.
     */
    public static void hideScroller(FastScrollerView fastScrollerView) {
        if (fastScrollerView != null) {
            fastScrollerView.setAlpha(0.0f);
        }
        if (fastScrollerView != null) {
            // Cancelling any running animation first keeps an earlier fade from overriding the new
            // one.
            ViewPropertyAnimator runningAnimator = fastScrollerView.animate();
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
        }
        if (fastScrollerView != null) {
            ViewPropertyAnimator fadeAnimator = fastScrollerView.animate();
            if (fadeAnimator != null) {
                fadeAnimator.alpha(1.0f);
                fadeAnimator.setDuration(300L);
                fadeAnimator.setListener(new ViewAnimatorListener(fastScrollerView, 1));
                fadeAnimator.setStartDelay(1000L);
                fadeAnimator.start();
            }
        }
    }

    public static void setupFastScroller(FastScrollerView fastScrollerView, FastScrollerThumbView fastScrollerThumbView, RecyclerView recyclerView, LyricBaseAdapter lyricBaseAdapter) {
        // Smooth scrolling is turned off, so a touch on the scroller jumps the list straight to
        // the chosen position.
        fastScrollerView.setEnableSmoothScroll(false);
        FastScrollerView.e(fastScrollerView, recyclerView, new SizeLabelFunction(1, lyricBaseAdapter, false));
        fastScrollerView.setOnTouchListener(new TouchFadeListener());
        // The thumb is attached only after the scroller has been bound to the RecyclerView and
        // given its label function.
        fastScrollerThumbView.setupWithFastScroller(fastScrollerView);
    }

    public static void showFolderPicker(Activity activity, File file, String str, Function1 booleanCallback, boolean z, List list) {
        Resources res = activity.getResources();
        Refresher dialogHolder = new Refresher(activity.getApplicationContext(), 12);
        // The resource array must hold at least 15 entries, since index 14 is written. These
        // writes run before the try, so a failure here reaches the caller.
        int[] colors = ((Context) dialogHolder.payload).getResources().getIntArray(R.array.default_light);
        colors[0] = ContextCompat.getColor(activity, R.color.colorPrimary);
        colors[2] = ContextCompat.getColor(activity, R.color.colorWindowBackground);
        colors[4] = ContextCompat.getColor(activity, R.color.colorWidget);
        colors[5] = ContextCompat.getColor(activity, R.color.colorWidget);
        colors[3] = ContextCompat.getColor(activity, R.color.colorTextPrimary);
        colors[1] = ContextCompat.getColor(activity, R.color.colorTextPrimary);
        colors[7] = ContextCompat.getColor(activity, R.color.colorWindowBackground);
        colors[14] = res.getColor(R.color.colorPrimary);
        colors[11] = ContextCompat.getColor(activity, R.color.colorTextPrimary);
        colors[6] = ContextCompat.getColor(activity, R.color.colorTextPrimary);
        colors[8] = res.getColor(R.color.colorTextPrimary);
        colors[12] = ContextCompat.getColor(activity, R.color.colorPrimary);
        dialogHolder.extra = colors;
        try {
            StorageChooserBuilder storageChooserBuilder = new StorageChooserBuilder();
            storageChooserBuilder.activity = activity;
            storageChooserBuilder.settings.fragmentManager = activity.getFragmentManager();
            storageChooserBuilder.showMemoryBar = true;
            String path = file.getAbsolutePath();
            storageChooserBuilder.readAllowed = true;
            storageChooserBuilder.settings.predefinedPath = path;
            // Write access is granted only when str is exactly "dir", and str is also passed on as
            // the custom path.
            storageChooserBuilder.writeAllowed = Intrinsics.areEqual(str, "dir");
            storageChooserBuilder.askForStoragePermissions = true;
            storageChooserBuilder.customPath = str;
            storageChooserBuilder.dialogHolder = dialogHolder;
            // A null list leaves filtering off, and a non-null list turns it on with these
            // filters.
            if (list != null) {
                storageChooserBuilder.settings.filterEnabled = true;
                storageChooserBuilder.settings.filters = list;
            }
            if (!z) {
                storageChooserBuilder.settings.multiSelect = false;
            }
            ConscryptSocketAdapter chooser = storageChooserBuilder.build();
            // The callback is stored in a static field of the chooser class, so a later call
            // replaces the listener of an earlier one. It is set before showChooser so that it is
            // in place when the user picks.
            if (!z) {
                ConscryptSocketAdapter.pickListener = new UrlListCallback(booleanCallback, chooser);
            } else {
                ConscryptSocketAdapter.multiSelectListener = new UrlListCallback(booleanCallback, chooser);
            }
            chooser.showChooser(activity);
        } catch (Throwable th) {
            ErrorReporter.instance.getClass();
            androidx.recyclerview.widget.n0_2.r();
        }
    }

    /**
     * As the settings' change listener: shows the new value in the summary, then lets it be
     * stored.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be Serializable, or this cast throws ClassCastException.
        updateSummary(preference, (Serializable) newValue);
        return true;
    }

    /**
     * For a ListPreference the summary becomes the entry label matching the value, or null when
     * the value is not among its entry values. Any other preference shows the value's toString. A
     * null preference or value throws at the parameter checks.
     */
    public void updateSummary(Preference preference, Serializable serializable) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(serializable, "newValue");
        String string = serializable.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(string);
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            return;
        }
        preference.setSummary(string);
    }
}

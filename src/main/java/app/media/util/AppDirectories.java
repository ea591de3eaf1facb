package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.n0_2;

import com.code.app.sheetview.SheetView;

import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import ko.j_2;
import ko.n_2;

import lookup.ViewLookup;

import renaming.RenamingPattern;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.DialogBottomLayoutBinding;

import kotlin.Pair;

/**
 * The app's helpers of a class the shrinker merged with ad-SDK and ExoPlayer code: storage space
 * and cache folders, audio file names, byte sizes, the file renaming patterns and the bottom sheet
 * factory. The SDK members are in the not-built remainder under src/pending/java.
 */
public final class AppDirectories {

    /**
     * The argument is ignored, and no state is kept.
     */
    public AppDirectories(int i){

    }

    /**
     * Always throws. info must be the (File, Number) pair from selectCacheDir. The reported
     * location is shortened to the volume root, the part before "/Android" of the matching
     * external cache path. For example, "/storage/emulated/0/Android/data/x/cache" shows as
     * "/storage/emulated/0". The full dir stays in the cause.
     */
    public static void throwNoSpaceException(Context c, Throwable exc, Pair info) throws IOException {
        File dir = (File) info.getFirst();
        long free = ((Number) info.getSecond()).longValue();
        String dirPath = dir.getAbsolutePath();

        ArrayList<String> dirs = new ArrayList<>();
        File[] externalCacheDirs = c.getExternalCacheDirs();
        vf.m_2.l(externalCacheDirs, "getExternalCacheDirs(...)");
        for (File externalDir : (ArrayList<File>) ArraysKt.filterNotNull(externalCacheDirs)) {
            String path = externalDir.getPath();
            vf.m_2.l(path, "getPath(...)");
            List parts = cp.k_2.X0(path, new String[]{"/Android"});
            dirs.add((String) parts.get(0));
        }

        String baseDir = null;
        for (String normalDir : dirs) {
            boolean startsWith = cp.k_2.Z0(dirPath, normalDir, false);
            if (startsWith) {
                baseDir = normalDir;
                break;
            }
        }

        String displayDir = baseDir != null ? baseDir : dirPath;
        String errMessage = exc.getMessage() + " " + displayDir + " (free space: " + FileUtils.formatFileSize(free) + ")";
        throw new IOException(errMessage, new Exception("No space left on " + dirPath, exc));
    }

    /**
     * Never throws. Any StatFs failure, including a missing or null dir, is reported as 0 bytes
     * free, which selectCacheDir treats as unusable.
     */
    public static Pair createStorageInfo(File dir) {
        long freeSpace;
        try {
            StatFs stat = new StatFs(dir.getPath());
            freeSpace = stat.getAvailableBytes();
        } catch (Throwable e) {
            fr.a_2.a.getClass();
            n0_2.r();
            freeSpace = 0L;
        }
        return new Pair(dir, freeSpace);
    }

    public static boolean isAudioFilePath(String path) {
        File file = new File(path);
        String name = ko.v_2.h0(file);
        boolean nonEmpty = name.length() > 0;
        if (nonEmpty) {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String mimeType = singleton.getMimeTypeFromExtension(name);
            if (mimeType == null) {
                mimeType = "";
            }

            return cp.k_2.D0(name, "dsf", true)
                    || cp.k_2.B0(mimeType, "audio/", true)
                    || cp.k_2.B0(mimeType, "application/ogg", true)
                    || cp.k_2.B0(mimeType, "audio/x-dsf", true)
                    || cp.k_2.B0(mimeType, "audio/dsf", true);
        }
        return false;
    }

    /**
     * Scales by 1024 with integer division, stopping at GiB, then inserts commas every three
     * digits. For example, 5000 gives "4KiB" and 1000 gives "1,000" with no unit. Values of 1024
     * GiB or more stay in GiB, so 1500 TiB prints as "1,536,000GiB".
     */
    public static String formatByteSize(long size) {
        String unit = null;
        if (size >= 1024) {
            size /= 1024;
            unit = "KiB";
            if (size >= 1024) {
                size /= 1024;
                unit = "MiB";
                if (size >= 1024) {
                    size /= 1024;
                    unit = "GiB";
                }
            }
        }

        StringBuilder builder = new StringBuilder(Long.toString(size));
        int startIndex = builder.length();
        int i = startIndex - 3;

        while (i > 0) {
            builder.insert(i, ',');
            i -= 3;
        }

        if (unit != null) {
            builder.append(unit);
        }

        String result = builder.toString();

        return result;
    }

    /**
     * Returns the saved pattern, or the first entry of the default pattern array when none has
     * been saved.
     */
    public static String getRenamingPattern(Context context) {
        vf.m_2.m(context, "context");
        ArrayList patterns = loadDefaultRenamingPatterns(context);

        SharedPreferences preferences = com.bumptech.glide.c_2.o(context);
        String key = context.getString(R.string.pref_key_file_renaming_pattern);
        String patternString = preferences.getString(key, null);

        if (patternString == null) {
            patternString = ((RenamingPattern) n_2.m0(patterns)).pattern;
        }

        return (String) patternString;
    }

    public static final void saveRenamingPattern(Context c, RenamingPattern pattern) {
        SharedPreferences prefs = com.bumptech.glide.c_2.o(c);
        SharedPreferences.Editor edit = prefs.edit();
        String key = c.getString(R.string.pref_key_file_renaming_pattern);
        vf.m_2.l(key, "getString(...)");

        // Passing null removes the key, so getRenamingPattern falls back to the first default
        // pattern.
        if (pattern == null) {
            edit.remove(key);
        } else {
            String realPattern = pattern.pattern;
            edit.putString(key, realPattern);
        }

        edit.apply();
    }

    public static ArrayList<RenamingPattern> loadDefaultRenamingPatterns(Context context) {
        String[] patterns = context.getResources().getStringArray(R.array.editor_file_renaming_patterns);
        vf.m_2.l(patterns, "getStringArray(...)");

        ArrayList<RenamingPattern> result = new ArrayList<>(patterns.length);
        int length = patterns.length;

        int i = 0;
        while (i < length) {
            String pattern = patterns[i];
            vf.m_2.j(pattern);
            result.add(new RenamingPattern(pattern, false));
            ++i;
        }

        return result;
    }

    /**
     * Reads the comma-joined list written by saveRenamingPatternList. Empty pieces are dropped, so
     * the "" default yields an empty list, and a pattern containing a comma comes back as separate
     * entries. Loaded patterns are flagged true, while defaults are flagged false.
     */
    public static final ArrayList<RenamingPattern> loadRenamingPatterns(Context context) {
        String patternsString = com.bumptech.glide.c_2.o(context)
                .getString(context.getString(R.string.pref_key_file_renaming_pattern_list), "");

        ArrayList realPatterns;
        if (patternsString != null) {
            Iterable parts = (Iterable) cp.k_2.X0(patternsString, new String[]{","});
            realPatterns = new ArrayList();

            Iterator partIterator = parts.iterator();
            while (partIterator.hasNext()) {
                Object part = partIterator.next();
                boolean isNotEmpty = ((String) part).length() > 0;
                if (isNotEmpty) {
                    realPatterns.add(part);
                }
            }
        } else {
            realPatterns = new ArrayList();
        }

        ArrayList<RenamingPattern> result = new ArrayList<>(j_2.c0(realPatterns));
        Iterator patternIterator = realPatterns.iterator();

        while (patternIterator.hasNext()) {
            String pattern = (String) patternIterator.next();
            RenamingPattern renamingPattern = new RenamingPattern(pattern, true);
            result.add(renamingPattern);
        }

        return result;
    }

    public static final void saveRenamingPatternList(Context context, ArrayList<RenamingPattern> list) {
        SharedPreferences prefs = com.bumptech.glide.c_2.o(context);
        SharedPreferences.Editor edit = prefs.edit();
        String allNames = n_2.r0(list, ",", null, null, pattern -> ((RenamingPattern) pattern).pattern, 30);
        String key = context.getString(R.string.pref_key_file_renaming_pattern_list);
        edit.putString(key, allNames);
        edit.apply();
    }

    /**
     * Each required child is looked up in order. missingId always holds the ID being checked, so
     * the exception names the first one that is absent.
     */
    public static SheetView inflateSheetView(FragmentActivity context) {
        vf.m_2.m(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_layout, null, false);
        int missingId = R.id.actionContainer;
        LinearLayout actionContainer = (LinearLayout) ViewLookup.findChildViewById(R.id.actionContainer, view);
        if (actionContainer != null) {
            missingId = R.id.container;
            LinearLayout container = (LinearLayout) ViewLookup.findChildViewById(R.id.container, view);
            if (container != null) {
                missingId = R.id.ivThumb;
                ImageView ivThumb = (ImageView) ViewLookup.findChildViewById(R.id.ivThumb, view);
                if (ivThumb != null) {
                    missingId = R.id.scrollView;
                    NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(R.id.scrollView, view);
                    if (scrollView != null) {
                        missingId = R.id.sheetBackground;
                        FrameLayout sheetBackground = (FrameLayout) ViewLookup.findChildViewById(R.id.sheetBackground, view);
                        if (sheetBackground != null) {
                            missingId = R.id.tvMessage;
                            TextView tvMessage = (TextView) ViewLookup.findChildViewById(R.id.tvMessage, view);
                            if (tvMessage != null) {
                                SheetView root = new DialogBottomLayoutBinding((SheetView) view, actionContainer, container,
                                        ivThumb, scrollView, sheetBackground, tvMessage).getRoot();
                                vf.m_2.l(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

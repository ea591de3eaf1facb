/*
 * Chooses a storage folder for temporary copies of audio files by free space, copies a file or
 * content URI there and opens its tags, turning copy failures into missing-file, unreadable-header
 * or no-space errors. selectCacheDir and createStorageInfo produce a (directory, free bytes) pair.
 * copyToCacheFile writes into that directory and, on ENOSPC, passes the same pair to
 * throwNoSpaceException to build the message. Beside this sit a MediaExtractor-based extension
 * check, an extension-based audio path test and a byte-size formatter. Renaming patterns are kept
 * in shared preferences, the bottom sheet layout is inflated with checks, and the app
 * configuration read from configs.json is cached in a static field.
 */
package app.media.util;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.StatFs;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.n0_2;

import app.audiotag.AudioFileTags;

import app.ads3.RxCallbackAdapter;

import app.files.FileUtils;

import com.code.data.exception.InvalidExtensionException;

import errors.MissingFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;


import app.media.MediaLibrary;
import app.config.ConfigManager;
import app.ads3.GsonHolder;
import com.code.domain.app.model.AppConfig;
import java.io.FileReader;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.jaudiotagger.audio.exceptions.CannotReadException;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import com.code.app.sheetview.SheetView;
import lookup.ViewLookup;
import renaming.RenamingPattern;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.databinding.DialogBottomLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;

/**
 * The app's own part of a class the shrinker merged with library code (the rest is the not-built
 * remainder in src/pending): the cache folder for tag copies, reading a file's tags through a
 * cache copy, the no-space error, the extension check, audio paths and byte sizes, the file
 * renaming patterns and the bottom sheet factory.
 */
public final class AppDirectories {

    /**
     * The int argument is ignored; the constructor does nothing.
     */
    public AppDirectories(int i){

    }
    /**
     * Always ends by throwing and never returns normally. info is the (directory, free bytes) pair
     * from selectCacheDir. The message names the storage volume rather than the full directory:
     * each external cache dir is cut at its first "/Android", and the first such root that
     * prefixes the directory path is shown. For example,
     * "/storage/emulated/0/Android/data/x/files/tagger" with root "/storage/emulated/0" gives
     * "<exc message> /storage/emulated/0 (free space: ...)"; with no matching root the full path
     * is shown.
     */
    public static void throwNoSpaceException(Context c, Throwable exc, Pair info) throws IOException {
        File dir = (File) info.getFirst();
        long free = ((Number) info.getSecond()).longValue();
        String dirPath = dir.getAbsolutePath();

        ArrayList<String> dirs = new ArrayList<>();
        File[] externalCacheDirs = c.getExternalCacheDirs();
        Intrinsics.checkNotNullExpressionValue(externalCacheDirs, "getExternalCacheDirs(...)");
        for (File externalDir : (ArrayList<File>) ArraysKt.filterNotNull(externalCacheDirs)) {
            String path = externalDir.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            // split returns the whole path as element 0 when "/Android" is absent, so get(0) does
            // not fail.
            List parts = StringsKt.split(path, new String[]{"/Android"}, false, 0);
            dirs.add((String) parts.get(0));
        }

        String baseDir = null;
        for (String normalDir : dirs) {
            // Roots are tried in the order the platform lists the cache dirs, and the first prefix
            // match wins.
            boolean startsWith = StringsKt.startsWith(dirPath, normalDir, false);
            if (startsWith) {
                baseDir = normalDir;
                break;
            }
        }

        String displayDir = baseDir != null ? baseDir : dirPath;
        String errMessage = exc.getMessage() + " " + displayDir + " (free space: " + FileUtils.formatFileSize(free) + ")";
        // The full directory path goes into the cause, so both the short and the full location are
        // kept.
        throw new IOException(errMessage, new Exception("No space left on " + dirPath, exc));
    }

    /**
     * Returns (directory, available bytes) for the folder that copies are written to. External
     * files dirs under "tagger" come first; external cache dirs are used only when that call
     * yields null. With zero or one candidate, that candidate (or the internal cache dir) is used
     * unless it reports 0 free bytes. With several, the first reporting free bytes wins, e.g.
     * [card: 0, primary: 5 GiB] picks the primary one. The internal cache dir is the last resort,
     * and its own free space is not checked.
     */
    public static Pair selectCacheDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<File> externalDirs;
        File[] externalFilesDirs = context.getExternalFilesDirs("tagger");
        if (externalFilesDirs != null) {
            externalDirs = ArraysKt.filterNotNull(externalFilesDirs);
        } else {
            File[] externalCacheDirs = context.getExternalCacheDirs();
            Intrinsics.checkNotNullExpressionValue(externalCacheDirs, "getExternalCacheDirs(...)");
            externalDirs = ArraysKt.filterNotNull(externalCacheDirs);
        }

        Pair dirInfo;
        if (externalDirs.size() <= 1) {
            // firstOrNull gives null on an empty list, for example when no external storage is
            // listed.
            File dir = (File) CollectionsKt.firstOrNull(externalDirs);
            if (dir == null) {
                dir = context.getCacheDir();
            }
            Intrinsics.checkNotNull(dir);
            dirInfo = createStorageInfo(dir);
            // A reading of 0 also covers a StatFs failure, because createStorageInfo reports 0
            // then.
            if (((Number) dirInfo.getSecond()).longValue() <= 0) {
                File defaultDir = context.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(defaultDir, "getCacheDir(...)");
                dirInfo = createStorageInfo(defaultDir);
            }
        } else {
            // Every candidate is measured before one is chosen, so StatFs runs on each of them.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(externalDirs, 10));
            for (File dir2 : externalDirs) {
                Map map = MediaLibrary.MIME_TO_EXTENSION;
                arrayList.add(createStorageInfo(dir2));
            }
            Iterator it = arrayList.iterator();
            while (true) {
                dirInfo = null;
                if (it.hasNext()) {
                    Pair next = (Pair) it.next();
                    if (((Number) next.getSecond()).longValue() > 0) {
                        dirInfo = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (dirInfo == null) {
                File defaultDir = context.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(defaultDir, "getCacheDir(...)");
                dirInfo = createStorageInfo(defaultDir);
            }
        }
        return dirInfo;
    }

    /**
     * Any failure to stat the path, such as a directory that does not exist, yields 0 free bytes
     * instead of an exception. Callers treat 0 as unusable.
     */
    public static Pair createStorageInfo(File dir) {
        long freeSpace;
        try {
            StatFs stat = new StatFs(dir.getPath());
            freeSpace = stat.getAvailableBytes();
        } catch (Throwable e) {
            n0_2.r();
            freeSpace = 0L;
        }
        return new Pair(dir, freeSpace);
    }

    /**
     * Copies the file at path, or the content at uri when one is given, into the chosen cache dir
     * as "<currentTimeMillis>_<sanitized base name>.<original extension>". For example,
     * "/music/Song.mp3" becomes "<time>_Song.mp3". Every failure is rethrown unchanged through
     * sneakyThrow, so checked exceptions reach the caller undeclared. A readOnly copy is deleted
     * once its tags are read (or the read fails); the others stay for the tags to be written.
     */
    public static AudioFileTags copyToCacheFile(
            Context context,
            String path,
            Uri uri,
            boolean readOnly,
            boolean checkExtension) {
        try {
            Pair cacheDirInfo = selectCacheDir(context);
            File inputFile = new File(path);

            int maxFileNameLength = FileUtils.ZERO;
            String baseName = StringsKt.trim(FileUtils.sanitizeFileName(FilesKt.getNameWithoutExtension(inputFile))).toString();
            String extension = FilesKt.getExtension(inputFile);
            // If sanitizing and trimming leave nothing, the File's hash code is used as the base
            // name, so the copy still gets a non-empty name.
            if (baseName.length() == 0) {
                baseName = String.valueOf(inputFile.hashCode());
            }

            // The millisecond timestamp prefix keeps copies of same-named files apart; two copies
            // of one name made in the same millisecond would share a path.
            File outputFile = new File((File) cacheDirInfo.getFirst(), System.currentTimeMillis() + "_" + baseName + "." + extension);

            try {
                InputStream input;
                // A content URI is read through the ContentResolver. If no uri is given or the
                // resolver returns null, the plain file at path is opened instead. openInputStream
                // and FileInputStream may throw FileNotFoundException, which lands in the
                // missing-file branch below.
                if (uri == null || (input = context.getContentResolver().openInputStream(uri)) == null) {
                    input = new FileInputStream(inputFile);
                }

                // The nested try blocks close the sink first and then the source on every path.
                // closeFinally adds a close failure to the copy error as suppressed instead of
                // hiding it.
                BufferedSource source = Okio.buffer(Okio.source(input));
                try {
                    BufferedSink sink = Okio.buffer(Okio.sink(outputFile));
                    try {
                        sink.writeAll(source);
                        sink.flush();
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(sink, copyError);
                        throw copyError;
                    }
                    CloseableKt.closeFinally(sink, null);
                } catch (Throwable writeError) {
                    CloseableKt.closeFinally(source, writeError);
                    throw writeError;
                }
                CloseableKt.closeFinally(source, null);

                AudioFileTags result;
                // The extension check runs on the copy after all bytes are written. Its exception
                // goes through the generic catch below and reaches the caller unchanged.
                if (checkExtension) {
                    InvalidExtensionException extensionError = checkFileExtension(outputFile);
                    if (extensionError != null) {
                        throw extensionError;
                    }

                    result = new AudioFileTags(outputFile);
                } else {
                    result = new AudioFileTags(outputFile);
                }
                return result;
            } catch (FileNotFoundException e) {
                String originalExceptionMessage = e.getMessage();
                String errorMessage = null;
                if (originalExceptionMessage != null
                        && !StringsKt.contains(originalExceptionMessage, "content://", false)) {
                    String outputAbsPath = outputFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(outputAbsPath, "getAbsolutePath(...)");
                    errorMessage = StringsKt.replace(originalExceptionMessage, outputAbsPath, path, false);
                }
                if (errorMessage == null) {
                    errorMessage = "No such file or directory " + path;
                }
                throw new MissingFileException(errorMessage, e);
            } catch (NullPointerException e) {
                throw new CannotReadException("Cannot read audio header", e);
            } catch (Throwable e) {
                // A message containing "ENOSPC", the POSIX error name for a full device, gets the
                // no-space message naming the chosen directory and its free space. Any other
                // failure is rethrown as it is.
                String message = e.getMessage();
                boolean isNoSpaceError = message != null && StringsKt.contains(message, "ENOSPC", false);
                if (isNoSpaceError) {
                    throwNoSpaceException(context, e, cacheDirInfo);
                    throw null;
                }

                throw e;
            } finally {
                // Deletion runs only after the AudioFileTags constructor has returned or failed,
                // and the result of delete is not checked.
                if (readOnly) {
                    outputFile.delete();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns, rather than throws, an InvalidExtensionException when the first track's MIME type
     * maps to an extension that differs from the file's, ignoring case. For example, a type mapped
     * to "m4a" on a file ending ".MP3" gives "Incorrect file extension .MP3. Expected .m4a (audio
     * content type <mime>)."
     */
    public static InvalidExtensionException checkFileExtension(File file) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            MediaFormat format = extractor.getTrackFormat(0);
            Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(...)");
            String mime = format.getString("mime");
            // A MIME type missing from the map gives null, and the file passes.
            String ext = (String) MediaLibrary.MIME_TO_EXTENSION.get(mime);
            String fileExt = FilesKt.getExtension(file);
            if (ext != null && !StringsKt.equals(ext, fileExt, true)) {
                return new InvalidExtensionException("Incorrect file extension ." + fileExt + ". Expected ." + ext + " (audio content type " + mime + ").", ext, fileExt);
            } else {
                return null;
            }
        } catch (Throwable e) {
            n0_2.r();
            return null;
        } finally {
            // release runs on every path, so the native extractor is freed.
            extractor.release();
        }
    }

    /**
     * Decides by extension only, not by content. An empty extension, as in "/music/readme", gives
     * false. "dsf" in any case is accepted by name; other extensions pass when MimeTypeMap maps
     * them to a type containing "audio/" or "application/ogg".
     */
    public static boolean isAudioFilePath(String path) {
        File file = new File(path);
        String name = FilesKt.getExtension(file);
        boolean nonEmpty = name.length() > 0;
        if (nonEmpty) {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String mimeType = singleton.getMimeTypeFromExtension(name);
            if (mimeType == null) {
                // An unknown extension maps to "", which matches none of the tests.
                mimeType = "";
            }

            return StringsKt.equals(name, "dsf", true)
                    || StringsKt.contains(mimeType, "audio/", true)
                    || StringsKt.contains(mimeType, "application/ogg", true)
                    || StringsKt.contains(mimeType, "audio/x-dsf", true)
                    || StringsKt.contains(mimeType, "audio/dsf", true);
        }
        return false;
    }

    /**
     * Divides by 1024 up to three times with integer division, so fractions are dropped. It then
     * groups digits in threes from the right and appends the unit with no space. For example,
     * 1,536,000 bytes becomes 1500 KiB and then 1, giving "1MiB"; 1000 bytes stays below 1024 and
     * gives "1,000" with no unit.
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
        // Commas go in from the right end leftward, so earlier inserts never shift the later,
        // lower positions; "1234567" gets commas at 4 and then 1, giving "1,234,567".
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
     * LATEST keeps only the newest undelivered item when the subscriber falls behind and drops the
     * earlier ones.
     */
    public static Flowable createBufferedFlowableFromSource(Function1 callback) {
        return Flowable.create(new RxCallbackAdapter(4, callback), BackpressureStrategy.LATEST);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates. The RuntimeException return type lets callers write
        // "throw sneakyThrow(e)" to end a branch.
        throw (T) thrown;
    }

    /**
     * Returns the saved pattern string, or the first pattern of the default resource array when
     * none is saved. The defaults are loaded on every call, and an empty array makes first throw
     * NoSuchElementException.
     */
    public static String getRenamingPattern(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList patterns = loadDefaultRenamingPatterns(context);

        SharedPreferences preferences = com.bumptech.glide.c_2.o(context);
        String key = context.getString(R.string.pref_key_file_renaming_pattern);
        String patternString = preferences.getString(key, null);

        if (patternString == null) {
            patternString = ((RenamingPattern) CollectionsKt.first(patterns)).pattern;
        }

        return (String) patternString;
    }

    /**
     * A null pattern removes the key, so getRenamingPattern falls back to the first default again.
     * apply writes in the background and reports no failure.
     */
    public static final void saveRenamingPattern(Context c, RenamingPattern pattern) {
        SharedPreferences prefs = com.bumptech.glide.c_2.o(c);
        SharedPreferences.Editor edit = prefs.edit();
        String key = c.getString(R.string.pref_key_file_renaming_pattern);
        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");

        if (pattern == null) {
            edit.remove(key);
        } else {
            String realPattern = pattern.pattern;
            edit.putString(key, realPattern);
        }

        edit.apply();
    }

    /**
     * Defaults come from the string array resource in its order and are built with false;
     * loadRenamingPatterns builds the stored ones with true.
     */
    public static ArrayList<RenamingPattern> loadDefaultRenamingPatterns(Context context) {
        String[] patterns = context.getResources().getStringArray(R.array.editor_file_renaming_patterns);
        Intrinsics.checkNotNullExpressionValue(patterns, "getStringArray(...)");

        ArrayList<RenamingPattern> result = new ArrayList<>(patterns.length);
        int length = patterns.length;

        int i = 0;
        while (i < length) {
            String pattern = patterns[i];
            Intrinsics.checkNotNull(pattern);
            result.add(new RenamingPattern(pattern, false));
            ++i;
        }

        return result;
    }

    /**
     * Reads the list written by saveRenamingPatternList as one comma-separated string. A missing
     * key gives "", which splits to one empty piece that is filtered out, so the result is empty;
     * "a,,b" gives two patterns.
     */
    public static final ArrayList<RenamingPattern> loadRenamingPatterns(Context context) {
        String patternsString = com.bumptech.glide.c_2.o(context)
                .getString(context.getString(R.string.pref_key_file_renaming_pattern_list), "");

        ArrayList realPatterns;
        if (patternsString != null) {
            Iterable parts = (Iterable) StringsKt.split(patternsString, new String[]{","}, false, 0);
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

        // realPatterns is a collection, so its size sets the capacity; 10 is only the fallback.
        ArrayList<RenamingPattern> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(realPatterns, 10));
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
        // Joins with "," and no prefix or postfix. A limit of -1 means no truncation, so the "..."
        // marker is never added. The output is the format loadRenamingPatterns splits.
        String allNames = CollectionsKt.joinToString(list, ",", "", "", -1, "...", pattern -> ((RenamingPattern) pattern).pattern);
        String key = context.getString(R.string.pref_key_file_renaming_pattern_list);
        edit.putString(key, allNames);
        edit.apply();
    }

    /**
     * Inflates the bottom sheet layout without a parent and binds its six children. missingId
     * always holds the id of the view being looked up, so when a lookup returns null the thrown
     * NullPointerException names the first missing view, and no later lookups run. The root view
     * must itself be a SheetView, or the cast fails.
     */
    public static SheetView inflateSheetView(FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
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
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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

    /**
     * A parsed config is kept in ConfigManager.cachedConfig, so after one successful parse
     * configs.json in the files dir is not read again. The cache stays null when the context is
     * null, the file is absent or empty, or reading or parsing fails. In that case a new default
     * AppConfig is returned each time, and the next call tries the file again.
     */
    public static AppConfig loadAppConfig(Context context) {
        if (ConfigManager.cachedConfig == null) {
            AppConfig tempConfig = null;
            if (context != null) {
                File configFile = new File(context.getFilesDir(), "configs.json");
                FileReader reader = null;
                Object parsed = null;
                try {
                    if (configFile.exists()) {
                        reader = new FileReader(configFile);
                        // The Gson instance is created on first use and shared through
                        // GsonHolder.internalGson.
                        if (GsonHolder.internalGson == null) {
                            GsonHolder.internalGson = new com.google.gson.Gson();
                        }

                        com.google.gson.Gson gson = GsonHolder.internalGson;
                        if (gson == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("internalGson");
                            throw null;
                        }

                        parsed = gson.fromJson(reader, com.google.gson.reflect.TypeToken.get(AppConfig.class));
                    }
                } catch (Throwable e) {
                    n0_2.r();
                } finally {
                    // The reader is closed even after a parse failure, and a close failure is
                    // swallowed as well.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable closeError) {
                            n0_2.r();
                        }
                    }
                }

                tempConfig = (AppConfig) parsed;
            }

            ConfigManager.cachedConfig = tempConfig;
        }

        AppConfig appConfig = ConfigManager.cachedConfig;

        if (appConfig == null) {
            appConfig = new AppConfig();
        }

        return appConfig;
    }
}

/*
 * Reads, indexes and rewrites audio files for the media library. queryAudioFiles walks the
 * MediaStore audio table and builds entities through entityFromCursor. createEntity instead builds
 * one entity from the file's own tags and MediaMetadataRetriever. writeAudioFile saves edited tags
 * into a cache temp file, can rename the target by a pattern from preferences, and copies the temp
 * file back through the storage-access layer. updateMediaStoreTags writes some formats' tags into
 * the MediaStore row and hands the others to loadTagsAsync, while buildStreamError adds storage
 * permission details to write failures.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.content.UriPermission;

import android.support.v4.media.session.SessionAdapter;

import app.audiotag.AudioFileTags;
import app.billing.flow.CallbackWrapper;
import app.data.mapper.MediaEntityMapper;
import app.files.FileUtils;
import app.permission.StorageAccess2;
import app.permission.StorageAccessDelegate;
import app.permission.StorageAccessHolder;

import util.StorageUtilsKt;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.FilePatternKt;

import kotlin.text.StringsKt;
import text.StringUtils;


import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import logging.ErrorReporter;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.io.CloseableKt;

import app.media.util.AppDirectories;

import access.AccessRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.jaudiotagger.tag.FieldKey;
import kotlin.jvm.internal.Intrinsics;

public final class MediaLibrary {
    /**
     * Eight MIME types keyed to the extension used for that format, e.g. audio/mp4a-latm to m4a;
     * Map.get returns null for any type not listed.
     */
    public static final Map<String, String> MIME_TO_EXTENSION = MapsKt.mapOf(
            new Pair("audio/mpeg", "mp3"),
            new Pair("audio/mp4a-latm", "m4a"),
            new Pair("audio/flac", "flac"),
            new Pair("audio/opus", "opus"),
            new Pair("audio/vorbis", "ogg"),
            new Pair("audio/ac3", "ac3"),
            new Pair("audio/3gpp", "3gp"),
            new Pair("audio/amr-wb", "amr")
    );

    /**
     * Builds an entity from the file itself rather than from MediaStore: tags come from readTags,
     * size and modification time from the file at path, and bitrate and duration from
     * MediaMetadataRetriever. Any throwable outside the retriever block, including a failure in
     * readTags, propagates unchecked through sneakyThrow.
     */
    public static final MediaEntity createEntity(MediaLibrary mediaLibrary, int id, String path, Uri uri) {
        try {
            // getClass() serves only as a null check: a null library throws NullPointerException
            // before any work is done.
            mediaLibrary.getClass();
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setId(id);
            mediaEntity.setUrl(path);
            mediaEntity.setContentUri(uri);
            // File.length() and lastModified() return 0 for a path that does not exist, so a
            // missing file yields size 0 rather than an error.
            File file = new File(path);
            AudioFileTags readTags = mediaLibrary.readTags(mediaEntity, true, true);
            mediaEntity.setMetaTitle(readTags.getFirstField(FieldKey.TITLE));
            String metaTitle = mediaEntity.getMetaTitle();
            // The title falls back to an empty string so it is never null, while metaTitle keeps
            // the raw tag value, which may be null.
            if (metaTitle == null) {
                metaTitle = "";
            }
            mediaEntity.setTitle(metaTitle);
            mediaEntity.setArtist(readTags.getFirstField(FieldKey.ARTIST));
            mediaEntity.setAlbumArtist(readTags.getFirstField(FieldKey.ALBUM_ARTIST));
            mediaEntity.setAlbum(readTags.getFirstField(FieldKey.ALBUM));
            mediaEntity.setGenre(readTags.getFirstField(FieldKey.GENRE));
            mediaEntity.setYear(readTags.getFirstField(FieldKey.YEAR));
            mediaEntity.setDiskNo(readTags.getFirstField(FieldKey.DISC_NO));
            mediaEntity.setDiskTotal(readTags.getFirstField(FieldKey.DISC_TOTAL));
            mediaEntity.setTrackNo(readTags.getFirstField(FieldKey.TRACK));
            // Only the exact string "0" is cleared to null; values such as "00" or "0/12" are kept
            // as written.
            if (Intrinsics.areEqual(mediaEntity.getTrackNo(), "0")) {
                mediaEntity.setTrackNo(null);
            }
            mediaEntity.setTrackTotal(readTags.getFirstField(FieldKey.TRACK_TOTAL));
            if (Intrinsics.areEqual(mediaEntity.getTrackTotal(), "0")) {
                mediaEntity.setTrackTotal(null);
            }
            mediaEntity.setComposer(readTags.getFirstField(FieldKey.COMPOSER));
            mediaEntity.setComment(readTags.getFirstField(FieldKey.COMMENT));
            mediaEntity.setCopyRight(readTags.getFirstField(FieldKey.COPYRIGHT));
            mediaEntity.setEncoder(readTags.getFirstField(FieldKey.ENCODER));
            mediaEntity.setPublisher(readTags.getFirstField(FieldKey.RECORD_LABEL));
            mediaEntity.setSize(file.length());
            mediaEntity.setModifiedAt(file.lastModified());
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // The content Uri, when set, is the retriever's source; otherwise the raw path is
                // used.
                if (mediaEntity.getContentUri() != null) {
                    Context context = mediaLibrary.context;
                    Uri contentUri = mediaEntity.getContentUri();
                    Intrinsics.checkNotNull(contentUri);
                    mediaMetadataRetriever.setDataSource(context, contentUri);
                } else {
                    mediaMetadataRetriever.setDataSource(path);
                }
                mediaEntity.setBitRate(mediaMetadataRetriever.extractMetadata(20));
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                // A missing value gives duration 0. A non-numeric one throws
                // NumberFormatException, which the catch below logs, leaving the duration unset.
                mediaEntity.setDuration(extractMetadata != null ? Long.parseLong(extractMetadata) : 0L);
            } catch (Throwable error) {
                ErrorReporter.logger.logError();
            } finally {
                // Runs on success and on failure, so the retriever is released either way.
                mediaMetadataRetriever.release();
            }
            // The lyrics pair holds the synced flag first and the lyric text second.
            Pair lyrics = readTags.getLyrics();
            mediaEntity.setLyric((String) lyrics.getSecond());
            mediaEntity.setLyricSynced((Boolean) lyrics.getFirst());
            return mediaEntity;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns each MediaStore audio row that is not an alarm or notification (nor pending, on API
     * 29+) as an entity, newest date_added first. The LinkedList is empty when the query returns
     * null or no rows.
     */
    public static final LinkedList<MediaEntity> queryAudioFiles(MediaLibrary mediaLibrary) {
        mediaLibrary.getClass();
        System.currentTimeMillis();
        ArrayList columns = (ArrayList) CollectionsKt.mutableListOf(new String[]{"_id", "_data", "date_added", "date_modified", "year", "mime_type", "title", "album_id", "album", "artist", "_size", "track"});
        // Duration is requested only on API 29+, which matches entityFromCursor, where reading it
        // is gated the same way.
        if (Build.VERSION.SDK_INT >= 29) {
            columns.add("duration");
        }
        Object[] array = columns.toArray(new String[0]);
        String[] projection = (String[]) array;
        // The is_pending column exists in MediaStore only from API 29, so pending rows are
        // filtered only there.
        String selection = Build.VERSION.SDK_INT >= 29 ? "is_alarm == 0 AND is_notification == 0 AND is_pending == 0" : "is_alarm == 0 AND is_notification == 0";
        // One adapter serves every row of this cursor.
        SessionAdapter sessionAdapter = new SessionAdapter(24);
        Cursor cursor = mediaLibrary.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, "date_added DESC");
        LinkedList<MediaEntity> linkedList;
        try {
            linkedList = new LinkedList<>();
            // moveToFirst is checked as well, so a cursor that cannot be positioned skips the
            // loop.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    try {
                        // The row's _id is read here and passed in, so entityFromCursor does not
                        // read it a second time.
                        MediaEntity entityFromCursor = entityFromCursor(mediaLibrary, Integer.valueOf(cursor.getInt(sessionAdapter.getColumnIndexCached(cursor, "_id"))), cursor, sessionAdapter);
                        // Rows with an empty _data path are dropped.
                        if (entityFromCursor.getUrl().length() > 0) {
                            linkedList.add(entityFromCursor);
                        }
                    } catch (Throwable error) {
                        ErrorReporter.logger.logError();
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // closeFinally closes the cursor and, if closing also fails, attaches that failure
                // to the original error, which is then rethrown.
                CloseableKt.closeFinally(cursor, error);
                throw rethrown;
            }
        }
        // On the normal path the cursor is closed here, after the loop.
        CloseableKt.closeFinally(cursor, null);
        System.currentTimeMillis();
        ErrorReporter.logger.logDebug(new Object[0]);
        return linkedList;
    }

    /**
     * For an existing wav, wma or aiff file, the entity's tags are written into its MediaStore row
     * and the entity is emitted. Every other extension, and any of these three whose file is
     * missing, goes to loadTagsAsync instead.
     */
    public static final Flowable updateMediaStoreTags(MediaLibrary mediaLibrary, MediaEntity mediaEntity) {
        Flowable result;
        mediaLibrary.getClass();
        File file = new File(mediaEntity.getUrl());
        String extension = FilesKt.getExtension(file);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Lowercasing with Locale.US makes the match case-insensitive and independent of the
        // device locale, so "Song.WAV" counts as wav.
        String lowerCase = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // wav, wma and aiff files get their tags updated in the MediaStore row
        boolean mediaStoreFormat;
        // A string switch on hashCode: each case still calls equals, so an extension that merely
        // shares a hash with wav, wma or aiff does not match.
        switch (lowerCase.hashCode()) {
            case 117484:
                mediaStoreFormat = lowerCase.equals("wav");
                break;
            case 117835:
                mediaStoreFormat = lowerCase.equals("wma");
                break;
            case 2993896:
                mediaStoreFormat = lowerCase.equals("aiff");
                break;
            default:
                mediaStoreFormat = false;
                break;
        }
        if (mediaStoreFormat && file.exists()) {
            try {
                ContentValues contentValues = new ContentValues();
                // The title is always put, even when null, while the other fields are put only
                // when set, so a missing value leaves that column as it was.
                contentValues.put("title", mediaEntity.getTitle());
                String artist = mediaEntity.getArtist();
                if (artist != null) {
                    contentValues.put("artist", artist);
                }
                String album = mediaEntity.getAlbum();
                if (album != null) {
                    contentValues.put("album", album);
                }
                // album_artist, disc_number, genre and num_tracks are written only on API 30 and
                // above.
                if (Build.VERSION.SDK_INT >= 30) {
                    String albumArtist = mediaEntity.getAlbumArtist();
                    if (albumArtist != null) {
                        contentValues.put("album_artist", albumArtist);
                    }
                    String diskNo = mediaEntity.getDiskNo();
                    if (diskNo != null) {
                        contentValues.put("disc_number", diskNo);
                    }
                    String genre = mediaEntity.getGenre();
                    if (genre != null) {
                        contentValues.put("genre", genre);
                    }
                    String trackTotal = mediaEntity.getTrackTotal();
                    if (trackTotal != null) {
                        contentValues.put("num_tracks", trackTotal);
                    }
                }
                String trackNo2 = mediaEntity.getTrackNo();
                if (trackNo2 != null) {
                    contentValues.put("track", trackNo2);
                }
                String year = mediaEntity.getYear();
                if (year != null) {
                    contentValues.put("year", year);
                }
                String composer = mediaEntity.getComposer();
                if (composer != null) {
                    contentValues.put("composer", composer);
                }
                // The row is selected by the entity's id, e.g. "_id=42"; the returned row count is
                // not checked.
                mediaLibrary.context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues, "_id=" + mediaEntity.getId(), null);
            } catch (Throwable error) {
                ErrorReporter.logger.logError();
            }
            result = Flowable.just(mediaEntity);
        } else {
            result = mediaLibrary.loadTagsAsync(mediaEntity);
        }
        return result;
    }

    /**
     * Maps the cursor's current row to an entity. A non-null id is used as given, otherwise _id is
     * read from the row. The content Uri is the external audio content URI with that id appended,
     * e.g. "/42".
     */
    public static MediaEntity entityFromCursor(MediaLibrary mediaLibrary, Integer id, Cursor cursor, SessionAdapter sessionAdapter) {
        mediaLibrary.getClass();
        MediaEntity mediaEntity = new MediaEntity();
        int columnCount = cursor.getColumnCount();
        if (id != null) {
            mediaEntity.setId(id.intValue());
        } else {
            mediaEntity.setId(cursor.getInt(sessionAdapter.getColumnIndexCached(cursor, "_id")));
        }
        mediaEntity.setContentUri(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(mediaEntity.getId())));
        int columnIndexCached = sessionAdapter.getColumnIndexCached(cursor, "title");
        // Each column is read only when its index is below the cursor's column count, so an index
        // outside the cursor's columns leaves that field unset.
        if (columnIndexCached < columnCount) {
            String string = cursor.getString(columnIndexCached);
            // A null title or path throws here instead of being stored; queryAudioFiles then logs
            // and skips that row.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            mediaEntity.setTitle(string);
            mediaEntity.setMetaTitle(mediaEntity.getTitle());
        }
        int columnIndexCached2 = sessionAdapter.getColumnIndexCached(cursor, "_data");
        if (columnIndexCached2 < columnCount) {
            String string2 = cursor.getString(columnIndexCached2);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            mediaEntity.setUrl(string2);
        }
        int columnIndexCached3 = sessionAdapter.getColumnIndexCached(cursor, "track");
        if (columnIndexCached3 < columnCount) {
            // Track and year are read as integers and stored as their decimal text, e.g. 3 becomes
            // "3".
            mediaEntity.setTrackNo(String.valueOf(cursor.getInt(columnIndexCached3)));
        }
        int columnIndexCached4 = sessionAdapter.getColumnIndexCached(cursor, "date_added");
        if (columnIndexCached4 < columnCount) {
            // MediaStore holds these times in seconds; multiplying by 1000 gives milliseconds,
            // e.g. 90 becomes 90000.
            mediaEntity.setCreatedAt(cursor.getLong(columnIndexCached4) * 1000);
        }
        int columnIndexCached5 = sessionAdapter.getColumnIndexCached(cursor, "date_modified");
        if (columnIndexCached5 < columnCount) {
            mediaEntity.setModifiedAt(cursor.getLong(columnIndexCached5) * 1000);
        }
        int columnIndexCached6 = sessionAdapter.getColumnIndexCached(cursor, "year");
        if (columnIndexCached6 < columnCount) {
            mediaEntity.setYear(String.valueOf(cursor.getInt(columnIndexCached6)));
        }
        int columnIndexCached7 = sessionAdapter.getColumnIndexCached(cursor, "album");
        if (columnIndexCached7 < columnCount) {
            mediaEntity.setAlbum(cursor.getString(columnIndexCached7));
        }
        int columnIndexCached8 = sessionAdapter.getColumnIndexCached(cursor, "album_id");
        if (columnIndexCached8 < columnCount) {
            mediaEntity.setAlbumId(cursor.getLong(columnIndexCached8));
        }
        int columnIndexCached9 = sessionAdapter.getColumnIndexCached(cursor, "artist");
        if (columnIndexCached9 < columnCount) {
            mediaEntity.setArtist(cursor.getString(columnIndexCached9));
        }
        // Size is taken from the file on disk, not from the _size column; a missing file gives 0.
        mediaEntity.setSize(new File(mediaEntity.getUrl()).length());
        // Duration is read only on API 29+, the same versions on which queryAudioFiles adds it to
        // the projection.
        if (Build.VERSION.SDK_INT >= 29) {
            int columnIndexCached10 = sessionAdapter.getColumnIndexCached(cursor, "duration");
            if (columnIndexCached10 < columnCount) {
                mediaEntity.setDuration(cursor.getLong(columnIndexCached10));
            }
        }
        return mediaEntity;
    }

    /**
     * Builds an IOException describing the storage state for path: the URIs of granted
     * permissions, the permission path that storage access reports for path, and the external
     * storage roots, with cause attached. If gathering any of these throws, cause is returned
     * unchanged, and it may be null.
     */
    public final Throwable buildStreamError(StorageAccess2 storageAccess, String path, Throwable cause) {
        String grantedPathValue;
        String grantedPermissions;
        String externalPaths;
        Context context = this.context;
        try {
            // A limit of -1 lists every granted URI, comma-separated.
            grantedPermissions = CollectionsKt.joinToString((Iterable) StorageUtilsKt.getGrantedPermissions(context), ", ", "", "", -1, "...", permission -> ((UriPermission) permission).getUri().toString());
            AccessRequest grantedPath = storageAccess.getAccessRequest(context, path);
            grantedPathValue = grantedPath != null ? (String) grantedPath.getPermissionPath() : null;
            externalPaths = CollectionsKt.joinToString(StorageUtilsKt.getExternalStorages(context), ", ", "", "", -1, "...", null);
        } catch (Throwable error) {
            return cause;
        }
        return new IOException("Could not create out stream for " + path + ", perm path: " + grantedPathValue + ", granted perms: [" + grantedPermissions + "], ext paths: [" + externalPaths + ']', cause);
    }

    /**
     * Loads tags through AppDirectories.copyToCacheFile, passing both the path and the content
     * Uri; the two flags are passed straight through.
     */
    public final AudioFileTags readTags(MediaEntity mediaEntity, boolean readOnly, boolean checkExtension) {
        return AppDirectories.copyToCacheFile(this.context, mediaEntity.getUrl(), mediaEntity.getContentUri(), readOnly, checkExtension);
    }

    /**
     * Runs a TagWriteAction for mediaData and flat-maps each emission through
     * MediaTagFetchFunction. The default buffer size serves as both the concurrency limit and the
     * prefetch, and errors are not delayed.
     */
    public final Flowable writeTagsAsync(MediaEntity mediaData, String path, boolean autoRename) {
        Flowable source = vn.a_2.G(new TagWriteAction(this, mediaData, autoRename, path));
        MediaTagFetchFunction resultMapper = new MediaTagFetchFunction(this, 6);
        int bufferSize = Flowable.bufferSize();
        return source.flatMap(resultMapper, false, bufferSize, bufferSize);
    }


    /**
     * When the storage layer does not need stream writes, tags are saved in place with no rename.
     * Otherwise tags are saved into a timestamped temp file in the cache dir, which is then copied
     * to the target path through an output stream, possibly under a new name built from the rename
     * pattern. On success, data's url points to the written file and a renamed original is
     * deleted; failures are rethrown as IOExceptions carrying storage diagnostics.
     */
    public final void writeAudioFile(AudioFileTags audioFile, MediaEntity data, Boolean autoRename) {
        try {
            String filePattern;
            boolean removeInvalidChars;
            Context context = this.context;
            StorageAccess2 storageAccess2 = StorageAccessHolder.INSTANCE.get(context);
            String url = data.getUrl();
            StorageAccessDelegate storageAccess = (StorageAccessDelegate) storageAccess2;
            if (!storageAccess.needsStreamWrite(context, url)) {
                audioFile.save(null);
                return;
            }
            File file2 = new File(url);
            // A non-null autoRename overrides the stored preference; null defers to the
            // preference, which defaults to off.
            boolean autoRenameEnabled = autoRename != null ? autoRename.booleanValue() : this.preferences.getBoolean("editor_file_auto_rename", false);
            if (autoRenameEnabled) {
                filePattern = this.preferences.getString("editor_file_renaming_pattern", "%TITLE% - %ARTIST%");
                removeInvalidChars = this.preferences.getBoolean("editor_file_renaming_remove_special_chars", false);
            } else {
                filePattern = null;
                removeInvalidChars = false;
            }
            // the file is renamed only when at least one pattern field has a value
            boolean hasFieldValue = false;
            String updatedPath = url;

            if (autoRenameEnabled) {
                // A null stored pattern falls back to "%TITLE% - %ARTIST%".
                String pattern = (filePattern == null) ? "%TITLE% - %ARTIST%" : filePattern;
                String replaced = pattern;

                if (StringUtils.contains(pattern, "%TITLE%", false)) {
                    String title = audioFile.getFirstField(FieldKey.TITLE);
                    if (title == null) {
                        // Only the title falls back to the entity's own value when the tag has
                        // none.
                        title = data.getTitle();
                    }
                    if (title != null && title.length() > 0) {
                        hasFieldValue = true;
                    }
                    // With the default pattern, title "Song" and artist "Band" give "Song - Band".
                    replaced = FilePatternKt.replacePattern(replaced, "%TITLE%", title);
                }

                if (StringUtils.contains(pattern, "%ARTIST%", false)) {
                    String artist = audioFile.getFirstField(FieldKey.ARTIST);
                    if (artist != null && artist.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%ARTIST%", artist);
                }

                if (StringUtils.contains(pattern, "%ALBUM_ARTIST%", false)) {
                    String albumArtist = audioFile.getFirstField(FieldKey.ALBUM_ARTIST);
                    if (albumArtist != null && albumArtist.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%ALBUM_ARTIST%", albumArtist);
                }

                if (StringUtils.contains(pattern, "%ALBUM%", false)) {
                    String album = audioFile.getFirstField(FieldKey.ALBUM);
                    if (album != null && album.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%ALBUM%", album);
                }

                if (StringUtils.contains(pattern, "%TRACK_NUMBER%", false)) {
                    String num = audioFile.getFirstField(FieldKey.TRACK);
                    Number trackNumber = (num != null) ? StringsKt.toIntOrNull(num) : null;
                    // A numeric track tag is zero-padded to two digits, e.g. "7" becomes "07". A
                    // value that does not parse as an integer, such as "7/12", becomes null and
                    // does not count as a field value.
                    String formatted = (trackNumber != null) ? String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(trackNumber.intValue())}, 1)) : null;

                    if (formatted != null && formatted.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%TRACK_NUMBER%", formatted);
                }

                if (StringUtils.contains(pattern, "%TRACK_TOTAL%", false)) {
                    String total = audioFile.getFirstField(FieldKey.TRACK_TOTAL);
                    if (total != null && total.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%TRACK_TOTAL%", total);
                }

                if (StringUtils.contains(pattern, "%DISC_NUMBER%", false)) {
                    String value = audioFile.getFirstField(FieldKey.DISC_NO);
                    if (value != null && value.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%DISC_NUMBER%", value);
                }

                if (StringUtils.contains(pattern, "%DISC_TOTAL%", false)) {
                    String value = audioFile.getFirstField(FieldKey.DISC_TOTAL);
                    if (value != null && value.length() > 0) {
                        hasFieldValue = true;
                    }
                    replaced = FilePatternKt.replacePattern(replaced, "%DISC_TOTAL%", value);
                }

                // The flag for removing special characters comes from preferences and is false
                // when renaming is off.
                String newNameBase = FilePatternKt.cleanFilename(replaced, removeInvalidChars);

                // When every placeholder's value was empty, the path stays unchanged rather than
                // naming the file after the pattern's literal text, e.g. " - ".
                if (!hasFieldValue) {
                    updatedPath = url;
                } else {
                    File parentFile = file2.getParentFile();
                    String absPath = null;
                    if (parentFile != null) {
                        String extension = FilesKt.getExtension(file2);
                        // The new name keeps the old directory and extension, e.g. /music/old.mp3
                        // becomes /music/Song - Band.mp3; without a parent directory the old path
                        // is kept.
                        absPath = new File(parentFile, newNameBase + "." + extension).getAbsolutePath();
                    }
                    updatedPath = (absPath != null) ? absPath : url;
                }
            }
            File cacheDir = (File) AppDirectories.selectCacheDir(context).getFirst();
            // The current-time prefix, e.g. 1000_old.mp3, keeps repeated saves of the same file
            // from normally reusing a temp name.
            String newFileName = System.currentTimeMillis() + "_" + file2.getName();
            File newTempFile = new File(cacheDir, newFileName);
            // The cache copy the tags were read from; saving moves the tags to the temp file.
            File tagCopy = audioFile.getFile();
            try {
                audioFile.save(newTempFile.getAbsolutePath());
            } catch (Throwable saveError) {
                String message = saveError.getMessage();
                // A full disk is detected from the message text and reported through
                // throwNoSpaceException, with storage info for the cache directory; any other save
                // error is rethrown as is.
                if (message != null && StringUtils.contains(message, "No space left on device", false)) {
                    AppDirectories.throwNoSpaceException(context, saveError, AppDirectories.createStorageInfo(cacheDir));
                    throw null;
                }
                throw saveError;
            }
            File file3 = audioFile.getFile();
            // The caller deletes audioFile.file, which is now the temp file, so the copy it was
            // read from is deleted here.
            if (!tagCopy.equals(file3)) {
                tagCopy.delete();
            }
            // A temp file that is missing after save leads to the IOException at the bottom.
            if (file3.exists()) {
                String finalPath = updatedPath;
                try {
                    Locale root = Locale.ROOT;
                    String lowerCase = url.toLowerCase(root);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = updatedPath.toLowerCase(root);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    // Paths are compared ignoring case, so a change only in letter case, e.g.
                    // song.mp3 to Song.mp3, does not count as a rename and the original is not
                    // deleted afterwards.
                    boolean renamed = !Intrinsics.areEqual(lowerCase, lowerCase2);

                    // If the renamed target already exists, FileUtils.makeUniqueFileName supplies
                    // the path to use instead; if that call fails, the failure is logged and the
                    // existing path is written.
                    if (autoRenameEnabled && renamed && storageAccess.exists(updatedPath)) {
                        try {
                            finalPath = FileUtils.makeUniqueFileName(updatedPath);
                        } catch (Throwable renameError) {
                            ErrorReporter.logger.logError();
                        }
                    }

                    // A null stream means the target cannot be opened. The resulting IOException
                    // is caught below, wrapped again, and the temp file is deleted.
                    OutputStream out = storageAccess.openOutputStream(context, finalPath, null);
                    if (out == null) {
                        String message = "Unable to write file at ".concat(finalPath);
                        Throwable err = buildStreamError(storageAccess2, finalPath, null);
                        throw new IOException(message, err);
                    }

                    // The temp file is copied to the output stream through Okio. Sink and source
                    // are each closed on success and on failure, and a failure while closing is
                    // attached to the original error.
                    BufferedSource source = Okio.buffer(Okio.source(new FileInputStream(file3)));
                    try {
                        BufferedSink sink = Okio.buffer(Okio.sink(out));
                        try {
                            sink.writeAll(source);
                            sink.flush();
                        } catch (Throwable sinkError) {
                            try {
                                throw sinkError;
                            } finally {
                                CloseableKt.closeFinally(sink, sinkError);
                            }
                        }

                        CloseableKt.closeFinally(sink, null);
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(source, copyError);
                            throw rethrown;
                        }
                    }
                    CloseableKt.closeFinally(source, null);
                    // The original is deleted only after the copy succeeded and the new file
                    // exists; its old path is kept in deletedUrl.
                    if (renamed && storageAccess.exists(finalPath)) {
                        storageAccess.deleteFile(context, file2);
                        data.setDeletedUrl(url);
                    }

                    // Only at this point does data point to the written file; the temp copy is
                    // removed afterwards.
                    data.setUrl(finalPath);
                    file3.delete();
                    return;
                } catch (Throwable error) {
                    try {
                        String message = "Could not write file at " + finalPath + '\n' + (error.getMessage() != null ? error.getMessage() : "");
                        Throwable cause = buildStreamError(storageAccess2, finalPath, error);
                        throw new IOException(message, cause);
                    } catch (Throwable throwable) {
                        file3.delete();
                        throw throwable;
                    }
                }
            }
            // Reached only when the temp file does not exist after the save.
            Throwable cause = buildStreamError(storageAccess2, updatedPath, null);
            throw new IOException("Could not write temporary audio file", cause);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps a CallbackWrapper for mediaData in a buffered Flowable from AppDirectories; mediaData
     * must be non-null.
     */
    public final Flowable loadTagsAsync(MediaEntity mediaData) {
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        return AppDirectories.createBufferedFlowableFromSource(new CallbackWrapper(mediaData, this, 20));
    }

    /**
     * All three dependencies must be non-null; they are kept in final fields and never reassigned.
     */
    public MediaLibrary(Context context, SharedPreferences sharedPreferences, MediaEntityMapper mediaEntityMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(mediaEntityMapper, "mapper");
        this.context = context;
        this.preferences = sharedPreferences;
        this.mapper = mediaEntityMapper;
    }

    public final Context context;

    public final SharedPreferences preferences;

    public final MediaEntityMapper mapper;

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

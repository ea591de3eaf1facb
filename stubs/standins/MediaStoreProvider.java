/*
 * Stand-in for the device's MediaStore (authority "media"), which the host does not have. It
 * indexes the audio files under the external storage folder into an in-memory SQLite database,
 * reading their tags with jaudiotagger, and answers queries on the audio, album, genre and genre
 * member tables and the files table (every file, lyric files among them) with the columns the
 * app asks for. The index is brought up to date on every query, so files added, changed or removed on disk show up as on a device after a media scan.
 */
package standins;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MediaStoreProvider extends ContentProvider {

    public static final String AUTHORITY = "media";

    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;
    private static final int ALBUMS = 3;
    private static final int GENRES = 4;
    private static final int GENRE_MEMBERS = 5;
    private static final int FILES = 6;

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("mp4", "audio/mp4");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("flac", "audio/flac");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("opus", "audio/ogg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("wma", "audio/x-ms-wma");
        MIME_TYPES.put("aif", "audio/x-aiff");
        MIME_TYPES.put("aiff", "audio/x-aiff");
        MIME_TYPES.put("dsf", "audio/x-dsf");
    }

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        for (String volume : new String[]{"external", "external_primary"}) {
            matcher.addURI(AUTHORITY, volume + "/audio/media", AUDIO);
            matcher.addURI(AUTHORITY, volume + "/audio/media/#", AUDIO_ID);
            matcher.addURI(AUTHORITY, volume + "/audio/albums", ALBUMS);
            matcher.addURI(AUTHORITY, volume + "/audio/genres", GENRES);
            matcher.addURI(AUTHORITY, volume + "/audio/genres/all/members", GENRE_MEMBERS);
            matcher.addURI(AUTHORITY, volume + "/file", FILES);
        }
        db = SQLiteDatabase.create(null);
        // The album_artist, composer, disc_number and num_tracks columns are never filled by
        // index, so they stay null, while the device's media scan fills them from the file's tags.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " date_added INTEGER, date_modified INTEGER, year INTEGER, mime_type TEXT, title TEXT,"
                + " album_id INTEGER, album TEXT, artist TEXT, _size INTEGER, track INTEGER, duration INTEGER,"
                + " genre TEXT, album_artist TEXT, composer TEXT, disc_number TEXT, num_tracks INTEGER,"
                + " is_alarm INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
                + " is_pending INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1, modified_ms INTEGER)");
        db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT UNIQUE, album_art TEXT)");
        // The files table: every file under the storage folder (lyric files among them).
        db.execSQL("CREATE TABLE files (_data TEXT PRIMARY KEY, date_modified INTEGER)");
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        db.execSQL("CREATE VIEW members AS SELECT audio._id AS audio_id, genres._id AS genre_id"
                + " FROM audio JOIN genres ON audio.genre = genres.name");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        switch (matcher.match(uri)) {
            case AUDIO:
                return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
            case AUDIO_ID:
                return db.query("audio", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
            case ALBUMS:
                return db.query("albums", projection, selection, selectionArgs, null, null, sortOrder);
            case GENRES:
                return db.query("genres", projection, selection, selectionArgs, null, null, sortOrder);
            case GENRE_MEMBERS:
                return db.query("members", projection, selection, selectionArgs, null, null, sortOrder);
            case FILES:
                return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = matcher.match(uri);
        if (match != AUDIO && match != AUDIO_ID) {
            return 0;
        }
        return db.update("audio", values, match == AUDIO_ID ? where(uri, selection) : selection, selectionArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = matcher.match(uri);
        if (match != AUDIO && match != AUDIO_ID) {
            return 0;
        }
        return db.delete("audio", match == AUDIO_ID ? where(uri, selection) : selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Opens the file of one audio row, as the device's MediaStore does for a content URI of the
     * form external/audio/media/ID.
     */
    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != AUDIO_ID) {
            throw new FileNotFoundException("No file at " + uri);
        }
        String path = null;
        try (Cursor cursor = db.query("audio", new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        if (path == null) {
            throw new FileNotFoundException("No file at " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    private static String where(Uri uri, String selection) {
        String byId = "_id = " + Long.parseLong(uri.getLastPathSegment());
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    /**
     * Indexes new and changed audio files under the external storage folder and drops the rows
     * of files that are gone; the files table is listed anew.
     */
    private void scan() {
        File root = Environment.getExternalStorageDirectory();
        Set<String> seen = new HashSet<>();
        ArrayDeque<File> folders = new ArrayDeque<>();
        db.delete("files", null, null);
        if (root != null && root.isDirectory()) {
            folders.add(root);
        }
        while (!folders.isEmpty()) {
            File[] children = folders.poll().listFiles();
            if (children == null) {
                continue;
            }
            for (File file : children) {
                if (!file.isDirectory()) {
                    ContentValues row = new ContentValues();
                    row.put("_data", file.getAbsolutePath());
                    row.put("date_modified", file.lastModified() / 1000);
                    db.insert("files", null, row);
                }
                if (file.isDirectory()) {
                    folders.add(file);
                } else if (MIME_TYPES.containsKey(extension(file))) {
                    seen.add(file.getAbsolutePath());
                    index(file);
                }
            }
        }
        try (Cursor cursor = db.query("audio", new String[]{"_data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!seen.contains(path)) {
                    db.delete("audio", "_data = ?", new String[]{path});
                }
            }
        }
    }

    private void index(File file) {
        String path = file.getAbsolutePath();
        long modifiedMs = file.lastModified();
        long modified = modifiedMs / 1000;
        // The change check uses the time in milliseconds, so a file written again within the same
        // second is indexed anew.
        try (Cursor cursor = db.query("audio", new String[]{"modified_ms"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (cursor.moveToFirst() && cursor.getLong(0) == modifiedMs) {
                return;
            }
        }
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("date_modified", modified);
        values.put("modified_ms", modifiedMs);
        values.put("mime_type", MIME_TYPES.get(extension(file)));
        values.put("_size", file.length());
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        String album = file.getParentFile() == null ? "" : file.getParentFile().getName();
        try {
            AudioFile audioFile = AudioFileIO.read(file);
            // jaudiotagger gives the track length in whole seconds, so duration here is always a
            // multiple of 1000, where the device's MediaStore keeps milliseconds.
            values.put("duration", audioFile.getAudioHeader().getTrackLength() * 1000L);
            Tag tag = audioFile.getTag();
            if (tag != null) {
                putText(values, "title", tag.getFirst(FieldKey.TITLE));
                putText(values, "artist", tag.getFirst(FieldKey.ARTIST));
                putText(values, "genre", tag.getFirst(FieldKey.GENRE));
                values.put("year", leadingNumber(tag.getFirst(FieldKey.YEAR)));
                values.put("track", leadingNumber(tag.getFirst(FieldKey.TRACK)));
                String tagAlbum = tag.getFirst(FieldKey.ALBUM);
                if (tagAlbum != null && !tagAlbum.isEmpty()) {
                    album = tagAlbum;
                }
            }
        } catch (Exception e) {
            // A file that jaudiotagger cannot read is listed with its file name only, as a media
            // scan lists a file whose tags it cannot parse.
        }
        values.put("album", album);
        values.put("album_id", idOf("albums", "album", album));
        if (values.getAsString("genre") != null) {
            idOf("genres", "name", values.getAsString("genre"));
        }
        if (db.update("audio", values, "_data = ?", new String[]{path}) == 0) {
            values.put("date_added", System.currentTimeMillis() / 1000);
            db.insert("audio", null, values);
        }
    }

    private long idOf(String table, String column, String value) {
        try (Cursor cursor = db.query(table, new String[]{"_id"}, column + " = ?", new String[]{value}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(column, value);
        return db.insert(table, null, values);
    }

    private static void putText(ContentValues values, String column, String text) {
        if (text != null && !text.isEmpty()) {
            values.put(column, text);
        }
    }

    private static int leadingNumber(String text) {
        int end = 0;
        while (text != null && end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, Math.min(end, 9)));
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}

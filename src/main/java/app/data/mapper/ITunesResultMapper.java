/*
 * Turns one iTunes search result into a TagResult for the tag editor. map copies the text fields
 * straight across. It rewrites the 100-pixel artwork URL into a cover URL sized by the
 * editor_artwork_resize preference and a fixed 250-pixel thumbnail URL. It also takes the year
 * from the release timestamp. The Calendar and SimpleDateFormat are built once per mapper and
 * reused by every map call.
 */
package app.data.mapper;

import android.content.SharedPreferences;

import com.code.data.net.model.itunes.ITunesResultItem;
import com.code.domain.app.model.TagResult;

import kotlin.text.StringsKt;
import text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mappers.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ITunesResultMapper extends BaseMapper {

    public final SharedPreferences prefs;
    public final Calendar calendar;
    public final SimpleDateFormat dateFormat;

    public ITunesResultMapper(SharedPreferences prefs) {
        super(0);
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        this.calendar = calendar;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    }

    @Override
    public final Object map(Object obj) {
        ITunesResultItem tag = (ITunesResultItem) obj;
        Intrinsics.checkNotNullParameter(tag, "item");
        TagResult tagResult = new TagResult(tag.getTrackId(), tag.getTrackName(), null, null, null, null, null, null, null, null, null, null, null, 0L);
        tagResult.setArtist(tag.getArtistName());
        tagResult.setAlbum(tag.getCollectionName());
        tagResult.setGenre(tag.getPrimaryGenreName());
        tagResult.setPreviewUrl(tag.getPreviewUrl());
        // The preference is stored as text. A missing key gives "600", and text that is not a
        // number or is "0" also falls back to 600. Any other value, including a negative one, is
        // used unchanged.
        String artworkSize = this.prefs.getString("editor_artwork_resize", "600");
        Integer parsedSize = artworkSize != null ? StringsKt.toIntOrNull(artworkSize) : null;
        int intValue = parsedSize != null ? parsedSize.intValue() : 0;
        if (intValue == 0) {
            intValue = 600;
        }
        // Example: with the preference at "1000", a URL containing 100x100bb gets 1000x1000bb in
        // its place. A URL without that token is left as it is.
        tagResult.setCoverImage(StringUtils.replace(tag.getArtworkUrl100(), "100x100bb", intValue + "x" + intValue + "bb"));
        tagResult.setThumbImage(StringUtils.replace(tag.getArtworkUrl100(), "100x100bb", "250x250bb"));
        try {
            // Parsing starts at the beginning of the string and ignores anything after the
            // seconds. If it throws, the empty catch leaves the year unset and the remaining
            // fields are still filled.
            Date parse = this.dateFormat.parse(tag.getReleaseDate());
            String year;
            if (parse != null) {
                Calendar calendar = this.calendar;
                calendar.setTime(parse);
                // Field 1 of Calendar is YEAR, so a release of 2015-03-02T08:00:00 gives "2015".
                year = String.valueOf(calendar.get(1));
            } else {
                year = null;
            }
            tagResult.setYear(year);
        } catch (Throwable th) {
        }
        tagResult.setDiskTotal(String.valueOf(tag.getDiscCount()));
        tagResult.setDiskNo(String.valueOf(tag.getDiscNumber()));
        tagResult.setTrackNo(String.valueOf(tag.getTrackNumber()));
        tagResult.setTrackTotal(String.valueOf(tag.getTrackCount()));
        tagResult.setDuration(tag.getTrackTimeMillis());
        return tagResult;
    }
}

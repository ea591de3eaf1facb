/*
 * Turns one Spotify track result into a TagResult. All artists are joined into one string. The
 * album supplies the name, the cover and thumbnail images and the release year, while the preview
 * URL, disc and track numbers and duration come from the track. The cover is chosen by comparing
 * image heights with the editor_artwork_resize preference. The Calendar and SimpleDateFormat are
 * created once and reused on every call.
 */
package app.data.mapper;

import android.content.SharedPreferences;

import com.code.data.net.model.spotify.SpotifyAlbum;
import com.code.data.net.model.spotify.SpotifyImage;
import com.code.data.net.model.spotify.SpotifyResultItem;
import com.code.domain.app.model.TagResult;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import listener.MediaSelectorFunction;

import mappers.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class SpotifyResultMapper extends BaseMapper {

    public final SharedPreferences prefs;
    public final Calendar calendar;
    public final SimpleDateFormat dateFormat;

    public SpotifyResultMapper(SharedPreferences prefs) {
        super(0);
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        this.calendar = calendar;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public final Object map(Object obj) {
        SpotifyResultItem tag = (SpotifyResultItem) obj;
        Intrinsics.checkNotNullParameter(tag, "item");
        TagResult tagResult = new TagResult(tag.getId(), tag.getName(), null, null, null, null, null, null, null, null, null, null, null, 0L);
        // Artist names come from MediaSelectorFunction.ARTIST_NAME and are joined with ", ". The
        // limit of -1 means no limit, so the "..." marker is never added.
        tagResult.setArtist(CollectionsKt.joinToString((Iterable) tag.getArtists(), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) MediaSelectorFunction.ARTIST_NAME));
        SpotifyAlbum album = tag.getAlbum();
        tagResult.setAlbum(album != null ? album.getName() : null);
        tagResult.setPreviewUrl(tag.getPreviewUrl());
        // The default here is 700. Zero, any negative value and unparseable text also become 700.
        String artworkSize = this.prefs.getString("editor_artwork_resize", "700");
        Integer parsedSize = artworkSize != null ? StringsKt.toIntOrNull(artworkSize) : null;
        int intValue = parsedSize != null ? parsedSize.intValue() : 0;
        if (intValue <= 0) {
            intValue = 700;
        }
        // Cover: first album image no taller than the configured size
        SpotifyAlbum album1 = tag.getAlbum();
        String url = null;
        if (album1 != null) {
            List<SpotifyImage> images = album1.getImages();
            if (images != null) {
                SpotifyImage image = null;
                // List order decides: the first image no taller than the size wins, even if a
                // larger image that still fits comes later. Example: heights 640, 300, 64 with
                // size 700 pick 640, and with size 500 they pick 300. If no image fits, or there
                // is no album, the cover is null.
                for (SpotifyImage candidate : images) {
                    if (candidate.getHeight() <= intValue) {
                        image = candidate;
                        break;
                    }
                }
                if (image != null) {
                    url = image.getUrl();
                }
            }
        }
        tagResult.setCoverImage(url);
        SpotifyAlbum album2 = tag.getAlbum();
        List<SpotifyImage> images1 = album2 != null ? album2.getImages() : null;
        SpotifyImage owner;
        // The thumbnail is always the second image, whatever its size. With fewer than two images,
        // or no album, the thumbnail is null.
        tagResult.setThumbImage((images1 == null || (owner = (SpotifyImage) CollectionsKt.getOrNull(images1, 1)) == null) ? null : owner.getUrl());
        String year = null;
        try {
            SpotifyAlbum album3 = tag.getAlbum();
            String releaseDate = album3 != null ? album3.getReleaseDate() : null;
            // The format needs a full year-month-day. A release date of only "1999" or "1999-05"
            // makes parse throw, the catch swallows the exception, and setYear is never reached.
            Date parse = releaseDate != null ? this.dateFormat.parse(releaseDate) : null;
            if (parse != null) {
                Calendar calendar = this.calendar;
                calendar.setTime(parse);
                // Field 1 of Calendar is YEAR.
                year = String.valueOf(calendar.get(1));
            }
            tagResult.setYear(year);
        } catch (Throwable th) {
        }
        // Only the disc and track numbers are set here, so the disc and track totals keep their
        // defaults.
        tagResult.setDiskNo(String.valueOf(tag.getDiscNumber()));
        tagResult.setTrackNo(String.valueOf(tag.getTrackNumber()));
        tagResult.setDuration(tag.getDuration());
        return tagResult;
    }
}

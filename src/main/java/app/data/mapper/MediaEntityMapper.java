/*
 * Converts media records both ways between the domain MediaData and MediaEntity. Most fields are
 * copied one to one. The content URI is a String on the domain side and an android Uri on the
 * entity side. The domain side also gets a cover object built from the URL, and a bare bit-rate
 * number becomes a kbps label on the way in. The two static methods do the work, and the
 * overridden map and mapToEntity only cast and forward to them.
 */
package app.data.mapper;

import android.net.Uri;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.AudioEmbeddedCover;
import com.code.domain.app.model.MediaData;

import text.StringUtils;

import mappers.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps between [MediaData] (domain) and [MediaEntity].
 */
public final class MediaEntityMapper extends BaseMapper {

    public MediaEntityMapper() {
        super(0);
    }

    /**
     * A null content URI stays null, and any other string goes through Uri.parse. The bit rate is
     * copied as is, so a "128 kbps" label produced by toData is stored back in that form.
     */
    public static MediaEntity toEntity(MediaData media) {
        Intrinsics.checkNotNullParameter(media, "item");
        MediaEntity d = new MediaEntity();
        d.setId(media.getId());
        d.setTitle(media.getTitle());
        d.setUrl(media.getUrl());

        String cUri = media.getContentUri();
        d.setContentUri(cUri != null ? Uri.parse(cUri) : null);

        d.setArtist(media.getArtist());
        d.setAlbumArtist(media.getAlbumArtist());
        d.setAlbumId(media.getAlbumId());
        d.setAlbum(media.getAlbum());
        d.setGenre(media.getGenre());
        d.setMetaTitle(media.getMetaTitle());
        d.setYear(media.getYear());
        d.setDiskTotal(media.getDiskTotal());
        d.setDiskNo(media.getDiskNo());
        d.setTrackNo(media.getTrackNo());
        d.setTrackTotal(media.getTrackTotal());
        d.setComposer(media.getComposer());
        d.setComment(media.getComment());
        d.setBitRate(media.getBitRate());
        d.setLyricSynced(media.getLyricSynced());
        d.setLyric(media.getLyric());
        d.setCopyRight(media.getCopyRight());
        d.setEncoder(media.getEncoder());
        d.setPublisher(media.getPublisher());
        d.setDuration(media.getDuration());
        d.setSize(media.getSize());
        d.setCreatedAt(media.getCreatedAt());
        d.setModifiedAt(media.getModifiedAt());
        return d;
    }

    public static MediaData toData(MediaEntity media) {
        Intrinsics.checkNotNullParameter(media, "item");
        // Only id, title and url go in through the constructor. The other slots take their
        // defaults, and the setters below fill the real values afterwards.
        MediaData m = new MediaData(media.getId(), media.getTitle(), media.getUrl(), null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 0L, 0L, 0L, 0L, null, 268435448, null);

        // The Uri goes back to a string through toString, and a null Uri stays null.
        m.setContentUri(media.getContentUri() != null ? media.getContentUri().toString() : null);
        // Remote URLs are used directly; local files use their embedded cover
        m.setCoverImage(StringUtils.startsWith(m.getUrl(), "http", false) ? (Object) m.getUrl() : new AudioEmbeddedCover(media.getId(), media.getUrl(), media.getAlbumId() != null ? media.getAlbumId().longValue() : AudioEmbeddedCover.Companion.getNO_ALBUM_ID(), media.getModifiedAt()));
        m.setArtist(media.getArtist());
        m.setAlbumArtist(media.getAlbumArtist());
        m.setAlbumId(media.getAlbumId());
        m.setAlbum(media.getAlbum());
        m.setGenre(media.getGenre());
        m.setMetaTitle(media.getMetaTitle());
        m.setYear(media.getYear());
        m.setDiskNo(media.getDiskNo());
        m.setDiskTotal(media.getDiskTotal());
        m.setTrackNo(media.getTrackNo());
        m.setTrackTotal(media.getTrackTotal());
        m.setComposer(media.getComposer());
        m.setComment(media.getComment());
        m.setCopyRight(media.getCopyRight());
        m.setEncoder(media.getEncoder());
        m.setPublisher(media.getPublisher());
        m.setLyricSynced(media.getLyricSynced());
        m.setLyric(media.getLyric());
        m.setDuration(media.getDuration());
        m.setSize(media.getSize());
        m.setCreatedAt(media.getCreatedAt());
        m.setModifiedAt(media.getModifiedAt());

        String bitRate = media.getBitRate();
        // A value already ending in kbps (case-sensitive match) is kept. Any other value must
        // parse as an integer in bits per second and is divided by 1000 with truncation: "128000"
        // gives "128 kbps" and "127999" gives "127 kbps". A non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of toData.
        m.setBitRate(bitRate != null ? (!StringUtils.endsWith(bitRate, "kbps", false) ? (Integer.parseInt(bitRate) / 1000) + " kbps" : bitRate) : null);
        return m;
    }

    /**
     * BaseMapper works on Object, so both overrides cast their argument. An argument of the wrong
     * type throws ClassCastException.
     */
    @Override
    public final Object mapToEntity(Object obj) {
        return toEntity((MediaData) obj);
    }

    @Override
    public final Object map(Object obj) {
        return toData((MediaEntity) obj);
    }
}

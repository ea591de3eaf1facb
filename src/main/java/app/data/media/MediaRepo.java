package app.data.media;

import app.data.mapper.MediaEntityMapper;
import app.media.MediaLibrary;

import vf.m_2;

/**
 * Holds the media library and entity mapper. It has no behaviour beyond keeping them.
 */
public final class MediaRepo {
    public final MediaLibrary dataStore;
    public final MediaEntityMapper mapper;

    public MediaRepo(MediaLibrary mediaLibrary, MediaEntityMapper mediaEntityMapper) {
        m_2.m(mediaLibrary, "dataStore");
        m_2.m(mediaEntityMapper, "mapper");
        this.dataStore = mediaLibrary;
        this.mapper = mediaEntityMapper;
    }
}

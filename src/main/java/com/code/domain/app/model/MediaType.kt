package com.code.domain.app.model

/**
 * The kind of a media file: a picture, a video or an audio file.
 */
enum class MediaType {
    /**
     * Reordering the constants changes ordinal() and the order of values().
     */
    IMAGE,
    VIDEO,
    AUDIO,
}

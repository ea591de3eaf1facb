/*
 * Returns the first LyricsFormat whose text equals the given string ignoring case, or null when
 * none does.
 */
package app.lyrics.format

class LyricsFormatParser private constructor() {

    fun fromString(typeString: String?): LyricsFormat? {
        for (format in LyricsFormat.values()) {
            if (format.text.equals(typeString, true)) return format
        }

        return null
    }
}

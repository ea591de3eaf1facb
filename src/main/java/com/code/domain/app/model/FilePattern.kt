package com.code.domain.app.model

/**
 * The identifiers a file renaming pattern may hold; each is replaced by the tag of that name.
 */
object FilePattern {
    val identifiers: List<String> = listOf(
        "%TITLE%",
        "%ARTIST%",
        "%ALBUM_ARTIST%",
        "%ALBUM%",
        "%TRACK_NUMBER%",
        "%TRACK_TOTAL%",
        "%DISC_NUMBER%",
        "%DISC_TOTAL%",
    )
}

// Characters no file name may hold on Android storage, and control characters.
private val INVALID_FILENAME_CHARS = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")

// With the "remove special characters" setting, anything but letters, digits, spaces and . , - _ ( ) [ ] & ' is removed too.
private val SPECIAL_FILENAME_CHARS = Regex("[^\\p{L}\\p{N}\\p{M} .,\\-_()\\[\\]&']")

/**
 * Replaces every occurrence of identifier in pattern by value; a null value counts as empty.
 */
fun replacePattern(pattern: String, identifier: String, value: String?): String {
    // Every occurrence is replaced, and a null tag removes the identifier.
    return pattern.replace(identifier, value ?: "")
}

/**
 * Makes a file name (without extension) from a replaced pattern: characters a file name cannot
 * hold are removed, and with removeInvalidChars the special characters too; runs of spaces
 * become one and the ends are trimmed of spaces and dots.
 */
fun cleanFilename(name: String, removeInvalidChars: Boolean): String {
    var cleaned = name.replace(INVALID_FILENAME_CHARS, "")
    if (removeInvalidChars) {
        cleaned = cleaned.replace(SPECIAL_FILENAME_CHARS, "")
    }
    // Runs of spaces are collapsed after removal, closing the gaps it leaves: "A / B" becomes "A
    // B". Dots are trimmed from both ends, so "..Song.." gives "Song".
    return cleaned.replace(Regex(" {2,}"), " ").trim(' ', '.')
}

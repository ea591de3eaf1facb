package com.code.data.exception

/**
 * The file's audio content is of another format than its extension says: formatExtension is the
 * extension of the content's format, fileExtension the one the file has.
 */
class InvalidExtensionException(
    message: String,
    val formatExtension: String,
    val fileExtension: String,
) : Exception(message)

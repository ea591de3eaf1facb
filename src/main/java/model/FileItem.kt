package model

import app.documents.StoreAppItem
import java.io.File

/**
 * A listing entry for a file reached through java.io.
 */
class FileItem(val file: File) : StoreAppItem {
    /**
     * Absolute, so it stays the same whatever the process's working directory.
     */
    override val path: String
        get() = file.absolutePath
    override val isDirectory: Boolean
        get() = file.isDirectory
    override val isFile: Boolean
        get() = file.isFile
}

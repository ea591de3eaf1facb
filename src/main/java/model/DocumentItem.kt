package model

import androidx.documentfile.provider.DocumentFile
import app.documents.StoreAppItem

/**
 * A listing entry for a document of a granted tree; its path is the document's content URI.
 */
class DocumentItem(val document: DocumentFile) : StoreAppItem {
    /**
     * A content URI string, not a file path, so java.io.File cannot open it.
     */
    override val path: String
        get() = document.uri.toString()
    override val isDirectory: Boolean
        get() = document.isDirectory
    override val isFile: Boolean
        get() = document.isFile
}

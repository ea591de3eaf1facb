package app.documents

/**
 * One entry of a folder listing, a plain file or a document of a granted tree: its path (a file
 * path, or the document's content URI) and whether it is a folder or a file.
 */
interface StoreAppItem {
    val path: String
    val isDirectory: Boolean
    /**
     * Two separate flags: test the one you need rather than negating the other.
     */
    val isFile: Boolean
}

package app.tageditor.callbacks

import bg.n1_2

import ep.i0_2

/**
 * Despite its name, this runs DeleteFileAction on the given file under context i0_2.c.
 */
suspend fun downloadArtwork(fileName: String) {
    n1_2.p0(i0_2.c, DeleteFileAction(fileName, null))
}

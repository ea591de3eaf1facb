/*
 * Supplies single-argument selectors that pull one value out of media folders, genres, files,
 * media records and several other types, for code that takes a key or mapping function. The
 * integer selector picks the branch in invoke, and the companion object holds one shared instance
 * per selector, so callers pass those constants instead of building new ones. Most branches use
 * hard casts, so an argument of the wrong type throws ClassCastException. Selectors 27 and 28 use
 * safe casts and return null on a mismatch. A selector with no branch returns its argument
 * unchanged.
 */
package listener

import android.content.UriPermission
import android.widget.TextView
import com.code.data.entities.MediaEntity
import com.code.data.net.model.spotify.SpotifyArtist
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaFile
import com.code.domain.app.model.MediaFolder
import com.code.domain.app.model.MediaGenre
import diff.DiffItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import app.model.TaggedValue
import kotlin.jvm.internal.Lambda

/**
 * The selector is fixed at construction, so each instance always takes the same branch.
 */
class MediaSelectorFunction(@JvmField val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (selector) {
            2 -> (param as MediaFolder).title
            3 -> (param as MediaGenre).name
            // Several selectors give the same result: 4 and 5 both return the file title, 7, 8 and
            // 11 return the media title, and 9 and 15 return the url.
            4 -> mediaFileTitle(param as MediaFile)
            5 -> mediaFileTitle(param as MediaFile)
            6 -> (param as MediaData).id
            7 -> mediaDataText(param as MediaData)
            8 -> mediaDataText(param as MediaData)
            9 -> mediaDataText(param as MediaData)
            // Discards the argument and returns Unit whatever is passed.
            10 -> Unit
            11 -> mediaDataText(param as MediaData)
            15 -> mediaDataText(param as MediaData)
            18 -> (param as UriPermission).uri.toString()
            19 -> (param as MediaEntity).url
            20 -> (param as SpotifyArtist).name
            21 -> (param as DiffItem).key
            22 -> (param as TaggedValue).value
            24 -> (param as IndexedValue<*>).value
            // Returns a Boolean, true only for a null argument.
            25 -> (param == null)
            // This is a cast to a non-null String, so both a null argument and a non-String
            // argument throw.
            26 -> param as String
            27 -> param as? CoroutineDispatcher
            28 -> param as? ExecutorCoroutineDispatcher
            else -> param
        }
    }

    private fun mediaFileTitle(mediaFile: MediaFile): String {
        return mediaFile.title
    }

    /**
     * Chooses the field by selector again: 7, 8 and 11 read title, while 9 and every other value,
     * such as 15, read url.
     */
    private fun mediaDataText(data: MediaData): String? {
        return when (selector) {
            7 -> data.title
            8 -> data.title
            9 -> data.url
            11 -> data.title
            else -> data.url
        }
    }

    /**
     * Each instance holds nothing but its selector, so one constant can serve every caller.
     */
    companion object {

        @JvmField
        val FOLDER_TITLE: MediaSelectorFunction = MediaSelectorFunction(2)

        @JvmField
        val GENRE_NAME: MediaSelectorFunction = MediaSelectorFunction(3)

        @JvmField
        val FILE_TITLE: MediaSelectorFunction = MediaSelectorFunction(4)

        @JvmField
        val MEDIA_FILE_TITLE: MediaSelectorFunction = MediaSelectorFunction(5)

        @JvmField
        val MEDIA_ID: MediaSelectorFunction = MediaSelectorFunction(6)

        @JvmField
        val MEDIA_TITLE: MediaSelectorFunction = MediaSelectorFunction(7)

        @JvmField
        val MEDIA_DATA_TITLE: MediaSelectorFunction = MediaSelectorFunction(8)

        @JvmField
        val MEDIA_URL: MediaSelectorFunction = MediaSelectorFunction(9)

        @JvmField
        val IGNORE_RESULT: MediaSelectorFunction = MediaSelectorFunction(10)

        @JvmField
        val MEDIA_ITEM_TITLE: MediaSelectorFunction = MediaSelectorFunction(11)

        @JvmField
        val MEDIA_DATA_URL: MediaSelectorFunction = MediaSelectorFunction(15)

        @JvmField
        val URI_PERMISSION_STRING: MediaSelectorFunction = MediaSelectorFunction(18)

        @JvmField
        val ENTITY_URL: MediaSelectorFunction = MediaSelectorFunction(19)

        @JvmField
        val ARTIST_NAME: MediaSelectorFunction = MediaSelectorFunction(20)

        @JvmField
        val ITEM_KEY: MediaSelectorFunction = MediaSelectorFunction(21)

        @JvmField
        val TAGGED_VALUE: MediaSelectorFunction = MediaSelectorFunction(22)

        @JvmField
        val INDEXED_VALUE: MediaSelectorFunction = MediaSelectorFunction(24)

        @JvmField
        val IS_NULL: MediaSelectorFunction = MediaSelectorFunction(25)

        @JvmField
        val SAME_LINE: MediaSelectorFunction = MediaSelectorFunction(26)

        @JvmField
        val AS_COROUTINE_DISPATCHER: MediaSelectorFunction = MediaSelectorFunction(27)

        @JvmField
        val AS_EXECUTOR_DISPATCHER: MediaSelectorFunction = MediaSelectorFunction(28)

        /**
         * Selector 29 has no branch in invoke, so it falls to else and returns its argument.
         */
        @JvmField
        val IDENTITY: MediaSelectorFunction = MediaSelectorFunction(29)
    }
}

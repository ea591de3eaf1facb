/*
 * Serves several roles, with behaviour picked by an integer type set at construction and read
 * again on each call. It acts as a Glide request-manager factory and uncaught-throwable strategy,
 * a list preference summary, and a profile-install result logger. Its companion object adds static
 * helpers for SQLite argument binding, navigation back-stack entries, saved-state restore, version
 * string matching and HTTP streams. Reflection lookups for View.setFrame and mViewFlags are cached
 * in companion fields, and each is attempted only once even when it fails.
 */
package app.compat

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.e0_2
import android.text.Spannable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavViewModelStoreProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.sqlite.db.SupportSQLiteProgram
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.manager.RequestManagerRetriever
import com.code.app.view.main.utils.glide.GlideRequests
import org.json.JSONException
import org.json.JSONObject
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

class CompatHelper(@JvmField var type: Int) : c2.q_2, i2.d_2,
    RequestManagerRetriever.RequestManagerFactory, GlideExecutor.UncaughtThrowableStrategy {

    // Reads the offer fields; the values themselves are not kept.
    @Throws(JSONException::class)
    constructor(type: Int, json: JSONObject) : this(type) {
        // Type 23 reads the two preorder timestamps, and every other type reads the discount. A
        // missing key throws JSONException.
        if (type != 23) {
            json.getInt("percentageDiscount")
        } else {
            json.getLong("preorderReleaseTimeMillis")
            json.getLong("preorderPresaleEndTimeMillis")
        }
    }

    companion object{
        /**
         * Binds each argument to the statement in array order. A null array binds nothing.
         */
        fun bindArgs(statement: SupportSQLiteProgram, args: Array<Any?>?) {
            if (args == null) {
                return
            }
            val size = args.size
            var i = 0
            while (i < size) {
                val element = args[i]
                // Incremented before binding because SQLite parameter indexes start at 1, so
                // args[0] goes to index 1.
                i++
                if (element == null) {
                    statement.bindNull(i)
                } else if (element is ByteArray) {
                    statement.bindBlob(i, element)
                } else if (element is Float) {
                    statement.bindDouble(i, element.toDouble())
                } else if (element is Double) {
                    statement.bindDouble(i, element)
                } else if (element is Long) {
                    statement.bindLong(i, element)
                } else if (element is Int) {
                    statement.bindLong(i, element.toLong())
                } else if (element is Short) {
                    statement.bindLong(i, element.toLong())
                } else if (element is Byte) {
                    statement.bindLong(i, element.toLong())
                } else if (element is String) {
                    statement.bindString(i, element)
                } else if (element is Boolean) {
                    // Booleans have no SQLite type of their own, so true binds 1 and false binds
                    // 0.
                    statement.bindLong(
                        i,
                        (if (element) 1 else 0).toLong()
                    )
                } else {
                    // Any other type throws. The reported index is the 1-based one.
                    throw IllegalArgumentException(
                        "Cannot bind $element at index $i Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        /**
         * Passes every argument straight to the NavBackStackEntry constructor.
         */
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStore: NavViewModelStoreProvider?,
            id: String,
            savedState: Bundle?
        ): NavBackStackEntry {
            return NavBackStackEntry(
                context, destination, arguments, hostLifecycleState, viewModelStore, id,
                savedState
            )
        }

        fun createNewBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStore: y1.u?
        ): NavBackStackEntry {
            // Each entry gets a fresh random id and no saved state.
            val id = UUID.randomUUID().toString()
            return createBackStackEntry(
                context, destination, arguments, hostLifecycleState,
                viewModelStore, id, null
            )
        }

        /**
         * Without saved state, copies the defaults into a new handle. Otherwise it pairs the
         * "keys" and "values" lists index by index, and the defaults are ignored.
         */
        fun restoreState(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state: MutableMap<String, Any?> = HashMap()
                    for (key in defaultState.keySet()) {
                        state.put(key, defaultState.get(key))
                    }
                    SavedStateHandle(state)
                }
            }
            val classLoader: ClassLoader = SavedStateHandle::class.java.classLoader
            // Set so that parcelable values inside the bundle unmarshal with this class loader.
            savedState.setClassLoader(classLoader)
            val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>(
                "keys"
            )
            val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>(
                "values"
            )
            // Both lists must exist and line up one to one; otherwise the bundle is rejected.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order.
            val state: MutableMap<String, Any?> = LinkedHashMap()
            var i = 0
            val size = keys.size
            while (i < size) {
                state.put(keys.get(i) as String, values.get(i))
                i++
            }
            return SavedStateHandle(state)
        }

        // Compares after stripping one pair of parentheses that encloses the whole value.
        fun isVersionMatch(current: String, version: String?): Boolean {
            val isMatch: Boolean
            if (current == version) {
                return true
            } else if (current.isNotEmpty()) {
                // Checks for one balanced group covering the whole value. "( 1.2 )" reaches depth
                // 0 at its last index and passes. "(a)(b)" closes at index 2 and fails, and "(a"
                // ends at depth 1 and fails.
                var depth = 0
                var index = 0
                while (index < current.length) {
                    val character = current[index]
                    // A value not starting with '(' can match only by the exact equality tested
                    // above.
                    if (index == 0 && character != '(') {
                        return false
                    } else if (character == '(') {
                        depth++
                    } else if (character == ')' && --depth == 0) {
                        if (index != current.length - 1) {
                            return false
                        }
                    }
                    index++
                }
                isMatch = depth == 0
            } else {
                isMatch = false
            }
            return if (!isMatch) {
                false
            } else {
                // The trimmed inner text is compared exactly, so "( 1.2 )" against "1.2" gives
                // true.
                val rangeWithoutParentheses = current.substring(1, current.length - 1)
                rangeWithoutParentheses.trim() == version
            }
        }
        /**
         * Cached reflection results shared by all instances. The paired flags record that a lookup
         * was tried, so a missing member is never searched for again.
         */
        @JvmField
        var setFrameMethod: Method? = null
        @JvmField
        var setFrameLookedUp = false
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsLookedUp = false
        @JvmField
        var instance: CompatHelper? = null
        @Throws(IOException::class)
        fun openHttpStream(urlStr: String): m4.a_2 {
            // A URL whose connection is not an HttpURLConnection fails this cast with
            // ClassCastException.
            val connection = URL(urlStr).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Connects before returning, so connection failures surface here as IOException.
            connection.connect()
            return m4.a_2(connection, 0)
        }
        fun lastElement(graph: NavGraph): NavDestination{
            // Follows start destinations through nested graphs and returns the first one that is
            // not a graph. If a nested start node is not found, the chain stops at that graph. If
            // the top start node is not found, the sequence is empty and last() throws
            // NoSuchElementException.
            return generateSequence(graph.findNode(graph.startDestinationId, true)) { destination ->
                if (destination is NavGraph) destination.findNode(destination.startDestinationId, true) else null
            }.last()
        }
    }

    /**
     * The no-argument instance uses type 11.
     */
    constructor() : this(11)
    // Types without a dedicated variant fall back to 1.
    constructor(configChanges: Int, windowLayout: Int) : this(
        when {
            configChanges == 2 -> configChanges
            configChanges == 3 -> configChanges
            configChanges == 8 -> configChanges
            configChanges == 27 -> configChanges
            configChanges == 28 -> configChanges
            configChanges == 13 -> configChanges
            configChanges == 14 -> configChanges
            configChanges == 15 -> configChanges
            configChanges == 16 -> configChanges
            configChanges == 18 -> configChanges
            configChanges == 19 -> configChanges
            configChanges == 20 -> configChanges
            configChanges == 21 -> configChanges
            configChanges == 22 -> configChanges
            configChanges == 23 -> configChanges
            configChanges == 24 -> configChanges
            configChanges == 25 -> configChanges
            else -> 1
        }
    )

    fun createDelegate(source: x0.m_2, queue: ReferenceQueue<Any?>): x0.n_2 {
        // Type 6 builds an x0.l_2, and every other type builds an e0_2. Both return the created
        // object's O member.
        return when (type) {
            6 -> {
                val compatDelegate = x0.l_2(source, queue)
                compatDelegate.O
            }
            else -> {
                val session = e0_2(source, queue)
                session.O as x0.n_2
            }
        }
    }

    /**
     * Only logs, under the ProfileInstaller tag.
     */
    override fun g() {
        Log.d(
            "ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * Casting throws ClassCastException for a preference that is not a ListPreference. The
     * localized "not set" text is shown when z() returns null or empty text.
     */
    override fun h(preference: Preference): CharSequence {
        return if (TextUtils.isEmpty((preference as ListPreference).z()))
            preference.getContext().getString(R.string.not_set)
        else preference.z()
    }

    override fun i(n: Int, data: Any?) {
        // Codes outside the list, such as 9, leave the message empty.
        var s = ""
        when (n) {
            1 -> {
                s = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                s = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                s = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                s = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                s = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                s = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must then be a
        // Throwable or null. All other codes are logged at debug level.
        if ((n == 6) || (n == 7) || (n == 8)) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
    }

    override fun handle(th: Throwable) {
        // Type 28 swallows the throwable; every other type rethrows it wrapped in a
        // RuntimeException.
        if (type != 28) {
            throw RuntimeException("Request threw uncaught throwable", th)
        }
    }

    override fun build(
        glide: com.bumptech.glide.Glide,
        lifecycle: com.bumptech.glide.manager.Lifecycle,
        treeNode: com.bumptech.glide.manager.RequestManagerTreeNode,
        context: Context
    ): com.bumptech.glide.RequestManager {
        // Every request manager built here is a GlideRequests.
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    fun isSpannableHandled(spannable: Spannable?): Boolean {
        return false
    }

    fun invokeSetFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The lookup runs only once. After that, a missing method makes every call return without
        // doing anything.
        if (!setFrameLookedUp) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE
                )
                setFrameMethod?.setAccessible(true)
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameLookedUp = true
        }
        val method: Method = setFrameMethod ?: return
        try {
            // Access failures are ignored. An exception thrown by setFrame itself is rethrown as a
            // RuntimeException carrying its cause.
            method.invoke(view, left, top, right, bottom)
        } catch (exception: IllegalAccessException) {
        } catch (exception2: InvocationTargetException) {
            throw RuntimeException(exception2.cause)
        }
    }

    // Replaces the visibility bits (0xC) of the view's mViewFlags.
    fun setViewFlagsValue(value: Int, view: View) {
        // Uses the same one-time lookup as setFrame; without the field, the call does nothing.
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.setAccessible(true)
            } catch (unused: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsLookedUp = true
        }
        val field: Field = viewFlagsField ?: return
        try {
            val viewFlags = field.getInt(view)
            // Clears bits 0xC, then ORs in value as given. For example, flags 0x1F with value 0x8
            // gives 0x13 or 0x8 = 0x1B.
            field.setInt(view, value or (viewFlags and 12.inv()))
        } catch (unused2: IllegalAccessException) {
        }
    }
}

// Not-built remainder of the merged object app.ads3.GsonHolder: ad-SDK, Play services and billing
// internals that cannot compile here. The app's shared Gson (internalGson) is in src/main/java.
package app.ads3

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.internal.ads.ar0
import com.google.android.gms.internal.ads.hd0
import com.google.android.gms.internal.ads.lx
import com.google.android.gms.internal.ads.u7_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.android.gms.internal.measurement.r5
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.t6_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.l1_2
import com.google.android.gms.internal.play_billing.q0_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.gms.internal.play_billing.t1_2
import com.google.android.gms.internal.play_billing.w1_2
import com.google.android.gms.internal.play_billing.x_2
import com.google.gson.Gson
import app.factory.ViewModelFactory
import app.emoji.InitRunnable
import app.model.HttpUtil
import listeners.ListenerSlot
import conditions.ConditionFlag
import policy.RetryPolicy
import app.compat.CompatHelper
import compat.CompatTarget
import app.compat.Accumulator
import compat.AccumulatorAlt
import strategy.Strategy
import views.ViewMetrics
import theme.ColorResolver
import color.ColorMath
import app.support.Checks
import cursor.CursorSource
import cursor.CursorDatabase
import cursor.CursorRow
import bridge.BridgeCursor
import common.Tuple
import logging.NativeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.regex.Pattern

object GsonHolder {
    var cachedFlag: Boolean? = null
    val jsonPool = ViewModelFactory(7)
    val requestLock = ar0(19)
    var logLevel: Int = 2
    val mainHandler = hd0(0)
    val requestRegistry = InitRunnable(5)
    val sessionMap = HttpUtil(10)
    val listenerA = ListenerSlot(0)
    val listenerB = ListenerSlot(3)
    val conditionFalse = ConditionFlag("CONDITION_FALSE", 5)
    val retryPolicy = RetryPolicy(3)

    /**
     * Returns true only when the device looks online. On API 23+ a capabilities result decides
     * alone. The legacy info read first is the fallback when that result is null, which happens
     * with a null context, no manager, a thrown error or no active network.
     */
    fun isConnectedToInternet(context: Context?): Boolean {
        val networkInfo = getActiveNetworkInfo(context)
        // On API 23+ the active network's capabilities win when available. 16 is
        // NET_CAPABILITY_VALIDATED, so a connected but unvalidated network counts as offline.
        // Otherwise the legacy NetworkInfo state decides.
        if (Build.VERSION.SDK_INT >= 23) {
            var networkCapabilities: NetworkCapabilities? = null
            if (context != null) {
                val manager = getConnectivityManager(context)
                if (manager != null) {
                    // runCatching catches any throwable from the lookup, so a failure is logged
                    // and becomes null, and the method falls back to the legacy info instead of
                    // crashing.
                    val result = runCatching {
                        manager.getNetworkCapabilities(manager.activeNetwork)
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        Logger.e("Cannot retrieve network capabilities: $error")
                    }
                    networkCapabilities = result.getOrNull()
                }
            }
            if (networkCapabilities != null) {
                return networkCapabilities.hasCapability(16)
            }
        }
        if (networkInfo == null || !networkInfo.isConnected) {
            return false
        }
        return true
    }

    /**
     * Maps the active network to a code: 1 when offline or for any type other than mobile and
     * Wi-Fi, 3 for Wi-Fi, and 4 to 8 for mobile by subtype. Example: type 0 with subtype 13 gives
     * 7, and with subtype 2 gives 5.
     */
    fun getConnectionType(context: Context?): Int {
        val e = getActiveNetworkInfo(context)
        if (e == null || !e.isConnected) {
            return 1
        }
        val type = e.type
        val subtype = e.subtype
        // Type 0 is mobile; its subtype picks 8, 7, 6, 5 or 4. Wi-Fi (type 1) gives 3. Any other
        // type gives 1, the same as no connection.
        if (type == 0) {
            // Subtype 20 is handled before the when, so it alone gives 8. Any subtype not listed
            // below gives 4.
            if (subtype == 20) {
                return 8
            }
            return when (subtype) {
                1, 2, 4, 7, 11 -> 5
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> 6
                13 -> 7
                else -> 4
            }
        }
        return if (type != 1) 1 else 3
    }

    /**
     * Resolves theme attribute i through Checks.resolveOrThrow, which also receives the view's
     * canonical class name. The result is a platform TypedValue, so a non-zero resourceId points
     * at a color resource to look up, while zero means data already holds the color.
     */
    fun getThemeColor(i: Int, view: View): Int {
        val context = view.getContext()
        val typedValueA = Checks.resolveOrThrow(i, view.getContext(), view.javaClass.canonicalName)
        val i2 = typedValueA.resourceId
        return if (i2 != 0) ColorResolver.getColor(context, i2) else typedValueA.data
    }

    /**
     * Lenient form of getThemeColor. When Checks.resolve returns null for attribute i, the
     * caller's default i2 comes back unchanged. Otherwise the same resourceId-or-data rule picks
     * the color.
     */
    fun resolveColor(context: Context, i: Int, i2: Int): Int {
        val typedValue = Checks.resolve(context, i)
        if (typedValue == null) {
            return i2
        }
        val i3 = typedValue.resourceId
        return if (i3 != 0) ColorResolver.getColor(context, i3) else typedValue.data
    }

    fun getVersionName(packageManager: PackageManager, str: String): String {
        return try {
            // API 33 adds the PackageInfoFlags overload, and older levels need the int flags form.
            // Any failure is logged and yields an empty string.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(str, PackageManager.PackageInfoFlags.of(128L))
            } else {
                packageManager.getPackageInfo(str, 128)
            }
            packageInfo.versionName
        } catch (e: Exception) {
            // The catch covers PackageManager.NameNotFoundException for a package str that is not
            // installed, as well as any other exception from either overload.
            NativeLogger.logError("Request Body", e, "Exception raised getting package manager object")
            ""
        }
    }

    /**
     * Returns true only for non-zero colors with luminance above 0.5. Color 0 is always false.
     */
    fun isDarkColor(i: Int): Boolean {
        // The && keeps ColorMath.luminance from being called for 0.
        return (i != 0) && ColorMath.luminance(i) > 0.5
    }

    /**
     * i is the base color and i2 the overlay. With f of 0 the overlay is fully transparent before
     * blending, and with f of 1 it keeps its own alpha.
     */
    fun blendColor(i: Int, i2: Int, f: Float): Int {
        // Scales i2's alpha by f before blending over i. Alpha 255 with f = 0.5 rounds to 128.
        return ColorMath.blend(ColorMath.withAlpha(i2, Math.round(Color.alpha(i2).toFloat() * f)), i)
    }

    fun updateAccumulatedOffset(view: View, compat: CompatTarget) {
        // With no overlay, or a disabled one, the method returns at once. compat.state.offset then
        // keeps its last value and updateOffset is not called.
        val overlay = compat.state.overlay
        if (overlay != null && overlay.enabled) {
            var parent = view.getParent()

            var offset = 0.0f
            // Sums ViewMetrics.density over every View ancestor. Non-View parents such as the view
            // root end the walk.
            while (parent is View) {
                val view2 = parent as View
                offset += ViewMetrics.density(view2)
                parent = parent.getParent()
            }
            // updateOffset runs only when the sum changed, by exact float comparison.
            if (compat.state.offset == offset) {
                return
            }
            // The new sum is stored before updateOffset is called, so that call can already read
            // it from compat.state.
            compat.state.offset = offset
            compat.updateOffset()
        }
    }

    /**
     * Reads a length varint at i, then that many bytes. The byte value is left in u7Var.c and the
     * position after the bytes is returned. Example: prefix 0x03 at i followed by three bytes
     * returns i + 4.
     */
    fun readBytes(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val readVarint32Pos = readVarint32Pos(bArr, i, u7Var)
        val i2 = u7Var.b
        // Length-delimited bytes. A negative length and a length past the end of the array are
        // reported by different exceptions. An empty length shares the constant w4_2.P instead of
        // copying.
        if (i2 < 0) {
            throw r5.b()
        }
        // The check subtracts from the array size rather than adding the length to the position,
        // so a huge length cannot overflow int and slip past.
        if (i2 > bArr.size - readVarint32Pos) {
            throw r5.d()
        }
        if (i2 == 0) {
            u7Var.c = w4_2.P
            return readVarint32Pos
        }
        u7Var.c = w4_2.o(bArr, readVarint32Pos, i2)
        return readVarint32Pos + i2
    }

    /**
     * Reads key str from bundle and checks its runtime class against cls. Example: asking for Long
     * while the bundle holds an Integer throws, because Long is not assignable from Integer.
     * Asking for Number would pass.
     */
    fun getBundleValue(bundle: Bundle, str: String, cls: Class<*>, obj: Any?): Any? {
        // The default is returned only when the key is absent or null. A value of the wrong type
        // throws rather than falling back.
        val obj2 = bundle.get(str) ?: return obj
        if (cls.isAssignableFrom(obj2.javaClass)) {
            return obj2
        }
        throw IllegalStateException(
            String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                str, cls.canonicalName, obj2.javaClass.canonicalName
            )
        )
    }

    fun isEmulator(): Boolean {
        // On API 31+ the fingerprint and hardware are checked. Earlier levels check only the
        // device name prefix.
        return if (Build.VERSION.SDK_INT >= 31) {
            val str = Build.FINGERPRINT
            // A match on any one of the three substrings is enough to report an emulator.
            str.contains("generic") || str.contains("emulator") || android.os.Build.HARDWARE.contains("ranchu")
        } else {
            android.os.Build.DEVICE.startsWith("generic")
        }
    }

    fun doubleBlock(bArr: ByteArray): ByteArray {
        // Only exactly 16 bytes are accepted. The input array is never written, and the result is
        // always a fresh array.
        if (bArr.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val bArr2 = ByteArray(16)
        var i = 0
        while (i < 16) {
            val i2 = i + 1
            // Shift each byte left by one. The low bit then takes the top bit of the next byte, so
            // the 16 bytes move as one 128-bit value.
            bArr2[i] = (((bArr[i].toInt() + bArr[i].toInt()) and 254).toByte())
            if (i < 15) {
                val b = bArr2[i]
                bArr2[i] = ((b.toInt() or ((bArr[i2].toInt() shr 7) and 1)).toByte())
            }
            i = i2
        }
        val b2 = bArr2[15]
        // Doubling in GF(2^128) as used by CMAC-style modes. (bArr[0] shr 7) is -1 when the top
        // bit is set, so masking gives 135 (0x87) as the reduction term, otherwise 0. Example:
        // 0x80 followed by fifteen zero bytes becomes fifteen zero bytes followed by 0x87.
        bArr2[15] = ((b2.toInt() xor ((bArr[0].toInt() shr 7) and 135)).toByte())
        return bArr2
    }

    /**
     * Same steps as readBytes for the other message family. The length comes from readVarint32,
     * the empty case shares x_2.P, a copy comes from x_2.o, and length errors are thrown through
     * t0_2.
     */
    fun readBytesLite(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val readVarint32 = readVarint32(bArr, i, u7Var)
        val i2 = u7Var.b
        if (i2 < 0) {
            throw t0_2.b()
        }
        if (i2 > bArr.size - readVarint32) {
            throw t0_2.d()
        }
        if (i2 == 0) {
            u7Var.c = x_2.P
            return readVarint32
        }
        u7Var.c = x_2.o(bArr, readVarint32, i2)
        return readVarint32 + i2
    }

    /**
     * Little-endian: bytes 01 00 00 00 give 1, and 00 00 00 80 gives Int.MIN_VALUE.
     */
    fun readFixed32(i: Int, bArr: ByteArray): Int {
        // The bytes at i through i + 3 must lie inside bArr. Otherwise the array access throws
        // ArrayIndexOutOfBoundsException.
        return (bArr[i].toInt() and 255) or
                ((bArr[i + 1].toInt() and 255) shl 8) or
                ((bArr[i + 2].toInt() and 255) shl 16) or
                ((bArr[i + 3].toInt() and 255) shl 24)
    }

    /**
     * Only Double and Long keep their type. Int, Float and others are stored as their toString
     * text.
     */
    fun putBundleValue(bundle: Bundle, value: Any) {
        // Every type is written under the single key "value", so a second call on the same bundle
        // replaces the first, even when the type differs.
        when (value) {
            is Double -> bundle.putDouble("value", value)
            is Long -> bundle.putLong("value", value)
            else -> bundle.putString("value", value.toString())
        }
    }

    /**
     * Same little-endian read as readFixed32, with the arguments in the same order. skipField uses
     * this one and skipFieldLite the other.
     */
    fun readFixed32Copy(i: Int, bArr: ByteArray): Int {
        return (bArr[i].toInt() and 255) or
                ((bArr[i + 1].toInt() and 255) shl 8) or
                ((bArr[i + 2].toInt() and 255) shl 16) or
                ((bArr[i + 3].toInt() and 255) shl 24)
    }

    fun readMessageField(r6Var: r6_2, bArr: ByteArray, i: Int, i2: Int, i3: Int, u7Var: u7_2): Int {
        // The parsed message is left in u7Var.c, and the position after it is returned.
        val message = r6Var.zze()
        val readMessageGeneric: Int = readMessageGeneric(message, r6Var, bArr, i, i2, i3, u7Var)
        // The instance made by zze is parsed, handed to r6Var.a, and only then stored, so the
        // caller sees it after that call.
        r6Var.a(message)
        u7Var.c = message
        return readMessageGeneric
    }

    /**
     * Counterpart of readMessageField for the t1_2 family. A new message from t1Var.zze is filled
     * by readMessageLite2 over the given range, passed to t1Var.a and left in u7Var.c, and the end
     * position is returned.
     */
    fun readMessageLite(t1Var: t1_2, bArr: ByteArray, i: Int, i2: Int, i3: Int, u7Var: u7_2): Int {
        val message = t1Var.zze()
        val readMessageLite2: Int = readMessageLite2(message, t1Var, bArr, i, i2, i3, u7Var)
        t1Var.a(message)
        u7Var.c = message
        return readMessageLite2
    }

    fun createList(i: Int): List<Any> {
        // Zero capacity returns the shared immutable empty list, which callers must not add to.
        return if (i == 0) Collections.emptyList() else ArrayList(i)
    }

    fun readRepeatedMessage(r6Var: r6_2, i: Int, bArr: ByteArray, i2: Int, i3: Int, o5Var: o5_2, u7Var: u7_2): Int {
        // The first element is read without a tag check, because the caller has already consumed
        // tag i. Example: three copies of a field under tag 0x12 add three messages to o5Var and
        // return the position after the third.
        val message = r6Var.zze()
        var nested: Int = readNestedMessage(message, r6Var, bArr, i2, i3, u7Var)
        r6Var.a(message)
        u7Var.c = message
        o5Var.add(message)
        // Each further element must start with the same tag i. On a different tag the loop stops
        // and returns the position before that tag, so the caller reads it again.
        while (nested < i3) {
            // readVarint32 is the position just after the tag and is used only when the tag
            // matches. Otherwise nested still points at the tag.
            val readVarint32 = readVarint32Pos(bArr, nested, u7Var)
            if (i != u7Var.b) {
                break
            }
            val message2 = r6Var.zze()
            nested = readNestedMessage(message2, r6Var, bArr, readVarint32, i3, u7Var)
            r6Var.a(message2)
            u7Var.c = message2
            o5Var.add(message2)
        }
        return nested
    }

    /**
     * Same loop as readRepeatedMessage over q0Var, built on readMessageBytes and readVarint32. On
     * a foreign tag the returned pos still points at that tag.
     */
    fun readRepeatedMessageLite(t1Var: t1_2, i: Int, bArr: ByteArray, i2: Int, i3: Int, q0Var: q0_2, u7Var: u7_2): Int {
        val message = t1Var.zze()
        var pos: Int = readMessageBytes(message, t1Var, bArr, i2, i3, u7Var)
        t1Var.a(message)
        u7Var.c = message
        q0Var.add(message)
        while (pos < i3) {
            val readTag: Int = readVarint32(bArr, pos, u7Var)
            if (i != u7Var.b) {
                break
            }
            val message2 = t1Var.zze()
            pos = readMessageBytes(message2, t1Var, bArr, readTag, i3, u7Var)
            t1Var.a(message2)
            u7Var.c = message2
            q0Var.add(message2)
        }
        return pos
    }

    fun readPackedInts(bArr: ByteArray, i: Int, o5Var: o5_2, u7Var: u7_2): Int {
        val intList = o5Var as k5_2
        val readVarint32Pos = readVarint32Pos(bArr, i, u7Var)
        // Packed field: the varint is the byte length of the block, and values are read until that
        // end. A value that runs past the end throws instead of being truncated.
        val i2 = u7Var.b + readVarint32Pos
        // Example: length 3 followed by 0x01 0x96 0x01 appends 1 and then 150 (0x16 or 1 shl 7)
        // and returns the position after the three bytes.
        var i3 = readVarint32Pos
        while (i3 < i2) {
            i3 = readVarint32Pos(bArr, i3, u7Var)
            intList.zzh(u7Var.b)
        }
        if (i3 == i2) {
            return i3
        }
        throw r5.d()
    }

    /**
     * Counterpart of readPackedInts for the q0_2 list. Values are appended through l0Var.e, and a
     * last value that overruns the block throws t0_2.d.
     */
    fun readPackedIntsLite(bArr: ByteArray, i: Int, q0Var: q0_2, u7Var: u7_2): Int {
        val l0Var = q0Var as l0_2
        val readVarint32 = readVarint32(bArr, i, u7Var)
        val i2 = u7Var.b + readVarint32
        var i3 = readVarint32
        while (i3 < i2) {
            i3 = readVarint32(bArr, i3, u7Var)
            l0Var.e(u7Var.b)
        }
        if (i3 == i2) {
            return i3
        }
        throw t0_2.d()
    }

    /**
     * Handles one field whose tag i the caller already read and stores its value in w1Var under
     * that tag. i2 is where the value starts, i3 bounds the group scan, and the returned position
     * is just past the value.
     */
    fun skipField(i: Int, bArr: ByteArray, i2: Int, i3: Int, w1Var: w1_2, u7Var: u7_2): Int {
        // Field number zero is never valid, so this is rejected before the wire type is looked at.
        if (i ushr 3 == 0) {
            throw t0_2("Protocol message contained an invalid tag (zero).")
        }
        var pos = i2
        when (i and 7) {
            0 -> {
                val readVarint64 = readVarint64(bArr, pos, u7Var)
                // A varint is always stored as a Long, even when it would fit an Int.
                w1Var.c(i, java.lang.Long.valueOf(u7Var.a))
                return readVarint64
            }

            1 -> {
                w1Var.c(i, java.lang.Long.valueOf(readLittleEndianLong(pos, bArr)))
                return pos + 8
            }

            2 -> {
                val readVarint32 = readVarint32(bArr, pos, u7Var)
                val i4 = u7Var.b
                if (i4 < 0) {
                    throw t0_2.b()
                }
                if (i4 > bArr.size - readVarint32) {
                    throw t0_2.d()
                }
                val bArr2: x_2
                if (i4 == 0) {
                    bArr2 = x_2.P
                    w1Var.c(i, bArr2)
                } else {
                    bArr2 = x_2.o(bArr, readVarint32, i4)
                    w1Var.c(i, bArr2)
                }
                return readVarint32 + i4
            }

            3 -> {
                // A group ends with the same field number under wire type 4. Tag 0x0B (field 1,
                // start group) expects 0x0C.
                val i5 = (i and 7.inv()) or 4
                // Each group gets a fresh container, so its fields are kept apart from the outer
                // ones in w1Var.
                val w1Var2 = w1_2.b()
                var i6 = 0
                while (pos < i3) {
                    pos = readVarint32(bArr, pos, u7Var)
                    i6 = u7Var.b
                    if (i6 == i5) {
                        break
                    }
                    // Nested unknown fields, including inner groups, are collected into w1Var2 by
                    // recursion. It is stored under the group tag only once the end tag is found
                    // within i3.
                    pos = skipField(i6, bArr, pos, i3, w1Var2, u7Var)
                }
                // pos > i3 catches a nested field that ran past the limit. i6 != i5 catches
                // reaching i3 without the end tag, including when no bytes remain at all.
                if (pos > i3 || i6 != i5) {
                    throw t0_2.c()
                }
                w1Var.c(i, w1Var2)
                return pos
            }

            5 -> {
                // Fixed 32-bit values are boxed as Integer, while 64-bit ones are boxed as Long.
                w1Var.c(i, Integer.valueOf(readFixed32Copy(pos, bArr)))
                return pos + 4
            }
        }
        // Wire types 4, 6 and 7 reach this throw as well, with the same message.
        throw t0_2("Protocol message contained an invalid tag (zero).")
    }

    /**
     * An empty string yields "" without decoding. Bytes are decoded with the charset p5_2.a.
     */
    fun readString(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val readVarint32Pos = readVarint32Pos(bArr, i, u7Var)
        val i2 = u7Var.b
        if (i2 < 0) {
            throw r5.b()
        }
        if (i2 == 0) {
            u7Var.c = ""
            return readVarint32Pos
        }
        // The String constructor with a Charset replaces malformed input instead of throwing, so
        // this reader is lenient where readStringUtf8 is strict.
        u7Var.c = String(bArr, readVarint32Pos, i2, p5_2.a)
        return readVarint32Pos + i2
    }

    /**
     * Decodes a length-prefixed UTF-8 string strictly, so malformed, truncated or overlong
     * sequences throw. The char array is sized to the byte count, which always suffices because no
     * UTF-8 sequence yields more UTF-16 chars than it has bytes. The text is left in u7Var.c and
     * the position after the string is returned.
     */
    fun readStringUtf8(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val readVarint32Pos = readVarint32Pos(bArr, i, u7Var)
        val i2 = u7Var.b
        if (i2 < 0) {
            throw r5.b()
        }
        if (i2 == 0) {
            u7Var.c = ""
            return readVarint32Pos
        }
        val processor = c7_2.a
        val length = bArr.size
        // Sign-bit test: pos, size and the bytes left after the string are all non-negative
        // exactly when OR-ing them gives a non-negative value, so one comparison bounds-checks the
        // whole range.
        if ((length - readVarint32Pos - i2 or readVarint32Pos or i2) >= 0) {
            val i3 = readVarint32Pos + i2
            val cArr = CharArray(i2)
            var i4 = readVarint32Pos
            var i5 = 0
            // Fast path for a leading run of ASCII bytes
            while (i4 < i3) {
                val b = bArr[i4].toInt()
                if (b < 0) {
                    break
                }
                i4++
                cArr[i5] = b.toChar()
                i5++
            }
            // Bytes are signed, so lead ranges are tested as negative numbers. Below -32 is a
            // two-byte lead, below -16 a three-byte lead, and the rest a four-byte lead. A stray
            // continuation byte as lead falls into the two-byte branch and fails the -62 check.
            while (i4 < i3) {
                val i6 = i4 + 1
                val b = bArr[i4].toInt()
                if (b >= 0) {
                    cArr[i5] = b.toChar()
                    i5++
                    i4 = i6
                    while (i4 < i3) {
                        val b1 = bArr[i4].toInt()
                        if (b1 < 0) {
                            break
                        }
                        i4++
                        cArr[i5] = b1.toChar()
                        i5++
                    }
                    continue
                }
                // Two-byte lead. Below -62 (0xC0, 0xC1) is an overlong encoding and throws. An
                // error is thrown when Checks.isContinuation returns true for the trailing byte.
                if (b < -32) {
                    // i6 >= i3 means the lead is the last byte in the range, so its partner is
                    // missing.
                    if (i6 >= i3) {
                        throw r5.a()
                    }
                    i4 = i6 + 1
                    val b2 = bArr[i6]
                    if (b < -62 || Checks.isContinuation(b2)) {
                        throw r5.a()
                    }
                    // Example: 0xC3 0xA9 gives (3 shl 6) or 0x29 = 0xE9.
                    cArr[i5] = (((b and 31) shl 6) or (b2.toInt() and 63)).toChar()
                    i5++
                    continue
                }
                // Three-byte lead (0xE0..0xEF). With lead 0xE0 a second byte below 0xA0 would be
                // overlong. With lead 0xED a second byte of 0xA0 or more would encode a UTF-16
                // surrogate. Both throw.
                if (b < -16) {
                    // The lead needs two more bytes, and both must come before i3.
                    if (i6 >= i3 - 1) {
                        throw r5.a()
                    }
                    val i9 = i6 + 1
                    val b3 = bArr[i6]
                    i4 = i9 + 1
                    val b4 = bArr[i9]
                    if (!Checks.isContinuation(b3)) {
                        if (b == -32 && b3 < -96) {
                            throw r5.a()
                        }
                        if (b == -19 && b3 >= -96) {
                            throw r5.a()
                        }
                        if (!Checks.isContinuation(b4)) {
                            cArr[i5] = (((b and 15) shl 12) or ((b3.toInt() and 63) shl 6) or (b4.toInt() and 63)).toChar()
                            i5++
                            continue
                        }
                    }
                    throw r5.a()
                }
                // Remaining leads are four-byte forms and need three more bytes inside the range.
                if (i6 >= i3 - 2) {
                    throw r5.a()
                }
                val i11 = i6 + 1
                val b5 = bArr[i6]
                val i12 = i11 + 1
                val b6 = bArr[i11]
                i4 = i12 + 1
                val b7 = bArr[i12]
                if (Checks.isContinuation(b5) || ((b5 + 112 + (b shl 28)) shr 30) != 0 ||
                    Checks.isContinuation(b6) || Checks.isContinuation(b7)
                ) {
                    throw r5.a()
                }
                // Four-byte lead: the arithmetic on b5 and b throws for overlong forms and for
                // code points above U+10FFFF, and each trailing byte must pass
                // Checks.isContinuation the same way as in the shorter forms.
                val i14 = ((b and 7) shl 18) or ((b5.toInt() and 63) shl 12) or ((b6.toInt() and 63) shl 6) or (b7.toInt() and 63)
                // Four-byte sequences become a surrogate pair
                cArr[i5] = ((i14 ushr 10) + 55232).toChar()
                // With U+1F600 the high half set above is (0x1F600 ushr 10) + 0xD7C0 = 0xD83D, and
                // this low half is (0x1F600 and 0x3FF) + 0xDC00 = 0xDE00.
                cArr[i5 + 1] = ((i14 and 1023) + 56320).toChar()
                i5 += 2
            }
            // Only the first i5 chars are used, because multi-byte sequences leave the tail of the
            // array unfilled.
            val str = String(cArr, 0, i5)
            u7Var.c = str
            return i3
        }
        // Reached when the string would run past the end of the array. The message reports the
        // array length, the start and the size.
        throw ArrayIndexOutOfBoundsException(
            String.format("buffer length=%d, index=%d, size=%d", length, readVarint32Pos, i2)
        )
    }

    fun getBucket(f: Float): Int {
        // Only exact 0 maps to 0. Negatives fall into 1. Example: 0.3 gives 2, and 1.0 or more
        // gives 5, as does NaN.
        return if (f == 0.0f) {
            0
        } else {
            // Comparisons run on the widened double, which is exact, so 0.25f lands in bucket 2
            // and 0.5f in bucket 3.
            val d = f.toDouble()

            when {
                d < 0.25 -> 1
                d < 0.5 -> 2
                d < 0.75 -> 3
                f < 1.0f -> 4
                else -> 5
            }
        }
    }

    fun getAppContext(): Context {
        // Takes the application context of the component's context, which lives as long as the
        // process. The cast fails if Settings.androidComponent() returns anything but an
        // AndroidComponent.
        val applicationContext = (Settings.androidComponent() as AndroidComponent).context.applicationContext
        return applicationContext
    }

    /**
     * Same parser as skipField for the other message family. Values go into t6Var and groups into
     * a fresh t6_2.b(). Varints and fixed-64 values are read through the Copy helpers, and errors
     * are thrown through r5.
     */
    fun skipFieldLite(i: Int, bArr: ByteArray, i2: Int, i3: Int, t6Var: t6_2, u7Var: u7_2): Int {
        if (i ushr 3 == 0) {
            throw r5("Protocol message contained an invalid tag (zero).")
        }
        var pos = i2
        when (i and 7) {
            0 -> {
                val readVarint64 = readVarint64Copy(bArr, pos, u7Var)
                t6Var.c(i, java.lang.Long.valueOf(u7Var.a))
                return readVarint64
            }

            1 -> {
                t6Var.c(i, java.lang.Long.valueOf(readLittleEndianLongCopy(pos, bArr)))
                return pos + 8
            }

            2 -> {
                val readVarint32 = readVarint32Pos(bArr, pos, u7Var)
                val i4 = u7Var.b
                if (i4 < 0) {
                    throw r5.b()
                }
                if (i4 > bArr.size - readVarint32) {
                    throw r5.d()
                }
                val bArr2: w4_2
                if (i4 == 0) {
                    bArr2 = w4_2.P

                    t6Var.c(i, bArr2)
                } else {
                    bArr2 = w4_2.o(bArr, readVarint32, i4)
                    t6Var.c(i, bArr2)
                }
                return readVarint32 + i4
            }

            3 -> {
                val i5 = (i and 7.inv()) or 4
                val t6Var2 = t6_2.b()
                var i6 = 0
                while (pos < i3) {
                    pos = readVarint32Pos(bArr, pos, u7Var)
                    i6 = u7Var.b
                    if (i6 == i5) {
                        break
                    }
                    pos = skipFieldLite(i6, bArr, pos, i3, t6Var2, u7Var)
                }
                // The same two failures as in skipField: a nested field that ran past i3, or a
                // missing end tag.
                if (pos > i3 || i6 != i5) {
                    throw r5.c()
                }
                t6Var.c(i, t6Var2)
                return pos
            }

            5 -> {
                t6Var.c(i, Integer.valueOf(readFixed32(pos, bArr)))
                return pos + 4
            }
        }
        throw r5("Protocol message contained an invalid tag (zero).")
    }

    fun getNotVisibleReason(view: View): String? {
        // Checks run in priority order, with detachment reported first. Null means none of these
        // reasons applies.
        if (!view.isAttachedToWindow) {
            return "notAttached"
        }
        val visibility = view.visibility
        return when {
            visibility == View.GONE -> "viewGone"
            visibility == View.INVISIBLE -> "viewInvisible"
            // Catches any visibility value other than the three platform constants.
            visibility != View.VISIBLE -> "viewNotVisible"
            // Alpha matters only for a VISIBLE view, and only exactly zero counts. An alpha of
            // 0.01 is treated as visible.
            view.alpha == 0.0f -> "viewAlphaZero"
            else -> null
        }
    }

    /**
     * Reads a base-128 varint with the low group first, while each byte keeps its high bit set.
     * There is no length limit or bounds check, so a run of continuation bytes ends only at the
     * end of the array.
     */
    fun readVarint64(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val b = bArr[i].toLong()
        if (b >= 0) {
            u7Var.a = b
            return i + 1
        }
        val i2 = i + 1
        var b2 = bArr[i2].toInt()
        // Example: 0x96 0x01 gives 0x16 or (1 shl 7) = 150 and returns i + 2.
        var j = (b and 127L) or ((b2 and 127).toLong() shl 7)
        var i3 = i2 + 1
        var i4 = 7
        // i4 is the shift of the byte just read, and each further byte moves it on by 7 bits.
        while (b2 < 0) {
            b2 = bArr[i3].toInt()
            i4 += 7
            j = j or ((b2 and 127).toLong() shl i4)
            i3++
        }
        u7Var.a = j
        return i3
    }

    /**
     * Null with a null context, no manager, a thrown lookup or no active network. Each failure is
     * logged rather than thrown.
     */
    fun getActiveNetworkInfo(context: Context?): NetworkInfo? {
        var activeNetworkInfo: NetworkInfo? = null
        if (context != null) {
            val manager = getConnectivityManager(context)
            if (manager != null) {
                val result = runCatching { manager.activeNetworkInfo }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.e("Cannot retrieve active network info: $error")
                }
                activeNetworkInfo = result.getOrNull()
            }
        }
        return activeNetworkInfo
    }

    fun getConnectivityManager(context: Context?): ConnectivityManager? {
        var connectivityManager: ConnectivityManager? = null

        if (context != null) {
            val result = runCatching {
                // A null from getSystemService fails this non-null cast inside runCatching, so
                // that case also ends as null with a log line.
                context.getSystemService("connectivity") as ConnectivityManager
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Logger.e("Cannot retrieve connectivity manager: $error")
            }
            connectivityManager = result.getOrNull()
        }
        return connectivityManager
    }

    /**
     * i is the first byte, already known to be negative (continuation bit set). Example: bytes
     * 0xAC 0x02 give 0x2C or (2 shl 7) = 300.
     */
    fun readVarintSlow(i: Int, bArr: ByteArray, i2: Int, u7Var: u7_2): Int {
        var pos = i2
        var b = bArr[pos].toInt()
        pos++
        var result = i and 127
        if (b >= 0) {
            // The final byte has its high bit clear, so it is or-ed in whole without masking.
            u7Var.b = result or (b shl 7)
            return pos
        }
        result = result or ((b and 127) shl 7)
        b = bArr[pos].toInt()
        pos++
        if (b >= 0) {
            u7Var.b = result or (b shl 14)
            return pos
        }
        result = result or ((b and 127) shl 14)
        b = bArr[pos].toInt()
        pos++
        if (b >= 0) {
            u7Var.b = result or (b shl 21)
            return pos
        }
        result = result or ((b and 127) shl 21)
        b = bArr[pos].toInt()
        pos++
        if (b >= 0) {
            u7Var.b = result or (b shl 28)
            return pos
        }
        // Five bytes fill all 32 bits. The top three of the fifth byte's seven bits are shifted
        // out.
        result = result or ((b and 127) shl 28)
        // Skip the remaining bytes of an over-long varint
        while (true) {
            // Bytes after the fifth are read only to find the end, and their bits are dropped. A
            // negative int written as a ten-byte varint therefore still yields its low 32 bits.
            val next = pos + 1
            if (bArr[pos] >= 0) {
                u7Var.b = result
                return next
            }
            pos = next
        }
    }

    /**
     * Wraps each row from the cursor in a ListenerEvent, in cursor order. When the cursor has no
     * rows the list is empty.
     */
    fun queryAll(cursorSource: CursorSource): ArrayList<ListenerEvent> {
        val cursorDatabase = cursorSource.database as CursorDatabase
        // An empty int vararg is passed, so the query has no selection arguments.
        val bundleCursor: BridgeCursor = cursorDatabase.query(*IntArray(0))
        val result = ArrayList<ListenerEvent>()
        while (bundleCursor.hasNext()) {
            result.add(wrapCursor(CursorDatabase.rowFrom(bundleCursor.cursor as Cursor)))
        }
        return result
    }

    /**
     * i points at the length varint. Its one-byte form is decoded inline, and longer forms go to
     * readVarintSlow.
     */
    fun readMessageBytes(obj: Any, t1Var: t1_2, bArr: ByteArray, i: Int, i2: Int, u7Var: u7_2): Int {
        var pos = i + 1
        var length = bArr[i].toInt()
        if (length < 0) {
            pos = readVarintSlow(length, bArr, pos, u7Var)
            length = u7Var.b
        }
        // The length prefix must be non-negative and fit before i2. The message is then parsed
        // only within [pos, pos + length).
        if (length < 0 || length > i2 - pos) {
            throw t0_2.d()
        }
        val endOffset = length + pos
        // i2 is the outer limit, so t1Var.d is handed a range that lies inside its parent's.
        t1Var.d(obj, bArr, pos, endOffset, u7Var)
        u7Var.c = obj
        return endOffset
    }

    /**
     * Casts t1Var to l1_2, passes every argument to its q, stores obj in u7Var.c and returns q's
     * result unchanged. Any other t1_2 type throws ClassCastException.
     */
    fun readMessageLite2(obj: Any, t1Var: t1_2, bArr: ByteArray, i: Int, i2: Int, i3: Int, u7Var: u7_2): Int {
        val intQ: Int = (t1Var as l1_2).q(obj, bArr, i, i2, i3, u7Var)
        u7Var.c = obj
        return intQ
    }

    /**
     * Plain delegate, so the position and result are exactly readVarint64's.
     */
    fun readVarint64Copy(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        return readVarint64(bArr, i, u7Var)
    }

    fun getSessionManager(): EventTracker {
        // Casts what Settings.holder.get() returns to LazyServices and asks it for the tracker.
        // Any other type throws ClassCastException.
        return (Settings.holder.get() as LazyServices).getTracker()
    }

    /**
     * Same shape as readMessageLite2 for the r6_2 family. r6Var is cast to j6_2, its w gets every
     * argument, obj is stored in u7Var.c and w's result is returned.
     */
    fun readMessageGeneric(obj: Any, r6Var: r6_2, bArr: ByteArray, i: Int, i2: Int, i3: Int, u7Var: u7_2): Int {
        val intA: Int = (r6Var as j6_2).w(obj, bArr, i, i2, i3, u7Var)
        u7Var.c = obj
        return intA
    }

    fun wrapCursor(cursorRow: CursorRow): ListenerEvent {
        return ListenerEvent(cursorRow)
    }

    fun readVarintSlowCopy(i: Int, bArr: ByteArray, i2: Int, u7Var: u7_2): Int {
        return readVarintSlow(i, bArr, i2, u7Var)
    }

    /**
     * Little-endian 64-bit. The mask 255L stops sign extension of each byte before shifting.
     */
    fun readLittleEndianLong(i: Int, bArr: ByteArray): Long {
        // Example: 0x01 followed by seven zero bytes gives 1, and eight 0xFF bytes give -1.
        return (bArr[i].toLong() and 255L) or
                ((bArr[i + 1].toLong() and 255L) shl 8) or
                ((bArr[i + 2].toLong() and 255L) shl 16) or
                ((bArr[i + 3].toLong() and 255L) shl 24) or
                ((bArr[i + 4].toLong() and 255L) shl 32) or
                ((bArr[i + 5].toLong() and 255L) shl 40) or
                ((bArr[i + 6].toLong() and 255L) shl 48) or
                ((bArr[i + 7].toLong() and 255L) shl 56)
    }

    fun fitSurfaceView(surfaceView: SurfaceView?, i: Int, i2: Int, i3: Int, i4: Int) {
        // A null view is ignored without touching anything.
        if (surfaceView == null) {
            return
        }

        // i and i2 are the source size, i3 and i4 the box; i and i2 should be non-zero. With
        // 1920x1080 in 1000x1000, 0.52 < 0.926, so width is 1000 and height is 1000 / 1.777 = 562.
        val f = i3.toFloat()
        val f2 = i.toFloat()
        val f3 = f / f2
        val f4 = i4.toFloat()
        val f5 = i2.toFloat()
        val f6 = f4 / f5
        val f7 = f2 / f5
        val layoutParams = surfaceView.layoutParams
        var layoutParams2: FrameLayout.LayoutParams? = null
        val layoutParams3 = if (layoutParams is FrameLayout.LayoutParams) layoutParams as FrameLayout.LayoutParams else null
        if (layoutParams3 != null) {
            // f3 > f6 means the box is relatively wider than the source, so height fills the box
            // and width is cut to keep the aspect ratio. Example: a 1000x1000 source in a
            // 2000x1000 box gives width 1000 and height 1000.
            if (f3 > f6) {
                layoutParams3.width = (f4 * f7).toInt()
                layoutParams3.height = i4
            } else {
                layoutParams3.width = i3
                layoutParams3.height = (f / f7).toInt()
            }
            // Centering splits the unused space equally on both sides.
            layoutParams3.gravity = Gravity.CENTER
            layoutParams2 = layoutParams3
        }
        // Layout params that are not FrameLayout.LayoutParams are kept as they are.
        if (layoutParams2 != null) {
            surfaceView.layoutParams = layoutParams2
        }
    }

    fun createStrategy(i: Int): Strategy {
        if (i != 0) {
            if (i != 1) {
                // Only 1 selects AccumulatorAlt; every other value, 0 included, gives Accumulator.
                return Accumulator()
            }
            return AccumulatorAlt()
        }
        return Accumulator()
    }

    /**
     * Builds a new CompatHelper with 0 on every call, so nothing is shared between callers.
     */
    fun createEmptyStrategy(): CompatHelper {
        return CompatHelper(0)
    }

    /**
     * Same read as readLittleEndianLong. skipFieldLite uses this copy and skipField the other.
     */
    fun readLittleEndianLongCopy(i: Int, bArr: ByteArray): Long {
        return (bArr[i].toLong() and 255L) or
                ((bArr[i + 1].toLong() and 255L) shl 8) or
                ((bArr[i + 2].toLong() and 255L) shl 16) or
                ((bArr[i + 3].toLong() and 255L) shl 24) or
                ((bArr[i + 4].toLong() and 255L) shl 32) or
                ((bArr[i + 5].toLong() and 255L) shl 40) or
                ((bArr[i + 6].toLong() and 255L) shl 48) or
                ((bArr[i + 7].toLong() and 255L) shl 56)
    }

    /**
     * Writes str and the exception's stack trace to the platform error log under a fixed tag.
     */
    fun logError(str: String, exc: Exception) {
        if (BooleanDefaults.DEFAULT) {
            TextUtils.isEmpty(str)
        }
        Log.e("OMIDLIB", str, exc)
    }

    /**
     * Counterpart of readMessageBytes for the r6_2 family. The length is decoded through
     * readVarintSlowCopy, a negative or oversized length throws r5.d, and r6Var.e receives only
     * the range from pos to the end offset.
     */
    fun readNestedMessage(obj: Any, r6Var: r6_2, bArr: ByteArray, i: Int, i2: Int, u7Var: u7_2): Int {
        var pos = i + 1
        var readTag = bArr[i].toInt()
        if (readTag < 0) {
            pos = readVarintSlowCopy(readTag, bArr, pos, u7Var)
            readTag = u7Var.b
        }
        if (readTag < 0 || readTag > i2 - pos) {
            throw r5.d()
        }
        val endOffset = pos + readTag
        r6Var.e(obj, bArr, pos, endOffset, u7Var)
        u7Var.c = obj
        return endOffset
    }

    /**
     * Stores key first and value second in the Tuple, the reverse of the parameter order.
     * jsonObjectOf reads them back from first and second.
     */
    fun entry(value: Any?, key: String?): Tuple {
        return Tuple(key, value, 13, 0)
    }

    /**
     * Example: keys "a", "b" on {"a":{"b":{}}} give the inner {}. A string at "a" gives null,
     * because optJSONObject returns null for non-objects.
     */
    fun getNestedObject(jsonObject: JSONObject?, vararg keys: String): JSONObject? {
        var current = jsonObject
        for (key in keys) {
            // Stops at the first missing key and returns null. With no keys the input is returned
            // as is.
            if (current == null) {
                break
            }
            current = current.optJSONObject(key)
        }
        return current
    }

    fun jsonObjectOf(vararg entries: Tuple): JSONObject {
        val jsonObject = JSONObject()
        for (entry in entries) {
            // A first that is not a String throws ClassCastException. Repeated keys keep the last
            // value, since JSONObject.put replaces.
            putJsonSafely(jsonObject, entry.first as String?, entry.second)
        }
        return jsonObject
    }

    fun putJsonSafely(json: JSONObject, key: String?, value: Any?) {
        try {
            // A JSONException is logged and swallowed, so the entry is dropped and the rest of the
            // object is kept.
            json.put(key, value)
        } catch (e: JSONException) {
            NativeLogger.logMessage("CBJSON", lx.r("put (", key, ")").append(e.toString()).toString())
        }
    }
    /**
     * Null and "" both throw, since TextUtils.isEmpty treats them alike. Whitespace passes.
     */
    fun checkNotEmpty(str: String?, msg: String) {
        if (android.text.TextUtils.isEmpty(str)) {
            throw IllegalArgumentException(msg)
        }
    }
    /**
     * Throws IllegalArgumentException rather than NullPointerException, with msg as its message,
     * which may itself be null.
     */
    fun checkNotNull(obj: Any?, msg: String?) {
        if (obj == null) {
            throw IllegalArgumentException(msg)
        }
    }

    /**
     * Example: with i = 0x08 and bytes 05 08 07 10 from i2, this adds 5 and 7, stops at the
     * foreign tag 0x10 and returns its position.
     */
    fun readPackedIntList(i: Int, bArr: ByteArray, i2: Int, i3: Int, q0Var: q0_2, u7Var: u7_2): Int {
        val lVar: l0_2 = q0Var as l0_2
        var readVarint32 = readVarint32(bArr, i2, u7Var)
        lVar.e(u7Var.b)
        // Unpacked repeated field: the first value follows a tag the caller already consumed. Each
        // later value is taken only if the next tag equals i.
        while (readVarint32 < i3) {
            val readVarint322 = readVarint32(bArr, readVarint32, u7Var)
            if (i != u7Var.b) {
                break
            }
            readVarint32 = readVarint32(bArr, readVarint322, u7Var)
            lVar.e(u7Var.b)
        }
        return readVarint32
    }

    /**
     * Same unpacked loop as readPackedIntList for the o5_2 list, decoding with readVarint32Pos and
     * appending through zzh.
     */
    fun readPackedIntListCopy(i: Int, bArr: ByteArray, i2: Int, i3: Int, o5Var: o5_2, u7Var: u7_2): Int {
        val intList: k5_2 = o5Var as k5_2
        var readVarint32 = readVarint32Pos(bArr, i2, u7Var)
        intList.zzh(u7Var.b)
        while (readVarint32 < i3) {
            val readVarint322 = readVarint32Pos(bArr, readVarint32, u7Var)
            if (i != u7Var.b) {
                break
            }
            readVarint32 = readVarint32Pos(bArr, readVarint322, u7Var)
            intList.zzh(u7Var.b)
        }
        return readVarint32
    }
    /**
     * Empty input returns "" at once. Query and fragment never reach the result, since only path
     * segments are joined, and a bare host gives "".
     */
    fun getUrlPath(str: String): String {
        var str2 = ""
        if (str.isNotEmpty()) {
            // Without a scheme Uri.parse would treat the host as the first path segment. With it,
            // "host/a/b" gives "a_b".
            val host = if (!str.startsWith("https://") && !str.startsWith("http://")) "https://".plus(str) else str

            val urlPathSegments: List<String>?
            val parse: Uri? = Uri.parse(host)
            if (parse != null) {
                val list: List<String> = parse.pathSegments
                urlPathSegments = list
            } else {
                urlPathSegments = null
            }
            str2 = urlPathSegments?.joinToString("_") ?: ""
        }
        return str2
    }
    /**
     * Single-byte values (0..127) return at once, and longer ones continue in readVarintSlow.
     */
    fun readVarint32(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val next = i + 1
        val b = bArr[i]
        if (b >= 0) {
            u7Var.b = b.toInt()
            return next
        }
        return readVarintSlow(b.toInt(), bArr, next, u7Var)
    }
    /**
     * Same as readVarint32, except that longer values go through readVarintSlowCopy. The readers
     * that throw through r5 call this form.
     */
    fun readVarint32Pos(bArr: ByteArray, i: Int, u7Var: u7_2): Int {
        val next = i + 1
        val b = bArr[i]
        if (b >= 0) {
            u7Var.b = b.toInt()
            return next
        }
        return readVarintSlowCopy(b.toInt(), bArr, next, u7Var)
    }
    /**
     * Wraps str in a script element and inserts it into the HTML str2 at the first point the
     * ScriptInjector patterns find outside comments. A null str becomes the text "null" inside the
     * element.
     */
    fun injectScript(str: String?, str2: String): String {
        val regexA: Pattern = ScriptInjector.patternA
        val sb2: String = "<script type=\"text/javascript\">" + str + "</script>"
        // Empty HTML throws IllegalArgumentException before any scanning.
        checkNotEmpty(str2, "HTML is null or empty")

        // Ranges of HTML comments, so the script is not injected inside one
        val arrayList: MutableList<IntArray> = ArrayList()
        val length = str2.length
        var i = 0
        while (i < length) {
            val indexOf = str2.indexOf("<!--", i, false)
            if (indexOf < 0) {
                break
            }
            val indexOf2 = str2.indexOf("-->", indexOf, false)
            if (indexOf2 < 0) {
                // An unclosed comment covers the rest of the document, so no insertion point after
                // its start is used.
                arrayList.add(intArrayOf(indexOf, length))
                break
            }
            arrayList.add(intArrayOf(indexOf, indexOf2))
            // Scanning resumes after the three characters of "-->". Example: "<!--x--> <p>"
            // records [0, 5] and continues at 8.
            i = indexOf2 + 3
        }

        var array: Array<IntArray> = arrayList.toTypedArray()
        // Sized for the document plus the script with a little room, so the builder rarely has to
        // grow.
        val sb = StringBuilder(str2.length + sb2.length + 16)

        // Insertion points are tried in this fixed order and the first match wins. If none match,
        // the script is prepended to the whole document.
        if (ScriptInjector.tryInjectB(str2, sb, ScriptInjector.patternB, sb2, array) ||
            ScriptInjector.tryInjectA(str2, sb, ScriptInjector.patternA, sb2, array) ||
            ScriptInjector.tryInjectB(str2, sb, ScriptInjector.patternD, sb2, array) ||
            ScriptInjector.tryInjectA(str2, sb, ScriptInjector.patternC, sb2, array) ||
            ScriptInjector.tryInjectB(str2, sb, ScriptInjector.patternF, sb2, array) ||
            ScriptInjector.tryInjectA(str2, sb, ScriptInjector.patternE, sb2, array) ||
            ScriptInjector.tryInjectA(str2, sb, ScriptInjector.patternG, sb2, array)
        ) {
            return sb.toString()
        }
        return sb2 + str2
    }
    fun dispatchEvent(adManager: AdManager, str: String?, z: Boolean, i: Int) {
        // Bit 1 of i discards str and bit 4 forces z to false. The third argument is always 0.
        val str2 = if (i and 1 != 0) null else str
        val z2 = if (i and 4 != 0) false else z

        // Example: i = 5 sends null and false whatever str and z were, while i = 0 passes both
        // through.
        adManager.setAdState(str2, z2, 0)
    }
    /**
     * Elements keep their JSON types, so nested arrays and objects stay JSONArray and JSONObject.
     * An empty array gives an empty list.
     */
    fun toList(jSONArray: JSONArray): ArrayList<Any> {
        return (0 until jSONArray.length()).mapTo(ArrayList()) { jSONArray.get(it) }
    }
    fun createErrorJson(jsonObject: JSONObject, str: String, str2: String?): String {
        try {
            // With a null str2, org.json's put removes "response" instead of storing null. A
            // failed put is logged and the JSON built so far is still returned.
            jsonObject.put("error", str)
            jsonObject.put("response", str2)
        } catch (e: Exception) {
            Logger.e("Cannot create error json for the event: $e")
        }
        // The input object is changed in place as well as serialized, so the caller's JSONObject
        // also carries the new keys.
        return jsonObject.toString()
    }
    fun startTimer(session: CastSessionProxy) {
        // At most one job is started per session. This function never clears job, so later calls
        // do nothing while it is set.
        if (session.job == null) {
            session.job = CoroutineScope(session.scope).launch {
                session.reportProgress(500L)
            }
        }
    }
    fun ensureStarted(adSession: AdSession) {
        // Both rules hold: the session must be started and not yet finished.
        if (!adSession.started) {
            throw IllegalStateException("AdSession is not started")
        }
        ensureNotFinished(adSession)
    }
    /**
     * Throws only for a finished session. ensureStarted calls it after its own check, so an
     * unstarted session reports "not started" first.
     */
    fun ensureNotFinished(adSession: AdSession) {
        if (adSession.finished) {
            throw IllegalStateException("AdSession is finished")
        }
    }
}

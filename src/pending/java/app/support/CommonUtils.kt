// Not-built remainder of the merged class app.support.CommonUtils: ZERO_TOKEN is in src/main/java;
// the rest (coroutine and ExoPlayer internals, themed contexts) needs classes not in the build.
package app.support

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import com.code.domain.app.model.AppConfig
import com.google.android.gms.internal.ads.cb0
import com.google.android.gms.internal.ads.n50
import com.google.android.gms.internal.ads.th_2
import com.google.android.gms.internal.measurement.r3_2

import job.BooleanBox
import job.Handle
import job.StateBox

import app.ui.actions.ActionLambda
import compat.SuppressedMethod
import logging.DebugLog
import media.ActionHost
import media.CueGroup
import platform.SdkVersion
import kotlin.reflect.KClass
import symbols.Symbol
import theme.ThemedContext
import tokens.Token

import java.lang.reflect.Method
import java.nio.ByteBuffer

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Abstract base: the instance side checks a frame's buffer layout before the subclass's
 * decodeBuffer runs, and the companion holds shared constants and helpers.
 */
abstract class CommonUtils {

    companion object {

        val pool = n50(23)
        val EMPTY_BYTES: ByteArray = ByteArray(0)
        val STATE_COMPLETING_ALREADY: Symbol = Symbol("COMPLETING_ALREADY", 5)
        val STATE_COMPLETING_WAITING_CHILDREN: Symbol = Symbol("COMPLETING_WAITING_CHILDREN", 5)
        val STATE_COMPLETING_RETRY: Symbol = Symbol("COMPLETING_RETRY", 5)
        val STATE_TOO_LATE_TO_CANCEL: Symbol = Symbol("TOO_LATE_TO_CANCEL", 5)
        val STATE_SEALED: Symbol = Symbol("SEALED", 5)
        val FALSE_BOX: BooleanBox = BooleanBox(false)
        val TRUE_BOX: BooleanBox = BooleanBox(true)
        val THREE_TOKEN: Token = Token(3)

        /**
         * resolveThemedContext reads index 0, the platform theme attribute, first, and uses index
         * 1, the app's own, only as a fallback.
         */
        val THEME_ATTRS = intArrayOf(android.R.attr.theme, R.attr.theme)
        val OVERLAY_ATTRS = intArrayOf(R.attr.materialThemeOverlay)

        fun newEmptyHandle(): Handle = Handle(null)
        fun logDebug(s: String) {
            // Logs only when th_2.a.k() returns true; a null or non-Boolean result makes the cast
            // throw.
            if (th_2.a.k() as Boolean) {
                DebugLog.log(s)
            }
        }

        /**
         * Returns quietly when z is true; otherwise it throws cb0 carrying s as its message.
         */
        @Throws(cb0::class)
        fun checkCondition(s: String, z: Boolean) {
            if (!z) {
                throw cb0(s)
            }
        }

        fun addSuppressedSafely(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects self-suppression, so the same instance is skipped.
            if (e !== exception) {
                val sdkVersion: Int? = SdkVersion.version
                // A null version counts as a new runtime: version 18 goes the reflective way,
                // while null or 19 and up call addSuppressed directly.
                if (sdkVersion == null || sdkVersion >= 19) {
                    e.addSuppressed(exception)
                } else {
                    // Older runtimes: call addSuppressed through reflection when it exists
                    val method: Method? = SuppressedMethod.method
                    // With no reflective method available, nothing is added.
                    method?.invoke(e, exception)
                }
            }
        }


        fun newObjectArray(capacity: Int): Array<Any?> {
            // Zero gives an empty array; all slots start as null.
            if (capacity < 0) {
                throw IllegalArgumentException("capacity must be non-negative.")
            }
            return arrayOfNulls<Any>(capacity)
        }


        fun checkRadix(radix: Int) {
            // The bounds are inclusive: 37 fails with the message "radix 37 was not in valid range
            // 2..36".
            if (!IntRange(2, 36).contains(radix)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        /**
         * With z false, only exact matches count. With z true, the upper-cased chars are compared
         * first, then their lower-cased forms as a second chance, so 'a' and 'A' match at the
         * first step.
         */
        fun charEquals(c2: Char, c3: Char, z: Boolean): Boolean {
            if (c2 == c3) {
                return true
            }
            if (!z) {
                return false
            }
            val toUpperCase = Character.toUpperCase(c2)
            val toUpperCase2 = Character.toUpperCase(c3)
            return if (toUpperCase != toUpperCase2) {
                Character.toLowerCase(toUpperCase) == Character.toLowerCase(toUpperCase2)
            } else true
        }
        /**
         * A KClass not backed by ClassBasedDeclarationContainer fails the cast with
         * ClassCastException.
         */
        fun getJavaClass(c: KClass<*>): Class<*> = (c as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass

        fun getWrapperClass(c: KClass<*>): Class<*> {
            val javaClass: Class<*> = (c as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            // Primitives map to their wrappers by name, e.g. int to java.lang.Integer and void to
            // java.lang.Void.
            return when (javaClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> javaClass
            }
        }

        fun isWhitespaceOrSpace(c: Char): Boolean =
            Character.isWhitespace(c) || Character.isSpaceChar(c)

        fun fillNulls(from: Int, to: Int, arr: Array<Any?>) {
            // from is inclusive and to is exclusive; from >= to does nothing, and indices outside
            // arr throw ArrayIndexOutOfBoundsException.
            for(i in from until to) {
                arr[i] = null
            }
        }

        fun invokeWithAttributeCheck(view: View, attr: Int, action: ActionLambda) {
            try {
                action.invoke()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "This " + view.javaClass.simpleName
                            + " is missing an attribute. Add it to its style, or make the style inherit from "
                            + view.resources.getResourceName(attr)
                            + ".",
                    e
                )
            }
        }

        /**
         * A StateBox yields its state, or the box itself when state is null; anything else comes
         * back as given.
         */
        fun unwrapValue(o: Any?): Any? = if (o !is StateBox) {
            o
        } else o.state ?: o

        fun resolveThemedContext(
            context: Context,
            set: AttributeSet?,
            i: Int,
            i2: Int
        ): Context {
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(set, OVERLAY_ATTRS, i, i2)
            // 0 means no overlay; the id is read before the array is recycled.
            val resourceId: Int = obtainStyledAttributes.getResourceId(0, 0)
            obtainStyledAttributes.recycle()
            // A context already themed with this same overlay is returned as is, so repeated calls
            // don't wrap it twice.
            val z = context is ThemedContext && context.themeResource == resourceId
            if (resourceId != 0 && !z) {
                val themedContext = ThemedContext(context, resourceId)
                // Read from the original context, not the wrapper.
                val obtainStyledAttributes2: TypedArray = context.obtainStyledAttributes(set, THEME_ATTRS)
                var resourceId2: Int = obtainStyledAttributes2.getResourceId(0, 0)
                if (resourceId2 == 0) {
                    resourceId2 = obtainStyledAttributes2.getResourceId(1, 0)
                }
                obtainStyledAttributes2.recycle()
                if (resourceId2 != 0) {
                    // force true lets this style override values the overlay already set.
                    themedContext.getTheme().applyStyle(resourceId2, true)
                }
                return themedContext
            }
            return context
        }
        /**
         * Same mapping as getWrapperClass, fixed to AppConfig: a primitive would map to its
         * wrapper, and any other class is returned as is.
         */
        fun getBoxedClass(): Class<*> =
            if (AppConfig::class.java == Int::class.javaPrimitiveType) {
                Int::class.javaObjectType
            } else if (AppConfig::class.java == Float::class.javaPrimitiveType) {
                Float::class.javaObjectType
            } else if (AppConfig::class.java == Byte::class.javaPrimitiveType) {
                Byte::class.javaObjectType
            } else if (AppConfig::class.java == Double::class.javaPrimitiveType) {
                Double::class.javaObjectType
            } else if (AppConfig::class.java == Long::class.javaPrimitiveType) {
                Long::class.javaObjectType
            } else if (AppConfig::class.java == Char::class.javaPrimitiveType) {
                Char::class.javaObjectType
            } else if (AppConfig::class.java == Boolean::class.javaPrimitiveType) {
                Boolean::class.javaObjectType
            } else if (AppConfig::class.java == Short::class.javaPrimitiveType) {
                Short::class.javaObjectType
            } else if (AppConfig::class.java == Void.TYPE) {
                Void::class.java
            } else {
                AppConfig::class.java
            }




    }

    fun decodeFrame(d: ActionHost): CueGroup? {
        val byteBuffer: ByteBuffer = d.data
        // The buffer must start at position 0 and be backed by an array with offset 0; the
        // combined check goes to r3_2.c before any decoding.
        r3_2.c(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        // A host that reports shouldSkip gives null without calling decodeBuffer.
        return if (if (d.shouldSkip()) true else false) null else decodeBuffer(d, byteBuffer)
    }


    /**
     * Called by decodeFrame with the same host and its data buffer, after the layout check.
     */
    abstract fun decodeBuffer(d: ActionHost?, byteBuffer: ByteBuffer?): CueGroup?


}

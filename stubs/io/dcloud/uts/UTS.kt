// Stand-in for the uni-app UTS runtime, which no registry serves: only the members that the
// modules call, with JavaScript's semantics where the names are JavaScript's.
package io.dcloud.uts

import android.app.ActivityThread
import android.content.Context
import kotlin.text.indexOf as ktIndexOf
import kotlin.text.split as ktSplit

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class JsonNotNull

open class UTSObject

open class UTSJSONObject : UTSObject()

open class UTSError(message: String) : RuntimeException(message)

/** A JavaScript function handed to native code; the page's runtime implements it. */
fun interface UTSCallback {
    fun invoke(vararg args: Any?): Any?
}

open class UTSArray<E> : ArrayList<E>() {
    val length: Number
        get() = size
}

object UTSAndroid {
    /** The running application's context. */
    fun getAppContext(): Context? = ActivityThread.currentApplication()
}

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}

/** Decimal digits after optional blanks and sign; an Int when it fits, NaN when there are none. */
fun parseInt(s: String): Number {
    val digits = Regex("^\\s*[+-]?\\d+").find(s)?.value?.trim() ?: return Double.NaN
    return digits.toIntOrNull() ?: digits.toDouble()
}

fun isNaN(n: Number): Boolean = n.toDouble().isNaN()

fun String.split(separator: String): UTSArray<String> = ktSplit(separator).toCollection(UTSArray())

fun String.indexOf(searchString: String): Number = ktIndexOf(searchString)

fun String.toLowerCase(): String = lowercase()

/** Int minus Int stays an Int while the difference fits. */
operator fun Number.minus(other: Number): Number {
    val d = toDouble() - other.toDouble()
    return if (this is Int && other is Int && d == d.toInt().toDouble()) d.toInt() else d
}

operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())

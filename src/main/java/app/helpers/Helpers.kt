/*
 * Collects small stateless helpers: string concatenation over StringBuilder, Compose PathBuilder
 * steps that append to a caller's builder, AWS region lookup, Parcel reading, and an adapter class
 * that turns an Address into one line of text. The path, set and list helpers change the objects
 * passed in rather than building new ones.
 */
package app.helpers

import android.content.Intent
import android.location.Address
import android.os.Parcel
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.fragment.app.FragmentActivity
import com.amazonaws.regions.Region
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.dorralio.livesafesdk.utils.Convert
import java.io.IOException
import java.lang.reflect.Type
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import rx.functions.Func1

fun startActivityOf(activity: FragmentActivity, clazz: Class<*>) {
    activity.startActivity(Intent(activity, clazz))
}

fun propertyReference(target: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
    return Reflection.property1(PropertyReference1Impl(target, name, signature, flags))
}

/**
 * The prefix comes first: concatClassName("abc", "Type: ") gives "Type: java.lang.String".
 */
fun concatClassName(target: Any, text: String): String {
    return "$text${target::class.java.name}"
}

fun appendClassName(target: Class<*>, builder: StringBuilder, suffix: String) {
    builder.append(target.name)
    builder.append(suffix)
}

/**
 * Example: lengthOffset(null, 2) returns 6, and lengthOffset("ab", -1) returns 1.
 */
fun lengthOffset(text: String?, offset: Int): Int {
    // A null text counts as "null", as String.valueOf does
    return text.toString().length + offset
}

/**
 * capacity only presizes the buffer, and a null prefix is written as "null": buildIntString(8,
 * "id=", 5) gives "id=5", buildIntString(8, null, 5) gives "null5".
 */
fun buildIntString(capacity: Int, prefix: String?, value: Int): String {
    return StringBuilder(capacity).append(prefix).append(value).toString()
}

fun buildTripleString(capacity: Int, prefix: String?, middle: String?, suffix: String?): String {
    return StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString()
}

fun buildMixedString(capacity: Int, prefix: String?, value: Int, middle: String?, suffix: Int): String {
    return StringBuilder(capacity).append(prefix).append(value).append(middle).append(suffix).toString()
}

/**
 * The region is added to target before being returned, so target grows by one on every call, even
 * for a name already present.
 */
fun addRegion(name: String, target: ArrayList<Region>): Region {
    val region = Region.getRegion(name)
    target.add(region)
    return region
}

/**
 * Because the receiver is a set, equal arguments are stored once, so the set grows by between zero
 * and four entries.
 */
fun HashSet<String>.addAllToSet(isPhone: String, isTablet: String, isXCompact: String, isXExpanded: String) {
    add(isPhone)
    add(isTablet)
    add(isXCompact)
    add(isXExpanded)
}

/**
 * The parcel is recycled after the binder is read, so the caller gives up the parcel and must not
 * touch it afterwards.
 */
fun Parcel.readObjectWrapper(): IObjectWrapper? {
    return IObjectWrapper.Stub.asInterface(readStrongBinder()).also {
        recycle()
    }
}


/**
 * The returned list is the builder's whole node list, including nodes added before this call, and
 * the builder itself is changed.
 */
fun buildReflectiveCurvePath(
    builder: PathBuilder,
    dx1: Float,
    dy1: Float,
    dx2: Float,
    dy2: Float,
): List<PathNode> = builder.apply {
    reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    close()
}.nodes

/**
 * Both lineTo calls take absolute coordinates, so (dx, dy) is the second end point, not an offset
 * from (x, y).
 */
fun buildLinePath(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> = builder.apply {
    lineTo(x, y)
    lineTo(dx, dy)
    close()
}.nodes

/**
 * Unlike the list-returning helpers, this one neither closes the subpath nor returns nodes; the
 * caller reads them from builder.
 */
fun buildHorizontalPath(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    builder.apply {
        moveTo(x, y)
        horizontalLineToRelative(dx)
        verticalLineToRelative(dy)
    }
}


fun appendIoMessage(e: IOException, builder: StringBuilder): String = builder
    .append(e.message)
    .toString()

fun appendExceptionMessage(e: Exception, builder: StringBuilder): String = builder
    .append(e.message)
    .toString()

/**
 * The exception is appended through its toString, not its message alone; a null exception adds
 * "null", so "a".appendIoException(null) is "anull".
 */
fun String.appendIoException(message: IOException?): String = this
    .run {
        StringBuilder(this).append(message)
    }.toString()

fun String.appendLong(value: Long): String = this
    .run {
        StringBuilder(this).append(value)
    }.toString()

fun String.appendException(message: Exception?): String = this
    .run {
        StringBuilder(this).append(message)
    }.toString()

fun String.appendObject(message: Any?): String = this
    .run {
        StringBuilder(this).append(message)
    }.toString()

fun createStringBuilder(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

fun String.appendType(message: Type?): String = this
    .run {
        StringBuilder(this).append(message)
    }.toString()

fun buildRelativeLinePath(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> =
    builder.apply {
        lineToRelative(dx1, dy1)
        lineToRelative(dx2, dy2)
        close()
    }.nodes

fun buildVerticalLinePath(builder: PathBuilder, x: Float, y: Float, dy: Float) {
    builder.apply {
        lineTo(x, y)
        verticalLineToRelative(dy)
        close()
    }
}

/**
 * Serves as an Rx Func1 that maps an Address to the result of Convert.toOneLine, and as a Deferred
 * handler.
 */
class Helpers : Func1<Address, String?>, Deferred.DeferredHandler<Any?> {
    override fun call(o: Address): String? {
        return Convert.toOneLine(o)
    }

    // Nothing is done once the deferred dependency is available.
    override fun handle(provider: Provider<Any?>) {}

    companion object {
        fun startActivityOf(activity: FragmentActivity, clazz: Class<*>) = app.helpers.startActivityOf(activity, clazz)
    }
}

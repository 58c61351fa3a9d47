/*
 * Context and Resources helpers for Android apps. They load and save bitmaps in app-private
 * storage, build rounded, ripple and theme-based background drawables, and turn Font Awesome
 * labels into icon drawables. They also read assets as text and query status bar height,
 * connectivity and permissions. Each function stands alone, except that createRippleDrawable uses
 * createRoundedDrawable as its content, and loadBitmapFromFile reads from the same filesDir
 * directory that saveBitmapToFile writes to through openFileOutput.
 */
package com.brilatix.core.utils.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.IntegerRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.brilatix.core.R
import com.brilatix.core.ui.fontsawesome.FontsAwesomeDrawable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import kotlin.io.use
import timber.log.Timber

/**
 * Returns null when the named file is absent from filesDir; decodeStream also gives null when the
 * bytes are not a decodable image, and use closes the stream either way.
 */
fun Context.loadBitmapFromFile(nameFile: String): Bitmap? {
    val file = File(this.filesDir, nameFile)

    if (file.exists()) {
        return FileInputStream(file).use { BitmapFactory.decodeStream(it) }
    }

    return null
}

fun createRoundedDrawable(
    context: Context,
    radiusDimen: Int,
    color: Int,
    opacity: Int,
): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // radiusDimen is a dimension resource id resolved to pixels; the one radius is repeated
        // for the x and y of all four corners, giving eight values.
        context.resources.getDimension(radiusDimen).let { radius ->
            cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
            )
        }
        setColor(color)
        // Alpha is on a 0 to 255 scale, so 255 is fully opaque.
        alpha = opacity
    }

/**
 * Any exception, such as a missing asset, becomes null instead of propagating.
 */
fun loadTypeface(context: Context, fontPath: String): Typeface? = runCatching {
    Typeface.createFromAsset(context.assets, fontPath)
}.getOrNull()

/**
 * Example: "fa fa-arrow-left" becomes "fa arrow-left" and then "fa_arrow_left". Returns null for
 * an empty label, when no string resource matches (identifier 0), or when resolveTypeface gives
 * null.
 */
fun createFontAwesomeDrawable(context: Context, @ColorInt color: Int, icon: String) = icon
    .takeIf { it.isNotEmpty() }
    ?.let { iconLabel ->
        val iconRes = iconLabel
            .replace(" fa-", " ")
            .replace(" ", "_")
            .replace("-", "_")

        // getIdentifier returns 0 when nothing matches; a thrown failure is logged and also mapped
        // to 0.
        val identifier = runCatching {
            context.resources.getIdentifier(
                iconRes,
                "string",
                context.packageName
            )
        }.onFailure {
            Timber.e(it)
        }.getOrDefault(0)

        FontsAwesomeDrawable.resolveTypeface(context, iconRes)
            ?.takeIf { identifier != 0 }
            ?.let { font ->
                FontsAwesomeDrawable(context, identifier, font, color)
            }
    }

fun Resources.getIntegerRes(@IntegerRes id: Int): Long = getInteger(id).toLong()

/**
 * The ripple colour comes from R.color.ripple over a fully opaque rounded rectangle with the
 * default corner radius; no separate mask layer is given.
 */
fun createRippleDrawable(
    color: Int,
    context: Context,
): RippleDrawable = RippleDrawable(
    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ripple)),
    createRoundedDrawable(
        context,
        R.dimen.default_corners_radius,
        color,
        255
    ),
    null
)

/**
 * Passing true resolves references, so resourceId names the final drawable; returns null when the
 * theme lacks the attribute.
 */
fun getSelectableItemBackground(context: Context): Drawable? = TypedValue().let { typedValue ->
    if (context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
    ) {
        AppCompatResources.getDrawable(context, typedValue.resourceId)
    } else {
        null
    }
}

fun Context.getStatusBarHeight(): Int {
    val key = "status_bar_height"
    // Looks up the platform's status_bar_height dimension and returns 0 when the identifier is not
    // found.
    val identifier = resources.getIdentifier(key, "dimen", "android")
    var statusBarHeight = 0
    if (identifier > 0) {
        statusBarHeight = resources.getDimensionPixelSize(identifier)
    }
    return statusBarHeight
}

/**
 * True only if the active network reports Wi-Fi, cellular or Ethernet transport; no active network
 * or no capabilities gives false.
 */
fun Context.isNetworkAvailable(): Boolean {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { connectivityManager ->
        return connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { networkCapabilities ->
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } ?: false
    }
}

fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.readAssetAsString(filename: String): String? {
    return try {
        val inputStream = this.assets.open(filename)
        // The buffer is sized from available() and filled by one read, then decoded as UTF-8; an
        // IOException is printed and yields null.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charset.forName("UTF-8"))
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun saveBitmapToFile(context: Context, bitmapImage: Bitmap, nameFile: String) {
    // MODE_PRIVATE replaces any existing file of that name, and use closes the stream after the
    // PNG is written.
    context.openFileOutput(nameFile, Context.MODE_PRIVATE).use {
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    context.filesDir.absolutePath
}

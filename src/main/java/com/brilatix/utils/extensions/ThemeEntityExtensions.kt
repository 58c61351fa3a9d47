/*
 * Sizes a theme logo view by its width-to-height ratio, builds a diagonal gradient from optional
 * color strings, and loads theme images as bitmaps. Each image URL is formatted into IMGIX_ROUTE
 * before loading. The loads are chained: the background or splash image comes first, then the
 * logo. Both results go to a two-argument callback, which gets null in place of an image that is
 * absent or that reached the loader's no-bitmap callback.
 */
package com.brilatix.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.brilatix.R
import com.brilatix.core.utils.extensions.ifNotEmpty
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.utils.themeprovider.ThemeProvider
import com.brilatix.utils.themeprovider.ThemeProviderFactory

/**
 * Width-to-height ratio, compared with integer division, at or above which a logo is stretched to
 * full width.
 */
private const val FULL_WIDTH_LOGO_RATIO = 5
/**
 * The %s is replaced by the image path stored on the theme.
 */
private const val IMGIX_ROUTE = "https://images.example/%s"

/**
 * Preconditions: the view's layout parameters must be CoordinatorLayout.LayoutParams, or the cast
 * throws, and imageHeight must be non-zero, or the division throws.
 */
fun ThemeProvider.applyLogoLayout(
    view: ImageView,
    imageWidth: Int,
    imageHeight: Int,
    isLogoAnalyticsScreen: Boolean
) {
    val layoutParams: CoordinatorLayout.LayoutParams
    // Wide logos stretch across the screen, others use the fixed logo size
    if (imageWidth / imageHeight >= FULL_WIDTH_LOGO_RATIO && !isLogoAnalyticsScreen) {
        layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
    } else {
        layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.width = view.resources.getDimensionPixelSize(R.dimen.splash_building_logo_home_width)
        layoutParams.height = view.resources.getDimensionPixelSize(R.dimen.splash_building_logo_height)
    }
    // Reassigning the layout parameters makes the view lay out again with the new size.
    view.layoutParams = layoutParams
}


/**
 * A missing color falls back to the other one, giving a solid fill, and white is used when both
 * are missing; for example, ("#FF0000", null) paints solid red. Color.parseColor throws on a
 * string it cannot parse.
 */
fun createGradientDrawable(startColor: String?, endColor: String?): GradientDrawable {
    val gradientDrawable: GradientDrawable = when {
        startColor.isNullOrEmpty() && endColor.isNullOrEmpty() -> {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.WHITE,
                    Color.WHITE
                )
            )
        }
        !startColor.isNullOrEmpty() && endColor.isNullOrEmpty() -> {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(startColor),
                    Color.parseColor(startColor)
                )
            )
        }
        startColor.isNullOrEmpty() && !endColor.isNullOrEmpty() -> {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(endColor),
                    Color.parseColor(endColor)
                )
            )
        }
        else -> {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(startColor),
                    Color.parseColor(endColor)
                )
            )
        }
    }

    // Zero radius keeps the corners square.
    gradientDrawable.cornerRadius = 0f

    return gradientDrawable
}

/**
 * The start callback of the theme background load: nothing is shown while the image loads.
 */
object ThemeImageErrorCallback : (Drawable?) -> Unit {
    override fun invoke(placeholder: Drawable?) {}
}

/**
 * onImagesLoaded receives (background, logo): the theme's background image, then the logo its
 * theme provider draws. A failed background is passed as null with the logo; a theme without a
 * background image reports (null, null).
 */
fun ThemeEntity.loadThemeImages(context: Context, isAdminCustomizable: Boolean, onImagesLoaded: (Bitmap?, Bitmap?) -> Unit) {
    // A null background URL skips the factory and every load, and goes straight to the elvis
    // branch.
    backgroundImageUrl?.ifNotEmpty { url ->
        val themeProvider = ThemeProviderFactory(context, this, false, isAdminCustomizable)
        context.loadImageAsBitmap(
            String.format(IMGIX_ROUTE, url),
            ThemeImageErrorCallback,
            { background -> themeProvider.getLogoBitmap({ logo -> onImagesLoaded(background, logo) }, false) },
            { themeProvider.getLogoBitmap({ logo -> onImagesLoaded(null, logo) }, false) })
    } ?: onImagesLoaded(null, null)
}

/**
 * A null theme, or a theme without a splash image, reports (null, null). The building logo is then
 * not loaded, even if the theme has one.
 */
fun loadThemeImagesForSplash(context: Context, theme: ThemeEntity?, presenterMethod: (Bitmap?, Bitmap?) -> Unit) {
    theme?.let {
        it.splashImage?.ifNotEmpty { url ->
            context.loadImageAsBitmap(
                String.format(IMGIX_ROUTE, url),
                {},
                { bitmap -> loadBuildingLogo(theme, context, bitmap, presenterMethod) },
                { loadBuildingLogo(theme, context, null, presenterMethod) })
        } ?: run { presenterMethod.invoke(null, null) }
    } ?: presenterMethod.invoke(null, null)
}

/**
 * The given bitmap is always passed through as the first argument. A null theme or logo URL, or
 * the loader's no-bitmap callback, yields (bitmap, null).
 */
fun loadBuildingLogo(theme: ThemeEntity?, context: Context, bitmap: Bitmap?, presenterMethod: (Bitmap?, Bitmap?) -> Unit) {
    theme?.buildingLogo?.ifNotEmpty { url ->
        context.loadImageAsBitmap(
            String.format(IMGIX_ROUTE, url), {},
            { logo -> presenterMethod.invoke(bitmap, logo) },
            { presenterMethod.invoke(bitmap, null) })
    } ?: run { presenterMethod.invoke(bitmap, null) }
}

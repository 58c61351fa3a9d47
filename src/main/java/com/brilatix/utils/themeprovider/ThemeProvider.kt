package com.brilatix.utils.themeprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle

/**
 * themeEntity is a plain constructor parameter, not a property, so subclasses see it only through
 * their own constructor arguments.
 */
abstract class ThemeProvider(
    protected val context: Context,
    themeEntity: ThemeEntity
) {

    abstract fun getImageSize(resizeRequired: Boolean): Pair<Int?, Int?>

    /**
     * Hands the building logo (an image or the logo text drawn as a bitmap) to onBitmapLoaded,
     * null when the theme has none or the image fails to load.
     */
    abstract fun getLogoBitmap(onBitmapLoaded: (Bitmap?) -> Unit, shouldFetchLandscapeLogo: Boolean)

    abstract fun getPlaceholderDrawable(): Drawable

    abstract fun getUtilityButtonIcon(utilityButtonStyle: UtilityButtonStyle): Drawable

    abstract fun getPrimaryColor(): Int

    abstract fun getSecondaryColor(): Int

    abstract fun isDarkTheme(): Boolean

    abstract fun hasCustomLogo(): Boolean

    abstract fun isToolbarTransparent(): Boolean

    abstract fun applyToolbarTheme(toolbar: Toolbar)

    abstract fun applyImageTheme(imageView: ImageView, lazyDelay: Boolean)

    /**
     * Draws the building logo into logoImage (bitmap, when given, shows while the image loads) and
     * sizes spaceView to it.
     */
    abstract fun drawImageAsLogo(logoImage: ImageView, spaceView: Space, bitmap: Bitmap?, applyBackground: Boolean)

    abstract fun setPortfolioLogoDrawable(imageView: ImageView)

    companion object
}

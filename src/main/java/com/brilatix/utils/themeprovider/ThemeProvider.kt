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

    abstract fun getImageSize(resizeRequired: Boolean): Pair<Int, Int>

    /**
     * onBitmapLoaded is nullable, so callers may pass null when they need no result.
     */
    open fun loadBitmap(onBitmapLoaded: ((Bitmap) -> Unit)?, shouldFetchLandscapeLogo: Boolean) {}

    abstract fun getPlaceholderDrawable(): Drawable

    abstract fun getUtilityButtonIcon(utilityButtonStyle: UtilityButtonStyle): Drawable

    abstract fun getPrimaryColor(): Int

    abstract fun getSecondaryColor(): Int

    abstract fun isDarkTheme(): Boolean

    abstract fun hasCustomLogo(): Boolean

    abstract fun isToolbarTransparent(): Boolean

    abstract fun applyToolbarTheme(toolbar: Toolbar)

    abstract fun applyImageTheme(imageView: ImageView, lazyDelay: Boolean)

    open fun applySpaceBackground(logoImage: ImageView, spaceView: Space?, bitmap: Bitmap, applyBackground: Boolean) {}

    open fun clearImageTheme(imageView: ImageView?) {}

    // The logo members the image-logo providers (second, third, admin controlled) override.
    open fun getLogoBitmap(callback: (Bitmap?) -> Unit, flag: Boolean) {}

    open fun drawImageAsLogo(view: ImageView, viewSpace: Space, bitmap: Bitmap?, flag: Boolean) {}

    open fun setPortfolioLogoDrawable(view: ImageView) {}

    companion object
}

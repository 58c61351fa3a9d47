/*
 * Builds one concrete ThemeProvider when constructed and forwards the theming queries and
 * view-styling calls to it, so callers hold a single ThemeProvider whatever the template. The
 * admin-controlled flag takes precedence over the template name. Otherwise the template name picks
 * one of three providers, and only the first of them receives overlayEnabled. Toolbar transparency
 * is read once from the chosen provider and cached.
 */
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
 * Picks the theme provider matching the theme's template (or the admin-controlled one)
 * and delegates every theming call to it.
 */
class ThemeProviderFactory(
    context: Context,
    themeEntity: ThemeEntity,
    overlayEnabled: Boolean,
    isAdminControlled: Boolean,
) : ThemeProvider(context, themeEntity) {

    /**
     * The delegate is created during construction, so an unknown template name makes this
     * constructor throw IllegalArgumentException. Admin-controlled mode skips the template check,
     * so "Theme_9" with isAdminControlled true still succeeds.
     */
    internal val provider: ThemeProvider = when {
        isAdminControlled -> {
            ThemeProviderAdminControlled(context, themeEntity)
        }
        else -> {
            when (themeEntity.templateName) {
                "Theme_1" -> ThemeProviderFirst(context, themeEntity, overlayEnabled)
                "Theme_2" -> ThemeProviderSecond(context, themeEntity)
                "Theme_3" -> ThemeProviderThird(context, themeEntity)
                else -> throw IllegalArgumentException("Unsupportable template name")
            }
        }
    }
    /**
     * This must stay declared after provider, because Kotlin runs property initializers in
     * declaration order and an earlier position would read provider before it is set.
     */
    private val customized: Boolean = provider.isToolbarTransparent()

    override fun getImageSize(isLarge: Boolean): Pair<Int?, Int?> = provider.getImageSize(isLarge)

    override fun getLogoBitmap(block: (Bitmap?) -> Unit, asyncCalculation: Boolean) {
        provider.getLogoBitmap(block, asyncCalculation)
    }

    override fun getPlaceholderDrawable() = provider.getPlaceholderDrawable()

    override fun getUtilityButtonIcon(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        return provider.getUtilityButtonIcon(utilityButtonsStyleName)
    }

    override fun getPrimaryColor(): Int = provider.getPrimaryColor()

    override fun getSecondaryColor(): Int = provider.getSecondaryColor()

    override fun isDarkTheme(): Boolean = provider.isDarkTheme()

    override fun hasCustomLogo(): Boolean = provider.hasCustomLogo()

    /**
     * Returns the value captured at construction rather than asking the delegate again, so a later
     * change in the delegate's answer is not seen here.
     */
    override fun isToolbarTransparent(): Boolean = customized

    override fun applyToolbarTheme(toolbar: Toolbar) {
        provider.applyToolbarTheme(toolbar)
    }

    override fun applyImageTheme(view: ImageView, hasHighlight: Boolean) {
        provider.applyImageTheme(view, hasHighlight)
    }

    override fun drawImageAsLogo(
        view: ImageView,
        viewSpace: Space,
        bitmap: Bitmap?,
        hasHighLight: Boolean,
    ) {
        provider.drawImageAsLogo(view, viewSpace, bitmap, hasHighLight)
    }

    override fun setPortfolioLogoDrawable(view: ImageView) {
        provider.setPortfolioLogoDrawable(view)
    }
}

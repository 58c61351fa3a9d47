/*
 * Builds the home-screen look from the fields of a ThemeEntity: logos, gradients, toolbar icons
 * and text colours. Colour strings from the entity are parsed with Color.parseColor, and
 * createGradientDrawable turns a start/end pair into a flat or two-colour gradient.
 * isToolbarTransparent (module colours) and isToolbarWhite (toolbar colours) feed most choices of
 * white versus black text. The logo is the building logo image when buildingLogo is set, else
 * rendered buildingName text, else nothing, and getImageSize, getLogoBitmap and drawImageAsLogo
 * all follow that order.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadBitmapFromFile
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.loadImageWithBitmapPlaceholder
import com.brilatix.core.utils.extensions.loadImageWithPlaceholder
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.IxroTorBehavior
import ixrotor.CollapsingLayoutChangeListener
import kotlin.jvm.internal.Ref
import com.brilatix.utils.extensions.applyLogoLayout
import com.brilatix.utils.extensions.tintBitmap
import com.brilatix.views.TextDrawable

import java.util.Locale

/**
 * Theme provider whose every choice comes from the themeEntity it is built with; no state is kept
 * beyond it, so each call recomputes from the entity.
 */
class ThemeProviderAdminControlled(context: Context, private val themeEntity: ThemeEntity): ThemeProvider(context, themeEntity) {
    /**
     * Returns a pair of colour ints (white, black) only when there is no building logo, a building
     * name exists and the toolbar is not white; otherwise both are null.
     */
    override fun getImageSize(failSafe: Boolean) = if (!themeEntity.buildingLogo.isNullOrEmpty() || (themeEntity.buildingName.isNullOrEmpty() || isToolbarWhite())) {
        Pair(null, null)
    } else {
        Pair(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.black)
        )
    }

    /**
     * Hands processBitmap the logo image loaded from the CDN path, or a bitmap of the building
     * name, or null when the entity has neither.
     */
    override fun getLogoBitmap(processBitmap: (Bitmap?) -> Unit, failSafe: Boolean) {
        when {
            !themeEntity.buildingLogo.isNullOrEmpty() ->
                context.loadImageAsBitmap(
                    String.format("https://cdn.example/%s", themeEntity.buildingLogo),
                    {},
                    { bitmap -> processBitmap(bitmap) },
                    { processBitmap(null) }
                )

            // The text bitmap is tinted white on a coloured toolbar and black on a white one,
            // matching drawImageAsLogo.
            !themeEntity.buildingName.isNullOrEmpty() -> {
                val bitmap = TextDrawable(context, themeEntity.buildingName!!, false)
                    .toBitmap()

                processBitmap(
                    bitmap.tintBitmap(
                        ContextCompat.getColor(context, if (!isToolbarWhite()) R.color.white else R.color.black)
                    )
                )
            }
            else -> processBitmap(null)
        }
    }

    override fun getPlaceholderDrawable(): Drawable = createGradientDrawable(themeEntity.moduleStartColor, themeEntity.moduleEndColor)

    /**
     * Each call gets a new gradient from createGradientDrawable, so setting its corner radius here
     * never changes the placeholder drawable.
     */
    override fun getUtilityButtonIcon(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        val drawableMetric = when (utilityButtonsStyleName) {
            UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
            UtilityButtonStyle.GRID ->  R.dimen.module_grid_radius
            else ->  R.dimen.module_radius_v1
        }

        val moduleBackgroundColor = createGradientDrawable(themeEntity.moduleStartColor, themeEntity.moduleEndColor)
        moduleBackgroundColor.apply {
            cornerRadius = context.resources.getDimension(drawableMetric)
        }

        return moduleBackgroundColor
    }

    /**
     * White text is used only when both module colours are set and they do not make the toolbar
     * transparent; for example "#123456" and "#FFFFFF" give white, but "#ffffff" and "#FFFFFF"
     * count as transparent and fall through to moduleTextColor. Color.parseColor throws
     * IllegalArgumentException on a string it cannot read.
     */
    override fun getPrimaryColor() = if ((themeEntity.moduleStartColor.isNullOrBlank().not()) and themeEntity.moduleEndColor.isNullOrBlank().not() and isToolbarTransparent().not()) {
        Color.WHITE
    } else {
        val moduleHeaderColor = themeEntity.moduleTextColor
        if (moduleHeaderColor.isNullOrEmpty()) Color.BLACK else Color.parseColor(moduleHeaderColor)
    }

    override fun getSecondaryColor(): Int {
        val textColor = themeEntity.moduleTextColor
        // A circle button shape or a transparent toolbar forces black whatever moduleTextColor
        // says.
        return if (themeEntity.utilityButtonShape == UtilityButtonShapeEntity.Circle || isToolbarTransparent()) {
            Color.BLACK
        } else {
            if (textColor.isNullOrEmpty()) Color.BLACK else Color.parseColor(textColor)
        }
    }

    /**
     * Fixed answers for this provider, not read from the entity.
     */
    override fun isDarkTheme(): Boolean = true

    override fun hasCustomLogo() = true

    /**
     * True when each module colour is blank or "#ffffff" in any letter case, in any mix; for
     * example null and "#FFFFFF" is transparent, while "#fff" is not, because only the six-digit
     * form is compared.
     */
    override fun isToolbarTransparent() =
        (themeEntity.moduleStartColor.isNullOrBlank() && themeEntity.moduleEndColor.isNullOrBlank()) ||
                (themeEntity.moduleStartColor.isNullOrBlank() && themeEntity.moduleEndColor?.lowercase(Locale.ROOT) == "#ffffff") ||
                (themeEntity.moduleStartColor?.lowercase(Locale.ROOT) == "#ffffff" && themeEntity.moduleEndColor.isNullOrBlank()) ||
                (themeEntity.moduleStartColor?.lowercase(Locale.ROOT) == "#ffffff" && themeEntity.moduleEndColor?.lowercase(Locale.ROOT) == "#ffffff")

    override fun applyToolbarTheme(toolbar: Toolbar) {
        // LayerDrawable draws its layers in array order, so the hamburger icon is painted over the
        // round background.
        val customNavigationDrawable = LayerDrawable(
            arrayOf(
                ResourcesCompat.getDrawable(context.resources, com.brilatix.core.R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(context.resources, com.brilatix.core.R.drawable.ic_toolbar_hamburger, null)
            )
        )
        toolbar.navigationIcon = customNavigationDrawable
    }

    /**
     * The bitmap always comes from the fixed local file name, not from the backgroundImage value;
     * backgroundImage only decides whether that file is used.
     */
    override fun applyImageTheme(toolbarImage: ImageView, canApplyDoubleBitmap: Boolean) {
        val bitmapDrawable = context.loadBitmapFromFile(
            "default_app_background.png"
        )

        // Falls back to a gradient of the toolbar colours when either is set; with no image and no
        // toolbar colours the ImageView keeps whatever it already shows.
        if (themeEntity.backgroundImage.isNullOrEmpty().not() && bitmapDrawable != null) {
            toolbarImage.setImageBitmap(bitmapDrawable)
        } else if ((!themeEntity.toolbarStartColor.isNullOrBlank() || !themeEntity.toolbarEndColor.isNullOrBlank())) {
            toolbarImage.setImageDrawable(
                createGradientDrawable(themeEntity.toolbarStartColor, themeEntity.toolbarEndColor)
            )
        }

        if (themeEntity.backgroundImageDescription.isNullOrEmpty().not()) {
            toolbarImage.contentDescription = themeEntity.backgroundImageDescription
        }
    }

    override fun drawImageAsLogo(view: ImageView, viewSpace: Space, bitmap: Bitmap?, canApplyDoubleBitmap: Boolean) {
        // The casts throw if the views are not inside a CoordinatorLayout and a RelativeLayout;
        // behavior may be null, and then isCollapsed starts as null.
        val behavior = (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as IxroTorBehavior?
        val layoutParams = (viewSpace.layoutParams as RelativeLayout.LayoutParams)
        var isCollapsed = behavior?.collapsed

        when {
            // Each branch resizes viewSpace to the width reserved for that kind of logo before
            // drawing it.
            themeEntity.buildingLogo.isNullOrEmpty().not() -> {
                if (themeEntity.buildingLogoDescription.isNullOrEmpty().not()) {
                    view.contentDescription = themeEntity.buildingLogoDescription
                }

                layoutParams.width = context
                    .resources
                    .getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)

                viewSpace.apply {
                    // invalidate and requestLayout make the new width take effect in the next
                    // layout pass.
                    setLayoutParams(layoutParams)
                    invalidate()
                    requestLayout()
                }

                // While loading, the given bitmap is shown, or the medium progress drawable
                // rendered at its square size; on failure the image is cleared.
                view.loadImageWithBitmapPlaceholder(
                    String.format("https://cdn.example/%s", themeEntity.buildingLogo),
                    bitmap ?: ResourcesCompat.getDrawable(context.resources, R.drawable.loading_image_transparent_progress_medium, null)
                        ?.toBitmap(
                            width = context.resources.getDimensionPixelSize(R.dimen.loading_image_progress_medium_size),
                            height = context.resources.getDimensionPixelSize(R.dimen.loading_image_progress_medium_size)
                        ),
                    { responseBitmap: Bitmap ->
                        applyLogoLayout(
                            view,
                            responseBitmap.width,
                            responseBitmap.height,
                            false
                        )
                        view.setImageBitmap(responseBitmap)
                    },
                    { view.setImageBitmap(null) }
                )
                // Image logos set the flag to false and text logos set it to true; with no logo
                // the behavior's current value is passed on.
                isCollapsed = false
            }

            themeEntity.buildingName.isNullOrEmpty().not() -> {
                if (themeEntity.buildingLogoDescription.isNullOrEmpty().not()) {
                    view.contentDescription = themeEntity.buildingLogoDescription
                }

                // White text on a coloured toolbar, black on a white one.
                val textColor = ContextCompat.getColor(context, if (!isToolbarWhite()) R.color.white else R.color.black)
                layoutParams.width = context
                    .resources
                    .getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)

                viewSpace.apply {
                    setLayoutParams(layoutParams)
                    invalidate()
                    requestLayout()
                }

                val buildingNameDrawable = TextDrawable(context, themeEntity.buildingName!!, false)

                // The layout is sized from the drawable's intrinsic size before the drawable is
                // set.
                applyLogoLayout(
                    view,
                    buildingNameDrawable.intrinsicWidth,
                    buildingNameDrawable.intrinsicHeight,
                    true
                )

                view.setImageDrawable(buildingNameDrawable)

                // The colour filter tints the rendered text, so TextDrawable's own colour does not
                // matter.
                view.setColorFilter(textColor)
                isCollapsed = true
            }
            else -> view.setImageDrawable(null)
        }

        // Keeps the collapsing behavior in sync with the kind of logo that was drawn
        view.addOnLayoutChangeListener(
            CollapsingLayoutChangeListener(Ref.ObjectRef<Boolean?>().apply { element = isCollapsed }, behavior, 0)
        )
    }

    override fun setPortfolioLogoDrawable(view: ImageView) {
        when {
            // Does nothing unless showPortfolioLogo is exactly true and a portfolio logo path
            // exists; a null flag counts as false.
            themeEntity.showPortfolioLogo == true && themeEntity.portfolioLogo.isNullOrEmpty().not() -> {
                if (themeEntity.portfolioLogoDescription.isNullOrEmpty().not()) {
                    view.contentDescription = themeEntity.portfolioLogoDescription
                }

                view.loadImageWithPlaceholder(
                    String.format("https://cdn.example/%s", themeEntity.portfolioLogo),
                    R.drawable.loading_image_progress_medium,
                    { responseBitmap: Bitmap ->
                        val width = responseBitmap.width
                        // The height is scaled with the same ratio as the width; for a 1080 px
                        // wide screen the width is 257 px, and a 400x200 logo becomes 257x128
                        // after integer division.
                        val height = responseBitmap.height

                        // Logo takes a fixed fraction of the screen width, keeping its aspect ratio
                        val scaledWidth = (Resources.getSystem().displayMetrics.widthPixels / 4.2).toInt()

                        (view.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin = context.getStatusBarHeight()
                        // Assigning the params back makes the view apply the status-bar top margin
                        // set on the line above.
                        view.layoutParams = (view.layoutParams as CollapsingToolbarLayout.LayoutParams)
                        view.setImageBitmap(
                            Bitmap.createScaledBitmap(
                                responseBitmap,
                                scaledWidth,
                                (height * scaledWidth) / width,
                                true
                            )
                        )
                    },
                    { view.setImageBitmap(null) }
                )
            }
        }
    }

    /**
     * Both toolbar colours must be "#ffffff" in any letter case; a single white colour or "#fff"
     * does not count.
     */
    fun isToolbarWhite() =
        (themeEntity.toolbarStartColor?.lowercase(Locale.ROOT) == "#ffffff" && themeEntity.toolbarEndColor?.lowercase(Locale.ROOT) == "#ffffff")

    companion object {
        // A missing colour copies the other one, giving a flat fill, and two missing colours give
        // plain white; for example (null, "#FF0000") is solid red.
        fun createGradientDrawable(primaryColor: String?, secondaryColor: String?) = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            when {
                primaryColor.isNullOrEmpty() && secondaryColor.isNullOrEmpty() -> intArrayOf(Color.WHITE, Color.WHITE)
                primaryColor.isNullOrEmpty().not() && secondaryColor.isNullOrEmpty() ->
                    intArrayOf(Color.parseColor(primaryColor), Color.parseColor(primaryColor))
                primaryColor.isNullOrEmpty() && secondaryColor.isNullOrEmpty().not() ->
                    intArrayOf(Color.parseColor(secondaryColor), Color.parseColor(secondaryColor))
                else -> intArrayOf(Color.parseColor(primaryColor), Color.parseColor(secondaryColor))
            }
        ).apply {
            // Square corners by default; getUtilityButtonIcon sets its own radius on its copy.
            cornerRadius = 0f
        }
    }
}

/*
 * Supplies one fixed visual theme for the home screen, turning a ThemeEntity into mostly
 * white-on-black colors, drawables, logo bitmaps and header images. getLogoBitmap and
 * drawImageAsLogo share one choice of logo: a remote image when useLogoImage is true and logoImage
 * is set, otherwise a TextDrawable of logoText, and failing that of name. drawImageAsLogo also
 * resizes a spacer beside the logo, and after the next layout pass it writes a collapsed flag back
 * to the view's IxroTorBehavior. The background image and toolbar transparency decisions read
 * gradientStartColor and gradientEndColor, which createColorGradient parses into a diagonal
 * gradient.
 */
package com.brilatix.utils.themeprovider

import android.content.res.Resources
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.core.R as CoreR
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadBitmapFromFile
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.loadImageWithBitmapPlaceholder
import com.brilatix.core.utils.extensions.loadImageWithPlaceholder
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.IxroTorBehavior
import com.brilatix.utils.extensions.applyLogoLayout
import com.brilatix.utils.extensions.tintBitmap
import com.brilatix.views.TextDrawable
import java.util.Locale

/**
 * Wraps one ThemeEntity for its lifetime; overlayEnabled is read only in applyImageTheme, where
 * true keeps the dark tint layer off the background bitmap.
 */
class ThemeProviderFirst(
    context: Context,
    private val themeEntity: ThemeEntity,
    private val overlayEnabled: Boolean
) : ThemeProvider(context, themeEntity) {

    override fun getImageSize(large: Boolean): Pair<Int, Int> {
        return ContextCompat.getColor(
            context,
            R.color.white
        ) to ContextCompat.getColor(
            context,
            R.color.black
        )
    }

    override fun getLogoBitmap(
        onLoaded: (Bitmap?) -> Unit,
        large: Boolean
    ) {
        val logoColor = ContextCompat.getColor(
            context,
            R.color.white
        )
        // Branches are tried in order, so an image logo beats text and logoText beats name; when
        // useLogoImage is null none of the first three match and onLoaded receives null.
        when {
            themeEntity.useLogoImage == true && !themeEntity.logoImage.isNullOrEmpty() ->
                context.loadImageAsBitmap(
                    "https://images.example/%s".format(themeEntity.logoImage),
                    {
                    },
                    { bitmap ->
                        onLoaded(
                            if (hasCustomLogo()) {
                                // Tinting to white happens only when hasCustomLogo is true;
                                // otherwise the downloaded bitmap keeps its own colors.
                                bitmap.tintBitmap(logoColor)
                            } else {
                                bitmap
                            }
                        )
                    },
                    {
                        // A failed download still reaches onLoaded, with null, so the caller
                        // learns the logo is unavailable.
                        onLoaded(null)
                    }
                )
            // The text is rendered to a bitmap at the drawable's intrinsic size and tinted right
            // here, so this branch calls onLoaded synchronously rather than after a download.
            themeEntity.useLogoImage == false && !themeEntity.logoText.isNullOrEmpty() ->
                onLoaded(
                    TextDrawable(context, themeEntity.logoText!!, false).toBitmap().tintBitmap(
                        logoColor
                    )
                )
            themeEntity.useLogoImage == false && !themeEntity.name.isNullOrEmpty() ->
                onLoaded(
                    TextDrawable(context, themeEntity.name!!, false).toBitmap().tintBitmap(
                        logoColor
                    )
                )
            else -> onLoaded(null)
        }
    }

    /**
     * Both gradient stops are the same color, so the result is a flat white fill.
     */
    override fun getPlaceholderDrawable(): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white)
            )
        )

    override fun getUtilityButtonIcon(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        // Only the corner radius depends on the style; CIRCLE and GRID have their own dimens and
        // every other style uses module_radius_v1.
        val utilityButtonRadiusDp =
            when (utilityButtonsStyleName) {
                UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
                UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
                else -> R.dimen.module_radius_v1
            }
        val utilityButtonSolidColor =
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.white)
                )
            )
        // getDimension returns the dimen in pixels as a float, the unit cornerRadius expects.
        utilityButtonSolidColor.cornerRadius = context.resources.getDimension(utilityButtonRadiusDp)
        return utilityButtonSolidColor
    }

    override fun getPrimaryColor() = ContextCompat.getColor(context, R.color.black)

    override fun getSecondaryColor() = getPrimaryColor()

    override fun isDarkTheme() = true

    override fun hasCustomLogo(): Boolean {
        // Any name other than this exact literal, null included, counts as a custom logo, which
        // turns on white tinting in getLogoBitmap and setPortfolioLogoDrawable.
        return themeEntity.name != "INDUSTRYCITY"
    }

    override fun isToolbarTransparent(): Boolean {
        // Transparent only when both gradient colors are blank, or both equal #ffffff ignoring
        // case. Example: "#FFFFFF" and "#ffffff" gives true; "#FFFFFF" with a null end gives
        // false, because null is not equal to "#ffffff".
        return !(
                (!themeEntity.gradientStartColor.isNullOrBlank() ||
                        !themeEntity.gradientEndColor.isNullOrBlank()
                        ) &&
                        (themeEntity.gradientStartColor?.lowercase(Locale.ROOT) != "#ffffff" ||
                                themeEntity.gradientEndColor?.lowercase(Locale.ROOT) != "#ffffff")
                )
    }

    override fun applyToolbarTheme(toolbar: Toolbar) {
        // Layers draw in array order, so the hamburger icon sits on top of the background shape.
        toolbar.navigationIcon = LayerDrawable(
            arrayOf(
                ResourcesCompat.getDrawable(
                    context.resources,
                    CoreR.drawable.bg_toolbar_icon,
                    null
                ),
                ResourcesCompat.getDrawable(
                    context.resources,
                    CoreR.drawable.ic_toolbar_hamburger,
                    null
                )
            )
        )
    }

    override fun applyImageTheme(
        view: ImageView,
        animate: Boolean
    ) {
        // With the background flag set, the bundled file wins and a gradient is only the fallback
        // when the file cannot be loaded and a start color exists; otherwise the view is left
        // unchanged.
        if (themeEntity.useBackgroundImage == true) {
            val bitmap = context.loadBitmapFromFile("default_app_background.png")
            if (bitmap != null) {
                // The dark tint layer is stacked over the bitmap only when the overlay is off and
                // neither gradient color is set; in every other case the bitmap is shown untinted.
                if (!overlayEnabled && themeEntity.gradientStartColor.isNullOrBlank() && themeEntity.gradientEndColor.isNullOrBlank()) {
                    val imageTintLayer =
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.header_background_image_alpha
                            )
                        )
                    imageTintLayer.setBounds(0, 0, bitmap.width, bitmap.height)

                    view.setImageDrawable(
                        LayerDrawable(
                            arrayOf(
                                BitmapDrawable(
                                    context.resources,
                                    bitmap
                                ),
                                imageTintLayer
                            )
                        )
                    )
                } else {
                    view.setImageBitmap(bitmap)
                }
            } else if (!themeEntity.gradientStartColor.isNullOrBlank()) {
                view.setImageDrawable(createColorGradient())
            }
        } else {
            // Without the background flag the order reverses: a start color gives a gradient
            // first, and only then is the bundled file tried.
            if (!themeEntity.gradientStartColor.isNullOrBlank()) {
                view.setImageDrawable(createColorGradient())
            } else {
                context.loadBitmapFromFile("default_app_background.png")?.apply {
                    view.setImageBitmap(this)
                }
            }
        }
    }

    override fun drawImageAsLogo(
        view: ImageView,
        viewSpace: Space,
        bitmap: Bitmap?,
        animate: Boolean
    ) {
        val logoColor = ContextCompat.getColor(
            context,
            R.color.white
        )
        // Preconditions: view must sit in a CoordinatorLayout and viewSpace in a RelativeLayout,
        // or these casts throw; a behavior of another type also throws, while no behavior gives
        // null.
        val collapsingBehavior =
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as IxroTorBehavior?

        val layoutParams =
            (viewSpace.layoutParams as RelativeLayout.LayoutParams)
        // Starts from the behavior's current collapsed state, so a branch that does not assign it
        // leaves the state as it is.
        var shouldReset = collapsingBehavior?.collapsed

        when {
            themeEntity.useLogoImage == true && !themeEntity.logoImage.isNullOrEmpty() -> {
                // The spacer is widened to the image-logo width before loading, so the toolbar
                // layout changes even while the image is still downloading.
                layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
                viewSpace.layoutParams = layoutParams
                viewSpace.invalidate()
                viewSpace.requestLayout()

                // With no bitmap from a previous load, a progress placeholder is shown; otherwise
                // the earlier bitmap stays visible until the new one arrives.
                if (bitmap == null) {
                    view.loadImageWithPlaceholder(
                        "https://images.example/%s".format(themeEntity.logoImage),
                        R.drawable.loading_image_transparent_progress_medium,
                            {
                                // The view is sized from the loaded bitmap's own width and height
                                // before the bitmap is set.
                                applyLogoLayout(
                                    view,
                                    it.width,
                                    it.height,
                                    false
                                )
                                view.setImageBitmap(it)
                            },
                            {
                                // A failed load clears the view instead of leaving the placeholder
                                // showing.
                                view.setImageBitmap(null)
                            }
                    )
                } else {
                    view.loadImageWithBitmapPlaceholder(
                        "https://images.example/%s".format(themeEntity.logoImage),
                        bitmap,
                            {
                                applyLogoLayout(
                                    view,
                                    it.width,
                                    it.height,
                                    false
                                )
                                view.setImageBitmap(it)
                            },
                            {
                                view.setImageBitmap(null)
                            }
                    )

                }
                // An image logo always hands collapsed = false to the behavior after layout.
                shouldReset = false
            }
            themeEntity.useLogoImage == false && !themeEntity.logoText.isNullOrEmpty() -> {
                // drawTextLogo always returns true, so text logos hand collapsed = true to the
                // behavior.
                shouldReset =
                    drawTextLogo(
                        themeEntity.logoText!!,
                        view,
                        layoutParams,
                        viewSpace,
                        logoColor
                    )
            }
            themeEntity.useLogoImage == false && !themeEntity.name.isNullOrEmpty() -> {
                shouldReset =
                    drawTextLogo(
                        themeEntity.name!!,
                        view,
                        layoutParams,
                        viewSpace,
                        logoColor
                    )
            }
            else -> {
                // With no logo the view is cleared and shouldReset keeps the behavior's own value,
                // so the write-back below leaves it as it was.
                view.setImageDrawable(null)
            }
        }

        // Hands the chosen collapsed state back to the behavior once the logo is laid out
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first makes this a one-shot listener, so later layout passes do
                // not keep overwriting the behavior's state.
                view.removeOnLayoutChangeListener(this)
                // Null means there is no behavior to update, so nothing is written.
                shouldReset?.let { collapsingBehavior?.collapsed = it }
            }
        })
    }

    override fun setPortfolioLogoDrawable(view: ImageView) {
        // Nothing is changed unless the flag is true and a logo name is present, so an earlier
        // image stays in the view.
        if (themeEntity.showPortfolioLogo == true && !themeEntity.portfolioLogo.isNullOrEmpty()) {
            view.loadImageWithPlaceholder(
                "https://images.example/%s".format(themeEntity.portfolioLogo!!),
                R.drawable.loading_image_progress_medium,
                {
                    val width = it.width
                    val height = it.height
                    // Scales the logo to a fixed fraction of the screen width
                    // and offsets it under the status bar
                    val newWidth = (Resources.getSystem().displayMetrics.widthPixels / 4.2).toInt()
                    // The view must be a direct child of a CollapsingToolbarLayout, or this cast
                    // throws.
                    val toolbarLp = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                    toolbarLp.topMargin = context.getStatusBarHeight()
                    view.layoutParams = toolbarLp
                    // Height keeps the aspect ratio using integer math, multiplying before
                    // dividing: a 400 by 200 bitmap at width 257 gives 200 * 257 / 400 = 128.
                    view.setImageBitmap(it.scale(newWidth, height * newWidth / width))

                    if (hasCustomLogo()) {
                        // Same tint rule as getLogoBitmap, applied here as a color filter on the
                        // view instead of to the bitmap.
                        view.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                },
                {
                    view.setImageBitmap(null)
                }
            )
        }
    }

    /**
     * Used by drawImageAsLogo for both text branches: widens the spacer to the text-logo width,
     * sizes the view to the rendered text, shows it in logoColor and returns the collapsed value
     * the caller writes back.
     */
    fun drawTextLogo(
        textToDraw: String,
        view: ImageView,
        layoutParams: RelativeLayout.LayoutParams,
        viewSpace: Space,
        @ColorInt logoColor: Int
    ): Boolean {
        layoutParams.width =
            context.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
        viewSpace.layoutParams = layoutParams
        viewSpace.invalidate()
        viewSpace.requestLayout()
        val textDrawable = TextDrawable(context, textToDraw, false)
        // The view is sized from the text drawable's intrinsic size, which depends only on the
        // string, so no loading is involved.
        applyLogoLayout(
            view,
            textDrawable.intrinsicWidth,
            textDrawable.intrinsicHeight,
            true
        )
        view.setImageDrawable(textDrawable)
        // The color filter recolors the whole drawable, so the logo appears in logoColor whatever
        // color TextDrawable draws in.
        view.setColorFilter(logoColor)

        // The result is always true; drawImageAsLogo stores it as the collapsed state to apply
        // after layout.
        return true
    }

    /**
     * Both callers reach this only when gradientStartColor is non-blank. Example: start "#FF0000"
     * and end "#0000FF" give red fading to blue from top-left to bottom-right.
     */
    private fun createColorGradient(): GradientDrawable {
        var gradientDrawable: GradientDrawable? = null
        var radius = 0f

        when {
            themeEntity.gradientStartColor.isNullOrEmpty() && themeEntity.gradientEndColor.isNullOrEmpty() -> {
                gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.WHITE, Color.WHITE)
                )
                radius = 0f
            }
            // With only a start color, both stops use it, giving a solid fill.
            themeEntity.gradientEndColor.isNullOrEmpty() -> {
                gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor(themeEntity.gradientStartColor!!),
                        Color.parseColor(themeEntity.gradientStartColor!!)
                    )
                )
                radius = 0f
            }
            else -> {
                gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        Color.parseColor(themeEntity.gradientStartColor!!),
                        Color.parseColor(themeEntity.gradientEndColor!!)
                    )
                )
                radius = 0f
            }
        }
        gradientDrawable.cornerRadius = radius
        return gradientDrawable
    }
}

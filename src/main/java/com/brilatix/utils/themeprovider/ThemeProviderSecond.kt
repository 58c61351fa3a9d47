/*
 * Builds a theme from one ThemeEntity by overriding the ThemeProvider hooks for colors,
 * placeholders, toolbar and logo. Logos come from one of three sources, checked in this order: a
 * remote image when useLogoImage is true, then logoText, then fallbackText, and otherwise nothing.
 * getLogoBitmap hands the chosen logo to a callback. drawImageAsLogo puts it into an ImageView,
 * resizes a neighbouring Space, and then sets the view's IxroTorBehavior collapsed flag after the
 * next layout pass. Placeholders and utility button icons both come from createGradientDrawable,
 * which turns the entity's gradient colors into a top-left to bottom-right gradient.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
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
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.core.R as CoreR
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.loadImageWithBitmapPlaceholder
import com.brilatix.core.utils.extensions.loadImageWithPlaceholder
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.IxroTorBehavior
import com.brilatix.utils.extensions.applyLogoLayout
import com.brilatix.utils.extensions.tintBitmap
import com.brilatix.views.TextDrawable

class ThemeProviderSecond(context: Context, private val themeEntity: ThemeEntity) : ThemeProvider(context, themeEntity) {

    /**
     * Kept so that the image-loading callbacks and helpers below resolve resources against the
     * Context given to the constructor.
     */
    private val themeContext = context

    override fun getImageSize(bottomAligned: Boolean): Pair<Int?, Int?> {
        // No fixed size is given for either dimension, whatever the value of bottomAligned.
        return Pair(null, null)
    }

    override fun getLogoBitmap(function: (Bitmap?) -> Unit, bottomAligned: Boolean) {
        // Every logo is tinted with the black color resource, not with the entity's textColor.
        val themeColor = ContextCompat.getColor(themeContext, R.color.black)

        // The image result arrives through the loadImageAsBitmap callbacks: success passes the
        // tinted bitmap and failure passes null. The text branches call function at once. A null
        // useLogoImage matches none of the branches and yields null.
        if (themeEntity.useLogoImage == true && themeEntity.logoImage != null && themeEntity.logoImage!!.isNotEmpty()) {
            themeContext.loadImageAsBitmap("https://images.example/%s".format(themeEntity.logoImage),
                {}, { bitmap -> function(bitmap.tintBitmap(themeColor)) }, { function(null) })
        } else if (themeEntity.useLogoImage == false && themeEntity.logoText != null && themeEntity.logoText!!.isNotEmpty()) {
            // logoText is drawn by TextDrawable, turned into a bitmap with toBitmap and then
            // tinted.
            function(TextDrawable(themeContext, themeEntity.logoText!!, bottomAligned).toBitmap().tintBitmap(themeColor))
        } else if (themeEntity.useLogoImage == false && themeEntity.fallbackText != null && themeEntity.fallbackText!!.isNotEmpty()) {
            // Reached only when logoText is null or empty.
            function(TextDrawable(themeContext, themeEntity.fallbackText!!, bottomAligned).toBitmap().tintBitmap(themeColor))
        } else {
            function(null)
        }
    }

    override fun getPlaceholderDrawable(): Drawable {
        return createGradientDrawable()
    }

    override fun getUtilityButtonIcon(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
        // Any style other than CIRCLE or GRID falls back to module_radius_v1.
        val moduleCircleRadius = when (utilityButtonsStyleName) {
            UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
            UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
            else -> R.dimen.module_radius_v1
        }

        val gradientDrawable = createGradientDrawable()
        // Replaces the zero radius set by createGradientDrawable, so the icon keeps the
        // placeholder's gradient but gets rounded corners.
        gradientDrawable.cornerRadius = themeContext.resources.getDimension(moduleCircleRadius)
        return gradientDrawable
    }

    override fun getPrimaryColor(): Int {
        // A non-null textColor must be a string Color.parseColor accepts, such as "#RRGGBB";
        // anything else throws IllegalArgumentException.
        return if (themeEntity.textColor != null) Color.parseColor(themeEntity.textColor) else Color.BLACK
    }

    override fun getSecondaryColor(): Int {
        return getPrimaryColor()
    }

    override fun isDarkTheme(): Boolean {
        return false
    }

    override fun hasCustomLogo(): Boolean {
        return true
    }

    override fun isToolbarTransparent(): Boolean {
        if ((themeEntity.gradientStartColor.isNullOrBlank() && themeEntity.gradientEndColor.isNullOrBlank())) {
            return true
        }

        var isToolbarTransparent = false
        // Only "#ffffff" on both ends, ignoring case, counts as transparent. "#fff" does not
        // match, and neither does a white start with a missing end: end?.lowercase() is null, so
        // the method returns false.
        if (themeEntity.gradientStartColor?.lowercase() == "#ffffff" && themeEntity.gradientEndColor?.lowercase() == "#ffffff") {
            isToolbarTransparent = true
        }
        return isToolbarTransparent
    }

    override fun applyToolbarTheme(toolbar: Toolbar) {
        // The hamburger drawable is wrapped in a LayerDrawable with a single layer.
        toolbar.navigationIcon =
            LayerDrawable(arrayOf(
                ResourcesCompat.getDrawable(themeContext.resources, CoreR.drawable.ic_toolbar_hamburger, null)
            ))
    }

    override fun applyImageTheme(view: ImageView, bottomAligned: Boolean) {
        // The image is replaced by a solid drawable of the white color resource.
        val drawable = ColorDrawable(ContextCompat.getColor(themeContext, R.color.white))
        view.setImageDrawable(drawable)
    }

    override fun drawImageAsLogo(view: ImageView, viewSpace: Space, bitmap: Bitmap?, bottomAligned: Boolean) {
        val themeColor = ContextCompat.getColor(themeContext, R.color.black)
        // These casts require the view to sit in a CoordinatorLayout and viewSpace in a
        // RelativeLayout; any other parent throws ClassCastException. If the behavior is null, the
        // collapsed state is never written.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        val ixroTorBehavior = layoutParams.behavior as IxroTorBehavior?
        val spaceLayoutParams = viewSpace.layoutParams as RelativeLayout.LayoutParams

        // Starts from the behavior's current value, so the empty-logo branch writes the same state
        // back, or null when there is no behavior.
        var doShowCollapsingLayout: Boolean? = ixroTorBehavior?.collapsed

        when {
            themeEntity.useLogoImage == true && themeEntity.logoImage != null && themeEntity.logoImage!!.isNotEmpty() -> {
                // An image logo reserves the building logo width in the Space, while text logos
                // use the text width set in drawTextLogo.
                spaceLayoutParams.width = themeContext.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
                viewSpace.layoutParams = spaceLayoutParams
                viewSpace.invalidate()
                viewSpace.requestLayout()

                // With no bitmap, a progress drawable shows while the image loads; otherwise the
                // given bitmap serves as the placeholder. In both cases success sizes the view
                // through applyLogoLayout with false, and failure clears the image.
                if (bitmap == null) {
                    view.loadImageWithPlaceholder("https://images.example/%s".format(themeEntity.logoImage),
                        R.drawable.loading_image_transparent_progress_medium,
                        { bitmapPlaceholder ->
                            applyLogoLayout(view, bitmapPlaceholder.width, bitmapPlaceholder.height, false)
                            view.setImageBitmap(bitmapPlaceholder)
                        }, { view.setImageBitmap(null) })
                } else {
                    view.loadImageWithBitmapPlaceholder("https://images.example/%s".format(themeEntity.logoImage), bitmap,
                        { loadedBitmap ->
                            applyLogoLayout(view, loadedBitmap.width, loadedBitmap.height, false)
                            view.setImageBitmap(loadedBitmap)
                        }, { view.setImageBitmap(null) })
                }
                // An image logo forces the expanded state, while both text branches force
                // collapsed to true.
                doShowCollapsingLayout = false
            }
            themeEntity.useLogoImage == false && themeEntity.logoText != null && themeEntity.logoText!!.isNotEmpty() -> {
                drawTextLogo(themeEntity.logoText!!, view, spaceLayoutParams, viewSpace, themeColor, bottomAligned)
                doShowCollapsingLayout = true
            }
            themeEntity.useLogoImage == false && themeEntity.fallbackText != null && themeEntity.fallbackText!!.isNotEmpty() -> {
                drawTextLogo(themeEntity.fallbackText!!, view, spaceLayoutParams, viewSpace, themeColor, bottomAligned)
                doShowCollapsingLayout = true
            }
            else -> view.setImageDrawable(null)
        }
        // Re-applies the collapsing state once the logo view has been laid out
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing the listener first makes it run for a single layout change; each call
                // of drawImageAsLogo adds its own listener.
                view.removeOnLayoutChangeListener(this)
                // When doShowCollapsingLayout is null, the behavior is left as it was.
                doShowCollapsingLayout?.let { ixroTorBehavior?.collapsed = it }
            }
        })
    }

    override fun setPortfolioLogoDrawable(view: ImageView) {
        val topBarLogo = themeEntity.portfolioLogo
        when {
            // If showPortfolioLogo is not true or portfolioLogo is null or empty, nothing happens
            // and the view keeps its current image.
            themeEntity.showPortfolioLogo == true && !topBarLogo.isNullOrEmpty() -> {
                view.loadImageWithPlaceholder("https://images.example/%s".format(topBarLogo),
                    R.drawable.loading_image_progress_medium,
                    { bitmap ->
                        val width = bitmap.width
                        val height = bitmap.height
                        // The target width is a fraction of the screen width: a screen 1080 px
                        // wide gives (1080 / 4.2).toInt() = 257.
                        val newWidth = (Resources.getSystem().displayMetrics.widthPixels / 4.2).toInt()
                        // Integer math keeps the aspect ratio. A 600x200 bitmap scaled to a width
                        // of 257 gets 200 * 257 / 600 = 85, truncated from 85.67.
                        val newHeight = height * newWidth / width
                        // Requires a CollapsingToolbarLayout parent; the top margin moves the logo
                        // below the status bar.
                        val layoutParams = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                        layoutParams.topMargin = themeContext.getStatusBarHeight()
                        view.layoutParams = layoutParams
                        view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true))
                    }, { view.setImageBitmap(null) })
            }
        }
    }

    fun drawTextLogo(text: String, view: ImageView, spaceLayoutParams: RelativeLayout.LayoutParams,
                     spaceView: Space, @ColorInt themeColor: Int, bottomAligned: Boolean) {
        // The Space takes the text width, and invalidate plus requestLayout make the new width
        // take effect.
        spaceLayoutParams.width = themeContext.resources.getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
        spaceView.layoutParams = spaceLayoutParams
        spaceView.invalidate()
        spaceView.requestLayout()

        val textDrawable = TextDrawable(themeContext, text, bottomAligned)
        // Passes true to applyLogoLayout, while the image branches pass false.
        applyLogoLayout(view, textDrawable.intrinsicWidth, textDrawable.intrinsicHeight, true)
        view.setImageDrawable(textDrawable)
        // The color filter tints the TextDrawable with themeColor, which is black when called from
        // drawImageAsLogo.
        view.setColorFilter(themeColor)
    }

    fun createGradientDrawable(): GradientDrawable {
        // A missing end copies the other end, giving a solid fill, and when both are missing the
        // fill is solid white. For example, start "#ff0000" with a null end gives red to red. A
        // non-empty color that Color.parseColor rejects throws.
        val gradientDrawable: GradientDrawable = when {
            themeEntity.gradientStartColor.isNullOrEmpty() && themeEntity.gradientEndColor.isNullOrEmpty() -> {
                GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.WHITE, Color.WHITE)
                )
            }
            themeEntity.gradientEndColor.isNullOrEmpty() -> GradientDrawable(GradientDrawable.Orientation.TL_BR,
                intArrayOf(Color.parseColor(themeEntity.gradientStartColor), Color.parseColor(themeEntity.gradientStartColor))
            )
            themeEntity.gradientStartColor.isNullOrEmpty() -> GradientDrawable(GradientDrawable.Orientation.TL_BR,
                intArrayOf(Color.parseColor(themeEntity.gradientEndColor), Color.parseColor(themeEntity.gradientEndColor))
            )
            else -> {
                GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor(themeEntity.gradientStartColor), Color.parseColor(themeEntity.gradientEndColor))
                )
            }
        }
        // A radius of zero gives square corners; getUtilityButtonIcon sets its own radius
        // afterwards.
        gradientDrawable.cornerRadius = 0f
        return gradientDrawable
    }

}

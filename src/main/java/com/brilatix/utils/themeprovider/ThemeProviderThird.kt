/*
 * Supplies one theme's colours, drawables and logo for the home screen from the fields of a
 * ThemeEntity, overriding the hooks of ThemeProvider. Theme colours come from hex strings in the
 * entity, and the gradient and logo choices follow from which of its optional fields are filled.
 * Logos come as an image fetched by name from an image host, or as TextDrawable text tinted white
 * or black by the light flag. drawImageAsLogo also sizes a Space beside the logo and, once the
 * next layout has run, writes the resulting collapsed flag into the view's IxroTorBehavior.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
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
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadBitmapFromFile
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.loadImageWithBitmapPlaceholder
import com.brilatix.core.utils.extensions.loadImageWithPlaceholder
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle
import com.brilatix.modules.home.view.IxroTorBehavior
import com.brilatix.utils.extensions.applyLogoLayout
import com.brilatix.utils.extensions.tintBitmap
import com.brilatix.views.TextDrawable

class ThemeProviderThird(
	context: Context,
	private val themeEntity: ThemeEntity
) : ThemeProvider(context, themeEntity) {

    /**
     * Despite the name, this returns colours: white and black when light is true, two nulls
     * otherwise.
     */
    override fun getImageSize(light: Boolean): Pair<Int?, Int?> =
		if (light) Pair(
			ContextCompat.getColor(context, R.color.white),
			ContextCompat.getColor(context, R.color.black)
		) else Pair(null, null)

	/**
	 * Calls back once per path: with a fetched image, a tinted text bitmap, or null when the fetch
	 * fails or no usable logo field is set.
	 */
	override fun getLogoBitmap(callback: (Bitmap?) -> Unit, light: Boolean) {
		val tintColor = ContextCompat.getColor(context, if (light) R.color.white else R.color.black)
		val logoImageUrl = themeEntity.logoImage
		// An image logo needs the flag to be exactly true; a null flag falls through to the final
		// null callback.
		if (themeEntity.useImageLogo == true &&
			!logoImageUrl.isNullOrEmpty()
		) {
			// The logo name is joined to a fixed host prefix. hasCustomLogo() is false whenever
			// useImageLogo is true, which always holds here, so resolveBranch gets false.
			context.loadImageAsBitmap(
				"https://images.example/%s".format(logoImageUrl),
				{ },
				{ bitmap: Bitmap ->
					callback.invoke(
						resolveBranch(
							{ bitmap.tintBitmap(
								tintColor
							) },
							{ bitmap },
							hasCustomLogo()
						)
					)
				},
				{ callback.invoke(null) }
			)
		} else if (themeEntity.useImageLogo == false &&
			!themeEntity.logoText.isNullOrEmpty()) {
			// Logo text wins over fallbackText when both are set; either is drawn, then tinted
			// with the same colour as the image path.
			callback.invoke(
				TextDrawable(
					context, themeEntity.logoText.orEmpty(), false
				).toBitmap().tintBitmap(tintColor)
			)
		} else if (themeEntity.useImageLogo == false &&
			!themeEntity.fallbackText.isNullOrEmpty()
		) {
			callback.invoke(
				TextDrawable(
					context, themeEntity.fallbackText.orEmpty(), false
				).toBitmap().tintBitmap(tintColor)
			)
		} else {
			callback.invoke(null)
		}
	}

	override fun getPlaceholderDrawable(): Drawable = createBackgroundGradient()

	/**
	 * createBackgroundGradient builds a new drawable on each call, so setting its radius here
	 * leaves other users of the gradient untouched.
	 */
	override fun getUtilityButtonIcon(utilityButtonsStyleName: UtilityButtonStyle): Drawable {
		val radius = when (utilityButtonsStyleName) {
			UtilityButtonStyle.CIRCLE -> R.dimen.module_circle_radius
			UtilityButtonStyle.GRID -> R.dimen.module_grid_radius
			else -> R.dimen.module_radius_v1
		}

		return createBackgroundGradient().apply {
			this.cornerRadius = context.resources.getDimension(radius)
		}
	}

	/**
	 * A null primaryColor gives black. A string that Color.parseColor cannot read throws instead.
	 */
	override fun getPrimaryColor() = themeEntity.primaryColor?.let {
            Color.parseColor(it)
        } ?: Color.BLACK

	override fun getSecondaryColor() = getPrimaryColor()

	override fun isDarkTheme(): Boolean = true

	// True only for a text logo: no image logo in use and some logo text to draw
	override fun hasCustomLogo() = themeEntity.useImageLogo != true &&
		themeEntity.logoImage.isNullOrEmpty() &&
		(themeEntity.logoText.isNullOrEmpty().not() ||
			themeEntity.fallbackText.isNullOrEmpty().not())

	/**
	 * True when both gradient colours are null or blank, or both are white written as "#ffffff" in
	 * any case. For example, "#FFFFFF" with "#ffffff" gives true, but "#FFFFFF" with null gives
	 * false.
	 */
	override fun isToolbarTransparent(): Boolean =
		(
			themeEntity.gradientStartColor.isNullOrBlank() &&
				themeEntity.gradientEndColor.isNullOrBlank()
			) ||
			(
				themeEntity.gradientStartColor?.lowercase() == "#ffffff" &&
					themeEntity.gradientEndColor?.lowercase() == "#ffffff"
				)

	override fun applyToolbarTheme(toolbar: Toolbar) {
		// LayerDrawable draws its layers in array order, so the round background sits under the
		// hamburger icon.
		toolbar.navigationIcon = LayerDrawable(
			arrayOf(
				ResourcesCompat.getDrawable(
					context.resources, com.brilatix.core.R.drawable.bg_toolbar_icon, null
				),
				ResourcesCompat.getDrawable(
					context.resources, com.brilatix.core.R.drawable.ic_toolbar_hamburger, null
				)
			)
		)

	}

	override fun applyImageTheme(view: ImageView, light: Boolean) {
        // If the file cannot be loaded, the view is left as it was.
        val bitmap = context.loadBitmapFromFile("default_app_background.png")
        if (bitmap != null) {
            val layerList = mutableListOf<Drawable>()
            val drawable = BitmapDrawable(context.resources, bitmap)

            layerList.add(drawable)

            // A fade from transparent at the top to white at the bottom is stacked over the
            // picture, sized to the bitmap.
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, Color.WHITE)
            ).apply {
                setBounds(0, 0, bitmap.width, bitmap.height)
            }.also {
                layerList.add(it)
            }
            view.setImageDrawable(LayerDrawable(layerList.toTypedArray()))
        }
    }

	override fun drawImageAsLogo(
		view: ImageView,
		viewSpace: Space,
		bitmap: Bitmap?,
		light: Boolean
	) {
		val tintColor = ContextCompat.getColor(context, if (light) R.color.white else R.color.black)
		val params = view.layoutParams as CoordinatorLayout.LayoutParams
		val behavior = params.behavior as IxroTorBehavior?
		var collapsed: Boolean? = behavior?.collapsed
		val paramsSpaceView = viewSpace.layoutParams as RelativeLayout.LayoutParams
		val logoImageUrl: String = themeEntity.logoImage.orEmpty()
		val logoImageText: String = themeEntity.logoText.orEmpty()
		val logoFallbackText: String = themeEntity.fallbackText.orEmpty()
		if (themeEntity.useImageLogo == true &&
			logoImageUrl.isNotEmpty()
		) {
			// The Space is widened to the image-logo width before the image arrives, so the
			// toolbar layout does not wait on the network.
			paramsSpaceView.width = context.resources
				.getDimensionPixelSize(R.dimen.home_toolbar_building_logo_width)
			viewSpace.layoutParams = paramsSpaceView
			viewSpace.invalidate()
			viewSpace.requestLayout()
			// When a bitmap was already produced, for instance by getLogoBitmap, it is shown as
			// the placeholder; otherwise a transparent progress drawable is used.
			bitmap?.let {
				view.loadImageWithBitmapPlaceholder(
					"https://images.example/%s".format(logoImageUrl),
					it,
					{ bmp: Bitmap ->
						applyLogoLayout(view, bmp.width, bmp.height, false)
						view.setImageBitmap(bmp)
					},
					{ view.setImageBitmap(null) },
				)
			} ?: view.loadImageWithPlaceholder(
				"https://images.example/%s".format(logoImageUrl),
				com.brilatix.R.drawable.loading_image_transparent_progress_medium,
				{ bmp ->
					applyLogoLayout(view, bmp.width, bmp.height, false)
					view.setImageBitmap(bmp)
				},
				{ view.setImageBitmap(null) }
			)
			collapsed = false
		} else if (themeEntity.useImageLogo == false) {
			if (logoImageText.isNotEmpty()) {
				collapsed = drawTextLogo(
					logoImageText,
					view,
					paramsSpaceView,
					viewSpace,
					tintColor
				)
			} else if (logoFallbackText.isNotEmpty()) {
				collapsed = drawTextLogo(
					logoFallbackText,
					view,
					paramsSpaceView,
					viewSpace,
					tintColor
				)
			} else {
				view.setImageDrawable(null)
			}
		} else {
			view.setImageDrawable(null)
		}
		// Applied once, at the next layout, so a redraw of the logo does not pile up listeners.
		// Nothing happens when the behavior is null.
		view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
			override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
				view.removeOnLayoutChangeListener(this)
				collapsed?.let { behavior?.collapsed = it }
			}
		})
	}

	/**
	 * Uses the narrower text width for the Space and shows the text as a tinted drawable. It
	 * always returns true, which drawImageAsLogo stores as collapsed.
	 */
	private fun drawTextLogo(text: String, view: ImageView, paramsSpaceView: RelativeLayout.LayoutParams, viewSpace: Space, @ColorInt tintColor: Int): Boolean {
		paramsSpaceView.width = context.resources
			.getDimensionPixelSize(R.dimen.home_toolbar_building_text_width)
		viewSpace.layoutParams = paramsSpaceView
		viewSpace.invalidate()
		viewSpace.requestLayout()
		TextDrawable(
			context,
			text,
			false
		).apply {
			// The qualified receiver calls the provider's applyLogoLayout, passing the
			// TextDrawable's intrinsic size and true.
			this@ThemeProviderThird.applyLogoLayout(
				view,
				intrinsicWidth,
				intrinsicHeight,
				true
			)
			view.setImageDrawable(this)
			// Tinting goes through the view's colour filter, not through the bitmap as in
			// getLogoBitmap.
			view.setColorFilter(tintColor)
		}

		return true
	}

	override fun setPortfolioLogoDrawable(view: ImageView) {
        // Does nothing unless the portfolio flag is exactly true and a logo name is present.
        if (themeEntity.usePortfolioLogo == true && themeEntity.portfolioLogo.isNullOrEmpty()
                .not()
        ) {
            view.loadImageWithPlaceholder(
                "https://images.example/%s".format(themeEntity.portfolioLogo),
                com.brilatix.R.drawable.loading_image_progress_medium,
                { bitmap ->
                    val height = bitmap.height
                    val width = bitmap.width

                    // The target width is a quarter of the screen width divided a little further,
                    // and the height keeps the aspect ratio with integer division. For example, a
                    // 1080 px screen gives 1080 / 4.2 = 257, and a 400x200 bitmap then scales to
                    // 257x128.
                    val reqWidth: Int =
                        (Resources.getSystem().displayMetrics.widthPixels / 4.2).toInt()
                    val reqHeight = reqWidth * height / width

                    val params = view.layoutParams as CollapsingToolbarLayout.LayoutParams
                    // Pushes the logo below the status bar inside the collapsing toolbar.
                    params.topMargin = context.getStatusBarHeight()
                    view.layoutParams = params
                    view.setImageBitmap(
                        Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true)
                    )
                },
                {
                    view.setImageBitmap(null)
                }
            )
        }
    }

    /**
     * Picks a top-left to bottom-right gradient with square corners. For example, start "#112233"
     * with end "" gives two stops of #112233, start "" with end "#445566" gives two stops of
     * #445566, and both empty gives white.
     */
    private fun createBackgroundGradient() =
		if ((themeEntity.gradientStartColor.isNullOrEmpty() &&
				themeEntity.gradientEndColor.isNullOrEmpty())
		) {
			GradientDrawable(
				GradientDrawable.Orientation.TL_BR,
				intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.WHITE)
			).apply {
				this.cornerRadius = 0.0F
			}
		} else {
			// With only the start colour set, the fill is that one colour.
			if (themeEntity.gradientEndColor.isNullOrEmpty()) {
				GradientDrawable(
					GradientDrawable.Orientation.TL_BR,
					intArrayOf(
						Color.parseColor(themeEntity.gradientStartColor),
						Color.parseColor(themeEntity.gradientStartColor)
					)
				).apply {
					this.cornerRadius = 0.0F
				}
			} else {
				// An empty start colour falls back to the end colour, so the gradient becomes a
				// solid fill.
				GradientDrawable(
					GradientDrawable.Orientation.TL_BR,
					intArrayOf(
						Color.parseColor(
							themeEntity.gradientStartColor?.takeUnless { it.isEmpty() }
								?: themeEntity.gradientEndColor
						),
						Color.parseColor(themeEntity.gradientEndColor)
					)
				).apply {
					this.cornerRadius = 0.0F
				}
			}
		}
}

/*
 * Landing screen with description texts, a button and a drawable of circle layers tinted from one
 * color. setColors recolors the button and each circle layer of a LayerDrawable, deriving three
 * lighter tints by swapping in a fixed alpha. It then shows that drawable in the circles image
 * view.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewZalmeLiaLandingPageBinding

class ZalmeLiaLandingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewZalmeLiaLandingPageBinding

    init {
        // Inflating with this as parent attaches the layout's children, and bind(this) then looks
        // them up in this view.
        LayoutInflater.from(context).inflate(R.layout.view_swift_connect_landing_page, this)
        binding = ViewZalmeLiaLandingPageBinding.bind(this)
    }

    fun setActivateDigitalKeyClickListener(onClickListener: View.OnClickListener) {
        binding.addDigitalKey.setOnClickListener(onClickListener)
    }

    fun setColors(color: Int) {
        binding.addDigitalKey.setBackgroundColor(color)

        // Apply the opacity multiplier to the color
        val circles = ContextCompat.getDrawable(context, R.drawable.sc_circles) as LayerDrawable?

        val drawableCircle1 = circles?.findDrawableByLayerId(R.id.circle_1) as GradientDrawable
        // setAlphaComponent keeps the RGB of color and replaces its alpha. With 51, an opaque
        // 0xFF2196F3 becomes 0x332196F3, about 20% opacity.
        drawableCircle1.setColor(ColorUtils.setAlphaComponent(color, CIRCLE_1_OPACITY))

        val drawableCircle2 = circles.findDrawableByLayerId(R.id.circle_2) as GradientDrawable
        drawableCircle2.setColor(ColorUtils.setAlphaComponent(color, CIRCLE_2_OPACITY))

        val drawableCircle3 = circles.findDrawableByLayerId(R.id.circle_3) as GradientDrawable
        drawableCircle3.setColor(ColorUtils.setAlphaComponent(color, CIRCLE_3_OPACITY))

        val drawableCircle4 = circles.findDrawableByLayerId(R.id.circle_4) as GradientDrawable
        // The fourth circle keeps the color's own alpha.
        drawableCircle4.setColor(color)

        // Sets the image by the same resource id whose layers were recolored above, after all four
        // are done.
        binding.circles.setImageResource(R.drawable.sc_circles)
    }

    fun setLocalization(description: String, expandedDescription: String, buttonText: String) {
        binding.scScreenDescription.text = description
        binding.scScreenExpandedDescription.text = expandedDescription
        binding.addDigitalKey.text = buttonText
    }

    companion object {
        private const val CIRCLE_1_OPACITY = 51 // 0.2 opacity multiplier
        private const val CIRCLE_2_OPACITY = 82 // 0.3 opacity multiplier
        /**
         * 148 of 255 is about 58% opacity.
         */
        private const val CIRCLE_3_OPACITY = 148
    }
}

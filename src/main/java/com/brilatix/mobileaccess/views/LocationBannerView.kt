/*
 * Clickable banner with a title and subtitle, built by inflating its layout straight into itself
 * and binding to those children. The constructor sets padding and accessibility info once. setup
 * then supplies the background color and click action, and the text and font setters can follow at
 * any time.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewLocationBannerBinding

class LocationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout (context, attrs, defStyleAttr) {

    private val binding: ViewLocationBannerBinding

    init {
        // Inflating with this as parent attaches the layout's views to the banner, so bind(this)
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.view_location_banner, this)
        binding = ViewLocationBannerBinding.bind(this)
        initViewProperties()
        initAccessibilityProperties()
    }

    private fun initAccessibilityProperties() {
        applyAccessibilityInfo(Button::class)
    }

    private fun initViewProperties() {
        isClickable = true
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.default_half_padding)
        val verticalPaddingBottom = context.resources.getDimensionPixelSize(R.dimen.default_half_padding)
        // Start and end get default_padding, while top and bottom both get default_half_padding.
        // horizontalPadding is passed as the top value.
        setPaddingRelative(
            context.resources.getDimensionPixelSize(R.dimen.default_padding),
            horizontalPadding,
            context.resources.getDimensionPixelSize(R.dimen.default_padding),
            verticalPaddingBottom
        )
    }

    fun setFont(font: Typeface?) {
        applyFontToViews(font, binding.titleText, binding.subtitleText)
    }

    fun setSubTitleText(text: String?) {
        binding.subtitleText.text = text
    }

    fun setTitleText(text: String?) {
        binding.titleText.text = text
    }

    fun setup(color: Int, onClickListener: View.OnClickListener) {
        // Replaces any background the banner had with a plain color.
        setBackgroundColor(color)
        setOnClickListener(onClickListener)
    }
}

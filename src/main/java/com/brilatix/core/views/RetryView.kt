/*
 * An error screen with a title, a description and two buttons, Try again and Contact support.
 * setupRetryView styles and fills it in one call and decides which button is shown. The two click
 * listener setters wire the actions separately and can be called in any order.
 */
package com.brilatix.core.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.R
import com.brilatix.core.databinding.ViewRetryBinding
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible

class RetryView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: ViewRetryBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is bound to the
        // inflated root rather than to this view.
        LayoutInflater.from(context).inflate(R.layout.view_retry, this, false).also {
            addView(it)
            binding = ViewRetryBinding.bind(it)
        }
    }

    private fun setColors(color: Int) {
        binding.apply {
            tryAgainButton.setBackgroundColor(color)
            contactSupportButton.setBackgroundColor(color)
        }
    }

    private fun setTextFonts(font: Typeface?) {
        binding.apply {
            // The four views are spread into the vararg so the same font reaches each one.
            applyFontToViews(
                font,
                *arrayOf(
                    errorTitle,
                    errorDescription,
                    tryAgainButton,
                    contactSupportButton
                )
            )
        }
    }

    private fun setTexts(errorTitle: String, errorDescription: String, textButton: String) {
        binding.apply {
            this.errorTitle.text = errorTitle
            this.errorDescription.text = errorDescription
            // Both buttons get the same label.
            this.tryAgainButton.text = textButton
            this.contactSupportButton.text = textButton
        }
    }

    fun setContactSupportClickListener(onClickListener: OnClickListener) {
        binding.contactSupportButton.setOnClickListener(onClickListener)
    }

    fun setTryAgainClickListener(onClickListener: OnClickListener) {
        binding.tryAgainButton.setOnClickListener(onClickListener)
    }

    fun setupRetryView(
        font: Typeface?,
        color: Int,
        errorTitle: String,
        errorDescription: String,
        textButton: String,
        displayTryAgain: Boolean,
        displayUnsupportedPage: Boolean
    ) {
        setTextFonts(font)
        setColors(color)
        setTexts(errorTitle, errorDescription, textButton)
        // An unsupported page hides both buttons whatever displayTryAgain says; otherwise exactly
        // one is visible, Try again when displayTryAgain is true and Contact support when it is
        // false.
        if (displayUnsupportedPage) {
            binding.tryAgainButton.setVisible(false)
            binding.contactSupportButton.setVisible(false)
        } else {
            binding.tryAgainButton.setVisible(displayTryAgain)
            binding.contactSupportButton.setVisible(displayTryAgain.not())
        }
    }
}

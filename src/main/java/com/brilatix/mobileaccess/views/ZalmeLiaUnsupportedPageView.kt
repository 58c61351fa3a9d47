/*
 * A ConstraintLayout error page that switches among three states: a contact-support variant, a
 * try-again variant, and an unsupported variant that shows no button. Callers style it with the
 * font and color setters, label it with setLocalization, and wire the two button listeners. The
 * show methods then set the description text and toggle button visibility. Each show method sets
 * the visibility of both buttons, so the last one called decides which button, if any, is visible.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.ViewZalmeLiaUnsupportedPageBinding

class ZalmeLiaUnsupportedPageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with this view as parent, so the layout's views sit inside this ConstraintLayout and
   * are reached only through binding.
   */
  private val binding: ViewZalmeLiaUnsupportedPageBinding =
    ViewZalmeLiaUnsupportedPageBinding.inflate(LayoutInflater.from(context), this)

  fun setBodyFont(font: Typeface?) {
    applyFontToViews(font, binding.errDescr)
  }

  fun setButtonsFont(font: Typeface?) {
    applyFontToViews(font, binding.tryAgain, binding.contactSupport)
  }

  /**
   * One color is applied as the background of both buttons, whichever of them is visible.
   */
  fun setColors(@ColorInt color: Int) {
    binding.tryAgain.setBackgroundColor(color)
    binding.contactSupport.setBackgroundColor(color)
  }

  fun setContactSupportClickListener(onClickListener: View.OnClickListener) {
    binding.contactSupport.setOnClickListener(onClickListener)
  }

  fun setHeaderFont(font: Typeface?) {
    applyFontToViews(font, binding.errTitle)
  }

  /**
   * The title set here is overwritten if showUnsupportedView is called afterwards.
   */
  fun setLocalization(errorTitle: String, tryAgain: String, contactSupport: String) {
    binding.errTitle.text = errorTitle
    binding.tryAgain.text = tryAgain
    binding.contactSupport.text = contactSupport
  }

  fun setTryAgainClickListener(onClickListener: View.OnClickListener) {
    binding.tryAgain.setOnClickListener(onClickListener)
  }

  fun showContactSupportView(errorDescription: String) {
    binding.errDescr.text = errorDescription
    binding.contactSupport.setVisible(true)
    binding.tryAgain.setVisible(false)
  }

  fun showTryAgainView(errorDescription: String) {
    binding.errDescr.text = errorDescription
    binding.contactSupport.setVisible(false)
    binding.tryAgain.setVisible(true)
  }

  /**
   * Unlike the other show methods, this one also replaces the title, accepts null for both texts,
   * and hides both buttons so that only text remains.
   */
  fun showUnsupportedView(errorTitle: String?, errorDescription: String?) {
    binding.errTitle.text = errorTitle
    binding.errDescr.text = errorDescription
    binding.contactSupport.setVisible(false)
    binding.tryAgain.setVisible(false)
  }
}

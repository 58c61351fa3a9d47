/*
 * Extension helpers for common view chores: hiding empty text, reading enum attributes,
 * highlighting a keyword and setting or recoloring backgrounds. The gradient setters defer the
 * work to a one-shot pre-draw listener, so a CardView's radius is read once layout is done.
 */
package com.dorralio.nxtenterprise.customviews.baseui

import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import java.util.Locale

fun TextView.displayTextOrHide(text: String?) {
  // Null, empty and whitespace-only text all hide the view and clear any previous text.
  if (text.isNullOrBlank()) {
    visibility = View.GONE
    this.text = ""
  } else {
    visibility = View.VISIBLE
    this.text = text
  }
}

/**
 * allows for getting an enum value from [TypedArray] by index, falling back to [default]
 */
inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T) =
    getInt(index, -1)
        .takeIf { it >= 0 }
        ?.let { enumValues<T>()[it] }
        ?: default

/**
 * Sets a view's background to a gradient, rounding the corners to fit the view if it's a [CardView]
 */
fun View.setBackgroundToGradient(gradient: GradientDrawable) {
  val vto = this.viewTreeObserver
  // The listener runs before the next draw, copies the CardView radius onto the gradient (0 for
  // other views) and then removes itself.
  vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
      gradient.apply {
        cornerRadius = (this@setBackgroundToGradient as? CardView)?.radius ?: 0f
        this@setBackgroundToGradient.background = this
      }

      // A stored ViewTreeObserver can die once the view attaches to a window, and removing from a
      // dead one throws, so the view's current observer is used instead.
      if (vto.isAlive) {
        vto.removeOnPreDrawListener(this)
      } else {
        this@setBackgroundToGradient.viewTreeObserver.removeOnPreDrawListener(this)
      }

      // Returning true lets the pending draw go ahead.
      return true
    }
  }
  )
}

fun TextView.highlightKeywordInText(keywordLowerCase: String) {
  // Matches are found in a lowercased copy, so the keyword must already be lowercase. For "Abcab"
  // and "ab" the split gives ["", "c", ""], so the ranges are 0 to 2 and 1+2=3 to 5.
  val indiciesToHighlight = text.toString()
      .lowercase(Locale.getDefault()).split(keywordLowerCase)
      .let {
        (1..it.size - 1).map { subseqEnd ->
          (it.take(subseqEnd).fold(0) { acc, s -> acc + s.length }) + ((subseqEnd - 1) * keywordLowerCase.length) to
              ((it.take(subseqEnd).fold(0) { acc, s -> acc + s.length }) + ((subseqEnd - 1) * keywordLowerCase.length)) + keywordLowerCase.length
        }
      }

  val spannableSubtitleText = SpannableString(text.toString())

  indiciesToHighlight.forEach {
    spannableSubtitleText.setSpan(
        BackgroundColorSpan(LsStyles.colors.chatBannerBackground),
        it.first,
        it.second,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  text = spannableSubtitleText
}

/**
 * Builds a diagonal gradient from top-left to bottom-right and hands it to the pre-draw path.
 */
fun View.setBackgroundToGradient(@ColorInt startColor: Int, @ColorInt endColor: Int) =
    setBackgroundToGradient(
        GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(startColor, endColor)
        )
    )

/**
 * A gradient with two equal stops gives a solid color that still gets CardView corner rounding.
 */
fun View.setBackgroundToSolid(@ColorInt color: Int) =
    setBackgroundToGradient(color, color)

/**
 * Setting the background like this is done when you want to maintain the state of the specified
 * drawable resource except that you want to change its coloring
 */
fun View.setXmlDrawableBackground(@ColorInt color: Int, gradientDrawable: GradientDrawable? = null) {
  // mutate() keeps the recolor from leaking into other views that share the same drawable state.
  // Any other drawable type is left unchanged.
  background.apply {
    when (this) {
      is ShapeDrawable -> mutate().let { it as ShapeDrawable }.paint.color = color
      is GradientDrawable -> mutate().let { it as GradientDrawable }.setColor(color)
      is ColorDrawable -> mutate().let { it as ColorDrawable }.setColor(color)
    }
  }
}

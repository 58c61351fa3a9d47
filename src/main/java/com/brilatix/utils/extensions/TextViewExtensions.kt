/*
 * Makes substrings of a TextView's current text clickable, so that tapping one calls its listener.
 * Each public function copies the text into a SpannableStringBuilder and finds each link's first
 * occurrence with indexOfLink. It may rewrite the text there, then attaches a span from
 * createClickableSpan, which sets the link color from a color resource and removes the underline.
 */
package com.brilatix.utils.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brilatix.R

/**
 * Links that are not found in the text are skipped, and the text itself is left unchanged.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableStringBuilder(this.text)
    for (link in links) {
        // Only the first match is linked, and a -1 result drops the link; for example, "Terms" in
        // "Read Terms" starts at 5, so the span covers 5 to 10.
        spannableString.indexOfLink(link.first).takeIf { it >= 0 }
            ?.let { startPosition ->
                spannableString.setSpan(
                    context.createClickableSpan(link.second),
                    startPosition,
                    startPosition + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        // LinkMovementMethod is what passes taps to the ClickableSpan, and the SPANNABLE buffer
        // type keeps the spans attached to the text.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Each found link text is replaced by the same linkableText, and the span covers the new text; for
 * example, "See {x}" with link "{x}" and linkableText "terms" becomes "See terms", with a span
 * from 4 to 9.
 */
fun TextView.makeLinksWithDetails(
    linkableText: String, vararg links: Pair<String, View.OnClickListener>
) {
    val spannableString = SpannableStringBuilder(this.text)
    for (link in links) {
        val linkText = link.first
        spannableString.indexOfLink(link.first).takeIf { it >= 0 }?.let { startPosition ->
            spannableString.replace(startPosition, startPosition + linkText.length, linkableText)
            spannableString.setSpan(
                context.createClickableSpan(link.second),
                startPosition,
                startPosition + linkableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Removes the prefix and spans linkText.length characters from where the prefix began; for
 * example, "Read #Terms" with prefix "#" and linkText "Terms" becomes "Read Terms", with a span
 * from 5 to 10.
 */
fun TextView.makeLinksWithPrefix(vararg links: Pair<Pair<String, String>, View.OnClickListener>) {
    val spannableString = SpannableStringBuilder(this.text)
    for (link in links) {
        val prefixText = link.first.first
        val linkText = link.first.second
        spannableString.indexOfLink(prefixText).takeIf { it >= 0 }
            ?.let { startPosition ->
                spannableString.delete(startPosition, startPosition + prefixText.length)
                spannableString.setSpan(
                    context.createClickableSpan(link.second),
                    startPosition,
                    startPosition + linkText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * The Context receiver supplies getColor for the link paint.
 */
private fun Context.createClickableSpan(listener: View.OnClickListener): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        /**
         * Overrides the default link paint, so links are drawn in the resource color and without
         * an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.slate36)
            ds.isUnderlineText = false
        }
    }
}

/**
 * Returns the index of the first match, or -1 when the value is absent, which callers filter out.
 */
fun SpannableStringBuilder.indexOfLink(value: String): Int {
    return this.indexOf(value)
}

/*
 * Applies typefaces to text views, dialogs and collapsing toolbars, and sizes an EditText hint
 * with a span. Helpers that take a nullable typeface do nothing when it is null. The view paths
 * end in applyFont, which swaps the face and keeps the view's current style.
 */
package com.brilatix.core.utils.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.R
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.core.services.FontsProvider

/**
 * Expanded titles get the regular typeface and collapsed titles get the brands one; a null
 * typeface leaves that title unchanged.
 */
fun FontsProvider.applyToolbarFonts(toolbar: CollapsingToolbarLayout) {
    getRegularTypeface()?.let {
        toolbar.setExpandedTitleTypeface(it)
    }
    getBrandsTypeface()?.let {
        toolbar.setCollapsedTitleTypeface(it)
    }
}

/**
 * Apply typeface to the dialog's title, message and buttons.
 */
fun AlertDialog.applyDialogFont(typeface: Typeface?) {
    // Each lookup that returns null, such as before the dialog's content exists, is skipped.
    typeface?.let { font ->
        findViewById<TextView>(R.id.alertTitle)?.applyFont(font)
        findViewById<TextView>(android.R.id.message)?.applyFont(font)
        getButton(AlertDialog.BUTTON_POSITIVE)?.applyFont(font)
        getButton(AlertDialog.BUTTON_NEGATIVE)?.applyFont(font)
        getButton(AlertDialog.BUTTON_NEUTRAL)?.applyFont(font)
    }
}

fun applyFontToViews(typeface: Typeface?, vararg views: TextView?) {
    typeface?.let { font ->
        views.forEach { it?.applyFont(font) }
    }
}

fun TextView.applyFont(typeface: Typeface) {
    // Passing the current style keeps any bold or italic already set on the view.
    setTypeface(typeface, this.typeface.style)
}

fun EditText.setScaledHint(s: String, @DimenRes dp: Int) {
    val scaledHint = SpannableString(s).apply {
        // The span covers the whole hint and its size is the dimension resource in pixels, so only
        // the hint's size changes, not the typed text.
        setSpan(AbsoluteSizeSpan(this@setScaledHint.resources.getDimensionPixelSize(dp)), 0,
                length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.hint = scaledHint
}

/*
 * Classifies link strings, adds missing schemes, wraps PDF links in a Google Docs viewer URL, and
 * makes part of a SpannableString clickable.
 */
package com.brilatix.core.utils.extensions

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

fun String?.isMailto(): Boolean = !this.isNullOrBlank() && this.startsWith("mailto:", ignoreCase = true)

fun String?.isTel(): Boolean = !this.isNullOrBlank() && this.startsWith("tel:", ignoreCase = true)

fun String?.isSms(): Boolean = !this.isNullOrBlank() && this.startsWith("sms:", ignoreCase = true)

/**
 * Only the last path segment is checked, case-sensitively, so "a.com/x.PDF" doesn't count.
 */
fun String.isPdfUrl(): Boolean = Uri.parse(this).lastPathSegment?.trim()?.endsWith(".pdf") == true

fun String.ensureUrlScheme(): String {
    return if (isPdfUrl() && !this.contains("docs.google.com/gview?embedded=true&url=")) {
        "https://docs.google.com/gview?embedded=true&url=$this"
    } else if (this.startsWith("http") || isTel() || isSms() || isMailto()) {
        this
    } else {
        "https://${this}"
    }
}

/**
 * Null gives an empty string.
 */
fun String?.replaceBuildingUuid(buildingUuid: String) = this?.replace("{buildingUuid}", buildingUuid) ?: ""

fun SpannableString.setSpannableText(text: String, onClick: () -> Unit) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }

    // The span covers the first case-insensitive match of text.
    val clickableTextStartString = this.indexOf(text, 0, true)
    val clickableTextEndString = clickableTextStartString + text.length

    this.setSpan(clickableSpan, clickableTextStartString, clickableTextEndString, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/*
 * Finds each <tag>…</tag> pair in the text with a regex, sets a LsTypefaceSpan over the whole
 * match, then deletes both tags. The matcher runs on the unchanged original, so its offsets are
 * shifted back by the tags already removed.
 */
package com.dorralio.nxtenterprise.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import java.util.regex.Pattern

/**
 * Applies font to html tagged string by given tag:
 *   desired font:  HelloWorldWorld
 *   pass in
 *     htmlString:  "Hello <break>World</break>World"
 *     tag:         "break"
 */
fun CharSequence.applyTagsToTypeface(tagContent: String, typeface: Typeface): SpannableStringBuilder {
    var spannable = SpannableStringBuilder(this)

    // The lazy .*? ends each match at the first closing tag. Without DOTALL, a pair that spans a
    // newline is not matched.
    val m = Pattern.compile("<$tagContent>.*?</$tagContent>").matcher(this)
    var ignoredIdx = 0
    val openTagLength = "<$tagContent>".length
    val closeTagLength = "</$tagContent>".length
    val tagsLength = openTagLength + closeTagLength
    while (m.find()) {
        val start = m.start() - tagsLength * ignoredIdx
        val end = m.end() - tagsLength * ignoredIdx

        spannable.setSpan(
            LsTypefaceSpan(typeface),
            start,
            end,
            0)

        // The close tag is cut before the open tag, so the open tag's offsets stay valid. For
        // "Hello <break>World</break>World", 18..26 and then 6..13 are removed, and each later
        // match shifts back by 15.
        spannable = spannable.replace(m.end() - tagsLength * ignoredIdx - closeTagLength, m.end() - tagsLength * ignoredIdx, "")
        spannable = spannable.replace(m.start() - tagsLength * ignoredIdx, m.start() - tagsLength * ignoredIdx + openTagLength, "")

        ignoredIdx++
    }

    return spannable
}

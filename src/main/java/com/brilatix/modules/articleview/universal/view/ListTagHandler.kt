/*
 * Renders nested bullet and numbered lists during HTML-to-Spanned conversion by reacting to three
 * custom tag names. A stack holds one ListTag object per open list. Opening an item asks the
 * innermost list to drop a zero-length marker span where the item starts; closing it asks the same
 * list to swap that marker for a TextLeadingMarginSpan covering the item's text, indented by the
 * stack depth. Tags must arrive properly nested, because closing list tags pop and item tags peek
 * at the stack.
 */
package com.brilatix.modules.articleview.universal.view

import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Stack
import org.xml.sax.XMLReader

/**
 * Handles nested unordered and ordered lists. List items must be placed inside an unordered or
 * ordered list tag.
 *
 * Unordered list items are marked with a • and ordered list items with a count. Each list keeps
 * track of its item count and the marker of a nested item is drawn further in for each level
 * above the first.
 */
@StabilityInferred(parameters = 0)
class ListTagHandler : Html.TagHandler {

    /**
     * The two calls come in pairs for each item: appendItem when the item opens and applyMarker
     * when it closes.
     */
    interface ListTag {
        fun appendItem(text: Editable)
        fun applyMarker(text: Editable, level: Int)
    }

    class Ul : ListTag {

        override fun appendItem(text: Editable) {
            text.appendNewlineIfNeeded()
            text.setSpan(BulletListItem(), text.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        override fun applyMarker(
            text: Editable,
            level: Int,
        ) {
            text.appendNewlineIfNeeded()

            // The last span of this type belongs to the innermost open item, since nested items of
            // the same type have already removed theirs when they closed. An item with no text
            // (start equals length) gets no margin span.
            text
                .getSpans(0, text.length, BulletListItem::class.java)
                .lastOrNull()
                ?.let { span ->
                    val startOfLine = text.getSpanStart(span)
                    text.removeSpan(span)

                    if (startOfLine != text.length) {
                        text.setSpan(
                            TextLeadingMarginSpan(level, UNDERTEXT),
                            startOfLine,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }
    }

    class Ol : ListTag {
        /**
         * Each Ol instance counts on its own, so every new or nested ordered list restarts at 1.
         * Three items read "1.", "2.", "3.".
         */
        private var nextNumber = 1

        override fun appendItem(text: Editable) {
            text.appendNewlineIfNeeded()
            text.setSpan(NumberListItem(nextNumber), text.length, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            nextNumber++
        }

        override fun applyMarker(
            text: Editable,
            level: Int,
        ) {
            text.appendNewlineIfNeeded()

            text
                .getSpans(0, text.length, NumberListItem::class.java)
                .lastOrNull()
                ?.let { span ->
                    val startOfLine = text.getSpanStart(span)
                    text.removeSpan(span)

                    if (startOfLine != text.length) {
                        val prefix = "${span.number}."
                        text.setSpan(
                            TextLeadingMarginSpan(level, prefix),
                            startOfLine,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }
    }

    /**
     * Its depth sets the level: an item in a top-level list gets 0, and an item in a list nested
     * once gets 1.
     */
    private val openLists = Stack<ListTag>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag) {
            "unordered_list" ->
                if (opening) {
                    openLists.push(Ul())
                } else {
                    openLists.pop()
                }

            "ordered_list" ->
                if (opening) {
                    openLists.push(Ol())
                } else {
                    openLists.pop()
                }

            "list_item" ->
                if (opening) {
                    // peek needs an open list; an item outside any list makes the stack throw
                    // EmptyStackException.
                    openLists.peek().appendItem(output)
                } else {
                    openLists.peek().applyMarker(output, openLists.size - 1)
                }
        }
    }

    companion object {

        /**
         * Puts each item on its own line but adds nothing to empty text or text already ending in
         * a newline.
         */
        private fun Editable.appendNewlineIfNeeded() {
            if (isNotEmpty() && last() != '\n') {
                append("\n")
            }
        }

        private const val UNDERTEXT = "\u2022"
    }
}

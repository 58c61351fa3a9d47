package com.brilatix.modules.articleview.universal.view

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Carries the item's ordinal, which is read when the item closes to build the "N." prefix.
 */
@StabilityInferred(parameters = 0)

/**
 * Span marking an `<li>` tag inside an `<ol>` element.
 */
class NumberListItem(val number: Int) : RichTextMark

package com.brilatix.modules.articleview.universal.view

import androidx.compose.runtime.internal.StabilityInferred

/**
 * A zero-length marker for a pending bullet item, replaced by a TextLeadingMarginSpan when the
 * item closes.
 */
@StabilityInferred(parameters = 0)

/**
 * Span marking an `<li>` tag inside an `<ul>` element.
 */
class BulletListItem : RichTextMark

package com.brilatix.modules.articleview.universal.view

/**
 * A zero-length span that marks where a pending list item starts in the article text, until
 * ListTagHandler replaces it with the item's margin span.
 */
interface RichTextMark

/*
 * Gives the shared text entry fragment its layout, a lazily found TextEntryBar and a circle colour
 * attribute.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import com.dorralio.nxtenterprise.R

class TextEntryBarFragment : TextEntryFragment(R.layout.text_entry_bar_and_media_bar) {
    override val viewProvider: TextEntryViewProvider by lazy { view!!.findViewById<TextEntryBar>(R.id.text_entry_bar) }
    override val attachmentOuterCircleColorAttr = R.attr.surface50
}

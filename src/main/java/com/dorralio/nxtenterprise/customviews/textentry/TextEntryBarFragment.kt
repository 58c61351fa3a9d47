package com.dorralio.nxtenterprise.customviews.textentry

import com.dorralio.nxtenterprise.R

class TextEntryBarFragment : TextEntryFragment(R.layout.text_entry_bar_and_media_bar) {
    /**
     * Looked up in the current view on each access, so it throws while the fragment has no view.
     */
    override val viewProvider: TextEntryViewProvider get() = view!!.findViewById<TextEntryBar>(R.id.text_entry_bar)
    override val attachmentOuterCircleColorAttr = R.attr.surface50
}

/*
 * Stateless model for the text entry test, with nothing to unsubscribe.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import com.dorralio.nxtenterprise.displayui.Model

class TextEntryTestModel : Model {
    override fun unsubscribeAll() {}
}

/*
 * View model holding a fixed, empty TextEntryTestModel. It ignores every action it receives.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import com.dorralio.nxtenterprise.displayui.VM

class TextEntryTestVM : VM<TextEntryTestAction, TextEntryTestModel>(TextEntryTestModel()) {
    override fun handleActions(action: TextEntryTestAction) {
    }
}

/*
 * Wraps the options-menu model for its screen; handleActions ignores every action it receives.
 */
package com.dorralio.nxtenterprise.customviews.optionsmenu

import com.dorralio.nxtenterprise.displayui.VM

class OptionsMenuVM(model: OptionsMenuModel) : VM<OptionsMenuScreen.Actions, OptionsMenuModel>(model) {
    override fun handleActions(action: OptionsMenuScreen.Actions) {
    }
}

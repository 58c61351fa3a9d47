/*
 * Maps the full-size text entry test URL to its screen: getScreen builds a new
 * FullSizeTextEntryTestScreen on each call, and onStartCalled passes that instance to the activity
 * wrapper's uiManager.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import com.dorralio.annotations.NoArgs
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

class FullSizeTextEntryTestRoute : FeatureRoute<NoArgs>(url) {
    companion object {
        /**
         * The screen's constructor also reads this, so the route and the screen share one string.
         */
        const val url = "zensarix://fullSizeTextEntryTest"
    }

    override suspend fun getScreen(): Screen<*, *> {
        return FullSizeTextEntryTestScreen()
    }

    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {
        activityWrapper.uiManager.addScreen(getScreen())
    }

}

/*
 * Route for the text entry test URL: getScreen creates a new TextEntryTestScreen on each call, and
 * onStartCalled passes that instance straight to the activity wrapper's addScreen.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import com.dorralio.annotations.NoArgs
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

class TextEntryTestRoute : FeatureRoute<NoArgs>(url) {
    companion object {
        const val url = "zensarix://textEntryTest"
    }

    override suspend fun getScreen(): Screen<*, *> {
        return TextEntryTestScreen()
    }

    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {
        activityWrapper.addScreen(getScreen())
    }

}

/*
 * Maps the text entry bar test URL to its screen: getScreen creates a new TextEntryBarTestScreen
 * on each call, and onStartCalled passes that instance straight to the activity wrapper's
 * addScreen.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

import com.dorralio.annotations.NoArgs
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

class TextEntryBarTestRoute : FeatureRoute<NoArgs>(url) {
    companion object {
        const val url = "zensarix://textEntryBarTest"
    }

    override suspend fun getScreen(): Screen<*, *> {
        return TextEntryBarTestScreen()
    }

    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {
        activityWrapper.addScreen(getScreen())
    }

}

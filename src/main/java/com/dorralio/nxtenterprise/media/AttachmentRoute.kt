/*
 * Serves the attachments route by building an attachment screen whose model is filled from the
 * route's arguments. When the route starts, it pushes that screen onto the activity wrapper.
 */
package com.dorralio.nxtenterprise.media

import com.dorralio.nxtenterprise.animation.EntryTransition
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

class AttachmentRoute : FeatureRoute<AttachmentScreen.AttachmentArgs>("zensarix://attachments") {
    override suspend fun getScreen(): Screen<AttachmentScreen.Actions, AttachmentScreen.AttachmentScreenModel> {
        val model = AttachmentScreen.AttachmentScreenModel()

        // If argsWR or its get() is null, only the back text is set to "Back", and the media list
        // and callback keep their defaults.
        argsWR?.get()?.let {
            model.backText = it.backText
            model.mediaList.setData(it.mediaList)
            model.mediaListCallback = it.mediaListCallback
        } ?: run {
            model.backText = "Back"
        }

        return AttachmentScreen(model).apply {
            // argsWR is read again here, so the transition falls back to None when the args are
            // absent.
            entryTransition = argsWR?.get()?.entryTransition ?: EntryTransition.None
        }
    }

    /**
     * Each start call builds a fresh model and screen rather than reusing one.
     */
    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {
        activityWrapper.addScreen(
            getScreen()
        )
    }
}

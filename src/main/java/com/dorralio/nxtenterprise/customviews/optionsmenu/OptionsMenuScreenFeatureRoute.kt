/*
 * Builds the options-menu screen from the route's arguments: getScreen copies them into a fresh
 * model, wraps that in a view model and screen, and onStartCalled adds the screen to the activity.
 */
package com.dorralio.nxtenterprise.customviews.optionsmenu

import com.dorralio.nxtenterprise.animation.EntryTransition
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.routing.FeatureRoute
import com.dorralio.nxtenterprise.utils.LsActivityWrapper
import java.lang.ref.WeakReference

class OptionsMenuScreenFeatureRoute : FeatureRoute<OptionsMenuArgs>("zensarix://optionsmenu") {

    override suspend fun getScreen(): Screen<*, *> {
        val model = OptionsMenuModel()
        val args = argsWR?.get()
        model.title = args?.title
        model.buttons = args?.buttons ?: listOf()
        // Throws a NullPointerException if no arguments are available; the listener is wrapped in
        // a WeakReference to match the model's field.
        model.clickListener = WeakReference(args!!.clickListener)

        model.overrideContentDescriptionForTitle = args.overrideContentDescriptionForTitle

        val vm = OptionsMenuVM(model)
        return OptionsMenuScreen(vm).apply {
            this.entryTransition = args.transition ?: EntryTransition.None
        }
    }

    override suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>) {
        activityWrapper.addScreen(getScreen())
    }
}

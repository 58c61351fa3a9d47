package com.dorralio.nxtenterprise.routing

import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.routing.backstack.BackStack
import com.dorralio.nxtenterprise.routing.backstack.BackStackOptions
import com.dorralio.nxtenterprise.utils.LsActivityWrapper
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import java.lang.ref.WeakReference

/**
 * Extend this class to create a self contained feature module. It is used to
 * start a feature screen associated with the assigned url.
 *
 * @property url
 * @property argsWR a weak reference to the args that were passed to this
 * FeatureRoute
 */
abstract class FeatureRoute<ARGS>(
    val url: String,
    var argsWR: WeakReference<ARGS>? = null,
) {
    /**
     * Removes and returns the first back stack screen whose lsUrl equals url. Returns null when
     * none matches.
     */
    fun pullScreenFromBackstack(): Screen<*, *>? =
        BackStack.stack.find { it.lsUrl == url }?.also {
            BackStack.stack.remove(it)
        }

    abstract suspend fun getScreen(): Screen<*, *>

    fun start(
        activityWrapper: LsActivityWrapper<*>?,
        options: BackStackOptions?,
        callback: () -> Unit = {},
    ) {
        // When activityWrapper is null nothing runs, not even callback.
        activityWrapper?.let {
            launchCoroutineOnMain {
                with (activityWrapper) {
                    if (options != null) {
                        // Back stack options are applied before onStartCalled runs.
                        uiManager.handleBackStackOption(options)
                    }
                    onStartCalled(activityWrapper)
                    // Runs only after the suspending onStartCalled has returned.
                    callback()
                }
            }
        }
    }

    abstract suspend fun onStartCalled(activityWrapper: LsActivityWrapper<*>)
}

/*
 * Gates the splash flow before content loading by reading two flags from the presenter's shared
 * preferences. It routes to a maintenance screen or an update blocker, and only when both flags
 * are false does it launch a coroutine that calls loadContentAfterAuth with the captured
 * arguments.
 */
package com.brilatix.modules.splash.v1.presenter

import android.graphics.Bitmap
import android.view.View
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink

internal class LoadContentLambda(private val presenter: SplashV1Presenter,
                                 private val sharedElements: Map<View, String>,
                                 private val backgroundBitmap: Bitmap?,
                                 private val deepLink: BranchDeepLink?,
                                 private val manualBuildingSwitch: Boolean,
                                 private val loadedFromCache: Boolean,
                                 private val preloadedHomeData: PreloadedHomeData?
) : () -> Unit {
    override fun invoke() {
        val isMaintenanceModeEnabled =
            presenter.sharedPreferences.getBoolean("MAINTENANCE_MODE", false)
        // Maintenance mode takes precedence: when both flags are true, only the maintenance screen
        // is shown.
        if (isMaintenanceModeEnabled) {
            presenter.router.navigateToMaintenance()
        } else {
            val isAppBlocked =
                presenter.sharedPreferences.getBoolean("UPDATE-BLOCKER", false)
            if (isAppBlocked) {
                presenter.router.navigateToUpdateBlocker()
            } else {
                // Missing keys read as false, so with neither flag stored, loading goes ahead.
                presenter.launchCoroutine {
                    presenter.loadContentAfterAuth(
                        sharedElements,
                        backgroundBitmap,
                        deepLink,
                        manualBuildingSwitch,
                        loadedFromCache,
                        preloadedHomeData
                    )
                }
            }
        }
    }
}

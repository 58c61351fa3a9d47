/*
 * Decides where the splash flow goes once content is ready. The maintenance flag and the
 * update-blocker flag in shared preferences take priority, in that order. Otherwise a coroutine
 * checks for an auth token. With a token and a confirmed user or verified code, it loads home
 * content through the presenter, using the constructor values. Without confirmation it routes to
 * code entry, and any failure in that block clears databases instead.
 */
package com.brilatix.modules.splash.v2.presenter

import android.graphics.Bitmap
import android.view.View
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import timber.log.Timber

internal class LoadContentLambda(
    private val presenter: SplashV2Presenter,
    private val sharedElements: MutableMap<View, String>,
    private val bitmap: Bitmap?,
    private val deepLink: BranchDeepLink?,
    private val manualBuildingSwitch: Boolean,
    private val loadedFromCache: Boolean,
    private val preloadedHomeData: PreloadedHomeData?,
) : () -> Unit {

    override fun invoke() {
        val isMaintenanceModeActive = presenter.sharedPreferences.getBoolean("MAINTENANCE_MODE", false)
        if (isMaintenanceModeActive) {
            presenter.router.navigateToMaintenance()
        } else {
            val isUpdateBlockerActive = presenter.sharedPreferences.getBoolean("UPDATE-BLOCKER", false)
            if (isUpdateBlockerActive) {
                presenter.router.navigateToUpdateBlocker()
            } else {
                presenter.launchCoroutine {
                    runCatching {
                        // The result is unused, so only whether the call throws matters, because a
                        // throw skips straight to onFailure.
                        presenter.authRepository.getAuthToken()

                        // Either a confirmed value of exactly 1 or a stored verifiedCode flag is
                        // enough, and missing segment data counts as unconfirmed.
                        if (presenter.segmentData?.userInfoEntity?.confirmed == 1 ||
                            presenter.sharedPreferences.getBoolean("verifiedCode", false) ) {
                            Timber.d("Token found. Open main screen")
                            presenter.loadHomeScreenContent(
                                sharedElements,
                                bitmap,
                                deepLink,
                                manualBuildingSwitch,
                                loadedFromCache,
                                preloadedHomeData)
                        } else {
                            presenter.router.navigateToEnterCode()
                        }
                    }.onFailure {
                        Timber.d(it, "No token found. Check V1 database values.")
                        presenter.launchCoroutine {
                            clearDatabasesOnEmptyToken(presenter)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Decides how the splash screen continues after a Branch deep link is resolved. One of two
 * suspending branches runs: one hides progress, the other switches to a building from the UUIDs.
 * After either branch, the link is forwarded on the main context. Any throwable logs the UUIDs and
 * falls back to continuing without the link.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import io.branch.referral.BranchError
import timber.log.Timber

internal suspend fun SplashV2Presenter.handleBranchDeeplinkSteps(
    uuids: List<String>?,
    branchError: BranchError?,
    needFavoriteBuildingSetup: Boolean,
    branchDeepLink: BranchDeepLink,
    preloadedHomeData: PreloadedHomeData?,
    needsToLogout: Boolean
) {
    try {

        // The condition is true when no UUIDs arrived or Branch reported an error, so the building
        // switch is skipped.
        chooseSuspending(uuids.isNullOrEmpty() || branchError != null,
            {
                withMainContext { view?.hideProgress() }
            },
            {
                switchToBuilding(uuids)
            })

        // This step runs after either branch, so the link is kept even when no building switch
        // happened.
        withMainContext {
            proceedWithLink(
                needFavoriteBuildingSetup,
                branchDeepLink,
                preloadedHomeData
            )
        }
    } catch (e: Throwable) {
        Timber.d(
            e,
            "Unable to switch to building $uuids"
        )
        // The deep link is dropped here, and the logout flag decides whether this counts as a
        // first load.
        withMainContext {
            proceedWithoutLink(
                needsToLogout,
                needFavoriteBuildingSetup,
                preloadedHomeData
            )
        }
    }
}

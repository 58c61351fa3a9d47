/*
 * Tries to select the linked building and then open home with the link. Any failure, including a
 * missing UUID or a Branch error, is logged, and home then opens without the link.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.modules.main.entities.BranchDeepLink
import io.branch.referral.BranchError
import timber.log.Timber

internal suspend fun SplashV1Presenter.switchToBuilding(
    buildingUuids: List<String>?,
    error: BranchError?,
    isAutoOpen: Boolean,
    link: BranchDeepLink?,
    data: PreloadedHomeData?,
    isInitial: Boolean,
) {
    runCatching {
        // Fails when the link carries no building UUID, otherwise selects the linked building
        chooseSuspending(
            buildingUuids.isNullOrEmpty() || error != null,
            { throwMissingBuildingUuid(error) },
            { selectBuildingFavorite(buildingUuids) },
        )
        // Reached only after selection succeeds, so a failed selection never opens home with the
        // link.
        withMainContext { openHomeWithDeepLinkWhenReady(isAutoOpen, link, data) }
    }.onFailure {
        Timber.d(it, "Unable to switch to building $buildingUuids")
        withMainContext { openHomeWithoutDeepLink(isInitial, isAutoOpen, data) }
    }
}

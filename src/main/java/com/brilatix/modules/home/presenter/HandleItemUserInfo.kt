package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.trait.TraitEntity
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Preloaded user info is emitted once as a success. Otherwise the repository flow is collected.
 * The first emission carrying user data stores the building and user fields, then routes the click.
 */
internal suspend fun HomePresenter.handleItemUserInfo(entity: TraitEntity) {
    try {
        chooseSuspending(
            evaluatedCondition = preloadedHomeData?.userInfo != null,
            ifTrue = {
                emitFlow {
                    Resource.success(preloadedHomeData?.userInfo)
                }
            },
            ifFalse = {
                userInfoRepository.observeUserInfo()
            }
        ).first { it.data != null }.let { data ->
            sharedPreferences.edit()
                .putString("liftoff_building", buildingsPublicRepository.loadBuildingDetails().uuid)
                .putString("USER_EMAIL_INFO", data.data?.email)
                .putString("USER_LAST_NAME_INFO", data.data?.lastName)
                .putString("USER_FIRST_NAME_INFO", data.data?.firstName)
                .apply()

            // Loading is hidden before routing so the next screen is not covered.
            view?.hideLoading()
            router.openMobileAccess(entity)
        }

    } catch (e: Throwable) {
        // Failures in the flow or the preference write are only logged, and the click is not
        // routed.
        Timber.d(e, "Unable to loda user info")
    }
}

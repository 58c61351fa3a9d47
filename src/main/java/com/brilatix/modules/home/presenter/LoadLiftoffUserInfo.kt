/*
 * Stores the user's email, names and current building uuid in shared preferences before opening
 * the liftoff screen, using preloaded home data when present and otherwise the repository's user
 * info flow.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.core.utils.extensions.emitFlow
import timber.log.Timber

internal suspend fun HomePresenter.loadLiftoffUserInfo() {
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
        ).collect { data ->
            if (data.status == Status.SUCCESS) {
                sharedPreferences.edit()
                    .putString("liftoff_building", buildingsPublicRepository.loadBuildingDetails().uuid)
                    .putString("USER_EMAIL_INFO", data.data?.email)
                    .putString("USER_LAST_NAME_INFO", data.data?.lastName)
                    .putString("USER_FIRST_NAME_INFO", data.data?.firstName)
                    .apply()
            }
        }
    } catch (e: Throwable) {
        Timber.d(e, "Unable to load user info")
    } finally {
        // Runs once collection ends, whether it completes, throws or is cancelled, so liftoff
        // opens even when nothing was stored.
        router.openLiftoff()
    }
}

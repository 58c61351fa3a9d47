/*
 * Creates the account through authRepository.createAccount, saves the returned user id, refreshes
 * the building count and favorites any chosen building. It then hides loading and passes the
 * entity to updateSignUpData on the main context before routing by confirmation state.
 */
package com.brilatix.modules.signup.policies.presenter

import com.brilatix.R
import com.brilatix.entities.signup.SignUpEntity
import timber.log.Timber

internal suspend fun PoliciesPresenter.registerV2Flow(entity: SignUpEntity) {
    try {
        val signUpV2Entity = authRepository.createAccount(entity)

        // Without a user id in the response, the preferences are left untouched by this flow.
        signUpV2Entity.user?.id?.let {
            sharedPreferences
                .edit()
                .putLong(context.getString(R.string.user_id), it.toLong())
                .putBoolean("is_user_authorized_via_sso", false)
                .apply()
        }

        entity.buildingUuid?.let {
            // Both building calls run only when a building UUID was chosen, with the count loaded
            // first.
            buildingsPublicRepository.loadBuildingCount()
            buildingsPublicRepository.setBuildingFavorite(it, true)
        }

        // If view is null, nothing is shown here, but navigation below still runs.
        withMainContext {
            view?.hideLoading()
            view?.updateSignUpData(entity)
        }

        if (signUpV2Entity.user?.confirmed == true) {
            router.openCongrats()
        } else {
            router.openSelectPrimaryBuilding(entity, false)
        }
    } catch (t: Throwable) {
        // If account creation or a building call fails, onRegistrationCompleted and navigation are
        // skipped, and the screen's general "something went wrong" dialog shows.
        Timber.d(t, "Unable to register user V2")
        withMainContext {
            view?.hideLoading()
            view?.showSsoAuthenticationError()
        }
    }
}

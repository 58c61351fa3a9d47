/*
 * Registers the user through authRepository.signUp, then stores the returned token and user id,
 * marks any chosen building as a favorite, calls registerV1Done on the main context and routes by
 * confirmation state. The steps run in order inside one try, so a throw at any step skips all
 * later ones.
 */
package com.brilatix.modules.signup.policies.presenter

import com.brilatix.R
import com.brilatix.entities.signup.SignUpEntity
import timber.log.Timber

internal suspend fun PoliciesPresenter.registerV1Flow(entity: SignUpEntity) {
    try {
        val signUpEntity = authRepository.signUp(entity)

        // A response without a token is skipped and the flow continues.
        signUpEntity.token?.let {
            tokenProvider.setToken(it)
        }

        signUpEntity.user?.id?.let {
            sharedPreferences
                .edit()
                .putLong(context.getString(R.string.user_id), it.toLong())
                .putBoolean("is_user_authorized_via_sso", false)
                .apply()
        }

        entity.buildingUuid?.let {
            buildingsPublicRepository.setBuildingFavorite(it, true)
        }
        withMainContext {
            registerV1Done(entity)
        }
        // Only an explicit true opens congrats; false or a null user opens primary building
        // selection.
        if (signUpEntity.user?.confirmed == true) {
            router.openCongrats()
        } else {
            router.openSelectPrimaryBuilding(entity, false)
        }
    } catch (t: Throwable) {
        // Any failure, including in the profile update, is logged, hides loading and shows the
        // screen's general "something went wrong" dialog; no screen is opened.
        Timber.d(t, "Unable to register user V1")
        withMainContext {
            view?.hideLoading()
            view?.showSsoAuthenticationError()
        }
    }
}

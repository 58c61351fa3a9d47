/*
 * Loads building details and login state, then runs OnStartLoadedRefresh on the main context. If
 * anything in that block throws, OnStartLoadedHide runs there instead, so progress visibility is
 * still set.
 */
package com.brilatix.modules.splash.v1.presenter

import timber.log.Timber

internal class OnStartLoaded(
    private val presenter: SplashV1Presenter,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        runCatching {
            val buildingDetails = presenter.buildingsPublicRepository.loadBuildingDetails()
            val buildingId = buildingDetails.uuid.orEmpty()

            // A failed cache check counts as no cache rather than failing the whole block, so the
            // refresh path still runs.
            val isCacheAvailable = try {
                presenter.isCacheAvailable(buildingId)
            } catch (e: Throwable) {
                Timber.d(e,"Unable to check cache availability")
                false
            }
            val isLoggedIn = presenter.authRepository.isLoggedIn() == true

            presenter.withMainContext {
                OnStartLoadedRefresh(isCacheAvailable, presenter, forceRefresh, isLoggedIn).run()
            }
        }.onFailure { error ->
            Timber.d(error, "Unable to load GIF as custom logo")
            presenter.withMainContext {
                OnStartLoadedHide(presenter, forceRefresh).run()
            }
        }
    }
}

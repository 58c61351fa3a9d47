/*
 * Loads the building list off the main thread, then on the main context matches it against the
 * given credentials. If loading throws, it passes null to the callback instead.
 */
package com.brilatix.modules.main.presenter

import timber.log.Timber

internal suspend fun MainPresenter.checkCredentialsForBuilding(callback:
                                                                           (String?) -> Unit,
                                                                           credentials:
                                                                           List<String>) {

    try {

        val buildings = this.buildingsPublicRepository.loadBuildingCount()

        withMainContext {

            this@checkCredentialsForBuilding.updateBuildingsAndCredentials(buildings, credentials, callback)
        }

    } catch (throwable: Throwable) {

        Timber.d(throwable, "Unable to load latest buildings")

        // The caller's callback still gets an answer when the load fails.
        withMainContext {

            this@checkCredentialsForBuilding.notifyCredentialsUnavailable(callback)
        }
    }
}

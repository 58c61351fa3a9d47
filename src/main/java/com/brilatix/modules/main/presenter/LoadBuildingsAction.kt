/*
 * Streams buildings from the repository. On each successful emission it runs onComplete on the
 * main context, then shows the buildings and stores them on the presenter.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Status
import timber.log.Timber

class LoadBuildingsAction(private val presenter: MainPresenter, private val onComplete : () -> Unit) {

    suspend fun run() {
        try {
            presenter.buildingsPublicRepository.observeBuildings().collect {
                // Non-success emissions are skipped, and onComplete can fire once per successful
                // emission.
                if (it.status == Status.SUCCESS) presenter.withMainContext {
                    onComplete()
                    it.data?.let { buildings ->
                        presenter.view?.showBuildings(buildings)
                        presenter.buildings = buildings
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load buildings")
            presenter.withMainContext { onComplete() }
        }
    }
}

/*
 * Collects user-info resources and, on success, checks whether the loaded user already appears
 * among the acceptances. It loads the acceptances and building details, turns the outcome into a
 * string map, and runs AcceptancesResultHandler inside withMainContext.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.userinfo.UserInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class JalvaVanCollector(
    private val presenter: HomePresenter,
    private val scope: CoroutineScope,
) : FlowCollector<Resource<UserInfoEntity>> {
    override suspend fun emit(value: Resource<UserInfoEntity>) {
        // Any status other than success returns at once, without loading anything.
        if (value.status == Status.SUCCESS) {
            try {
                val acceptances = presenter.welteLinRepository.getAcceptances()
                val building = presenter.buildingsPublicRepository.loadBuildingDetails()
                // A match needs an acceptance whose userUuid equals the user's uuid. When data is
                // null, uuid is null, so only an acceptance with a null userUuid matches.
                val config = if (acceptances.firstOrNull { it.userUuid == value.data?.uuid } != null) mapOf<String, String?>(
                    "acceptances" to true.toString()
                ) else mapOf<String, String?>(
                    "acceptances" to false.toString(), "userUuid" to value.data?.uuid, "defaultBuildingName" to building.name
                )

                presenter.withMainContext {
                    val handler = AcceptancesResultHandler(config, presenter)
                    handler.invoke()
                }
            } catch (throwable: Throwable) {
                // Failures from either repository or from the handler are only logged at debug
                // level, so the view shows nothing.
                Timber.d(throwable, "Unable to load acceptances")
            }
        } else return
    }
}

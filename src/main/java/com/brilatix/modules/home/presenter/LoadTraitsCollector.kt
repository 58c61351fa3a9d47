/*
 * Reacts to each settled theme result by applying the theme, then observing the building's traits
 * and handing them to ShowTraitsCollector; if observing traits fails, it falls back to
 * ShowContentWork with no traits. View work runs through presenter.withMainContext, and the same
 * onDone is passed down to whichever work finishes the load.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.theme.ThemeEntity
import kotlinx.coroutines.CoroutineScope
import com.brilatix.entities.trait.TraitEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LoadTraitsCollector(
    private val presenter: HomePresenter,
    private val building: BuildingEntity,
    private val uuid: String,
    private val scope: CoroutineScope,
    private val onDone: (() -> Unit)?
) : FlowCollector<Resource<ThemeEntity>> {
    override suspend fun emit(value: Resource<ThemeEntity>) {
        // Other statuses are ignored; an ERROR result that still carries data applies its theme
        // too.
        if (value.status == Status.SUCCESS || value.status == Status.ERROR) {
            value.data?.let {
                presenter.withMainContext {
                    ApplyThemeWork(presenter, it)()
                }
            }
            // isRefresh is true only when the building's uuid appears in a string-array resource.
            val isRefresh = presenter.context.resources
                .getStringArray(R.array.gecina_buildings_uuids)
                .contains(building.uuid)

            try {
                @Suppress("UNCHECKED_CAST")
                val result = presenter.utilityButtonsRepository.observeTraits(uuid) as Flow<Resource<List<TraitEntity>>>
                // collect suspends this emit until the traits flow completes or throws, and
                // exceptions raised by ShowTraitsCollector's work are caught below as well.
                result.collect(
                    ShowTraitsCollector(
                        presenter = presenter,
                        scope = scope,
                        theme = value,
                        isRefresh = isRefresh,
                        onDone = onDone
                    )
                )
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load utility buttons")
                presenter.withMainContext {
                    ShowContentWork(
                        resource = value,
                        presenter = presenter,
                        isRefresh = isRefresh,
                        onDone = onDone
                    ).invoke()
                }
            }
        }
    }
}

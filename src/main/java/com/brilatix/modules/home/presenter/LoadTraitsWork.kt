/*
 * Loads the default building, chooses a theme source for its uuid and collects it with a
 * LoadTraitsCollector that receives the building, uuid, scope and onDone. A preloaded theme is
 * wrapped as a single success emission; otherwise the repository's theme flow is observed. Each
 * failure is logged and ends the work.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.theme.ThemeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class LoadTraitsWork(
    private val presenter: HomePresenter,
    private val scope: CoroutineScope,
    private val onDone: (() -> Unit)?
) {
    suspend operator fun invoke() {
        val buildingEntity = try {
            presenter.buildingsPublicRepository.loadBuildingDetails()
        } catch (e: Throwable) {
            Timber.d(e, "Unable to get default building")
            // Returns without calling onDone, unlike the missing-uuid case below.
            return
        }
        // A building without a uuid ends the work; onDone still runs, so the loading ends.
        val uuid = buildingEntity.uuid ?: return presenter.withMainContext { onDone?.invoke() }
        val themeFlow = try {
            // A preloaded theme takes priority, so the repository is not queried.
            presenter.preloadedHomeData?.theme?.let { emitFlow { Resource.success(it) } }
                ?: (presenter.themeRepository.observeTheme(uuid) as Flow<Resource<ThemeEntity>>)
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load theme")
            return
        }
        try {
            // collect suspends until the theme flow completes, so invoke returns only after that.
            themeFlow.collect(
                LoadTraitsCollector(
                    presenter = presenter,
                    building = buildingEntity,
                    uuid = uuid,
                    scope = scope,
                    onDone = onDone
                )
            )
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load theme")
        }
    }
}

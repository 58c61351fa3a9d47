/*
 * Decides whether the default splash image may be hidden: it loads the primary building, asks the
 * presenter whether that building's splash is cached, and passes the negated answer to onResult on
 * the main context. Each lookup has its own fallback, and any other failure reports false.
 */
package com.brilatix.modules.splash.v1.presenter

import com.brilatix.core.entities.building.BuildingEntity
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend inline fun CoroutineScope.checkCanHideDefaultSplashImageInScope(
    presenter: SplashV1Presenter,
    crossinline onResult: (canHideDefaultSplashImage: Boolean) -> Unit
) {
    try {
        val primaryBuilding = try {
            presenter.buildingsPublicRepository.loadPublicBuildings()
        } catch (e: Throwable) {
            Timber.d(e, "Unable to get primary building")
            // An empty building lets the cache check run on a missing uuid.
            BuildingEntity()
        }

        // When the cache state cannot be read, the splash is treated as already cached
        val isSplashAlreadyCached = try {
            presenter.isCacheAvailable(primaryBuilding.uuid ?: "")
        } catch (e: Throwable) {
            Timber.d(e, "Unable to check cache status")
            true
        }

        presenter.withMainContext {
            // A cached splash yields false, an uncached one true.
            onResult(!isSplashAlreadyCached)
        }
    } catch (e: Throwable) {
        Timber.d(e, "Unable to check if can hide default splash img")
        presenter.withMainContext {
            onResult(false)
        }
    }
}

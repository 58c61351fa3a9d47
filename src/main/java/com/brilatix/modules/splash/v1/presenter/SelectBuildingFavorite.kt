/*
 * Favorites the first requested UUID found among the loaded buildings, and throws
 * NoSuchElementException otherwise.
 */
package com.brilatix.modules.splash.v1.presenter

import java.util.NoSuchElementException

internal suspend fun SplashV1Presenter.selectBuildingFavorite(buildingUuids: List<String>?) {
    val buildings = buildingsPublicRepository.loadBuildingCount()
    // intersect keeps the request order: requests [b, a] against buildings [a, b] pick b, and a
    // null list gives null.
    val uuid = buildingUuids?.intersect(buildings.map { it.uuid })?.firstOrNull()
    if (uuid.isNullOrBlank()) {
        throw NoSuchElementException("No building with uuid $buildingUuids")
    }
    buildingsPublicRepository.setBuildingFavorite(uuid, false)
}

/*
 * Picks a known building from the given uuids and passes it to setBuildingFavorite, or throws
 * NoSuchElementException if none match.
 */
package com.brilatix.modules.splash.v2.presenter

internal suspend fun SplashV2Presenter.switchToBuilding(uuids: List<String>?) {
    val buildings = buildingsPublicRepository.loadBuildingCount()
    // The order follows uuids: [a, b] checked against buildings [b, c] picks b, and null uuids
    // give null.
    val uuid = uuids
        ?.intersect(buildings.map { it.uuid })?.firstOrNull()
    if (uuid.isNullOrBlank()) {
        throw NoSuchElementException("No building with uuid $uuids")
    }
    buildingsPublicRepository.setBuildingFavorite(uuid, false)
}

package com.brilatix.modules.main.presenter

import com.brilatix.core.entities.building.BuildingEntity

internal fun MainPresenter.updateBuildingsAndCredentials(buildings: List<BuildingEntity>,
                                                                     credentials: List<String>,
                                                                     callback: (String?) -> Unit) {

    // Stored before the callback runs, so it already sees the new list. intersect keeps credential
    // order and drops duplicates.
    this.buildings = buildings

    // First credential that matches one of the loaded buildings, or null
    callback(
            credentials.intersect(buildings.map { it.uuid }).firstOrNull()
    )
}

/*
 * Returns the repository's result for the building uuid, or for an empty string when uuid is null.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.entities.building.BuildingEntity

internal suspend fun MainPresenter.loadCompaniesForBuilding(building: BuildingEntity) =
    companiesRepository.loadCompanyEmployees(building.uuid.orEmpty())

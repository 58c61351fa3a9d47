/*
 * Loads the company employees for a building, sending an empty string when its uuid is null.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.entities.building.BuildingEntity

private suspend fun ProfileV2Presenter.loadCompanies(it: BuildingEntity) =
    companiesRepository.loadCompanyEmployees(it.uuid.orEmpty())

/*
 * Gives the default building's UUID by loading building details from the public buildings
 * repository; a null uuid becomes an empty string, and repository failures reach the caller.
 */
package com.brilatix.app.di.info

import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.services.BuildingsPublicRepository
import javax.inject.Inject

class DefaultBuildingUuidProviderImpl @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository
) : DefaultBuildingUuidProvider {
    override suspend fun getDefaultBuildingUuid(): String {
        return buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()
    }
}

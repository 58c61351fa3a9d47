package com.brilatix.app.di.info

import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.services.BuildingsPublicRepository
import javax.inject.Inject

/**
 * There are no overrides, so every interface member must have a default.
 */
class DefaultBuildingProviderImpl @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository
) : DefaultBuildingProvider {
}

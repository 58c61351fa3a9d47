/*
 * Returns true while the buildings resource is loading or has null data; an error from
 * BuildingsErrorMapper carries an empty list, so it yields false here.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity

class BuildingsLoadingFilter : suspend (Resource<List<BuildingEntity>>) -> Boolean {
    override suspend operator fun invoke(
        buildingsResource: Resource<List<BuildingEntity>>,
    ) = buildingsResource.status == Status.LOADING || buildingsResource.data == null

}

/*
 * Turns a failure into one error Resource whose data is an empty list, so collectors still get a
 * non-null building list after an error.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import kotlinx.coroutines.flow.FlowCollector

class BuildingsErrorMapper : suspend (FlowCollector<Resource<List<BuildingEntity>>>, Throwable) -> Unit {
    override suspend operator fun invoke(scope: FlowCollector<Resource<List<BuildingEntity>>>, cause: Throwable) {
        scope.emit(Resource.error(
            throwable = cause,
            data = emptyList()
        ))
    }
}

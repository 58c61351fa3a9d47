/*
 * A buildings resource counts as loading while its status is LOADING or its data is null.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity

internal fun Resource<List<BuildingEntity>>.buildingsStillLoading() =
    status == Status.LOADING || data == null

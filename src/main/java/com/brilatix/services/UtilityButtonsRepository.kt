/*
 * Returns traits for a building, either as a Resource-wrapped Flow whose list may be null or as a
 * one-shot list.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.trait.TraitEntity
import kotlinx.coroutines.flow.Flow

interface UtilityButtonsRepository {

    suspend fun observeTraits(buildingUuid: String): Flow<Resource<List<TraitEntity>?>>

    suspend fun loadTraitDetails(buildingUuid: String): List<TraitEntity>
}

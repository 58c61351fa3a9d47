/*
 * Serves a building's utility buttons (traits) through the CoNetworkBoundResource base. The remote
 * binder fetches them from the API service by building id. The local binder reads and replaces
 * them in the DAO, keyed by that id plus the current language code from shared preferences.
 * observeTraits converts the Resource stream produced by loadResource from Trait to TraitEntity.
 * loadTraitDetails reads only the local cache. Subclasses supply the concrete class.
 */
package com.brilatix.app.data.traits.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.entities.Trait
import com.brilatix.app.data.traits.services.UtilityButtonsApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getCurrentLanguageCode
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.services.UtilityButtonsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Base implementation of the utility buttons repository
 *
 * @property sharedPreferences shared preferences to get the language associated to requests
 * @property service the api service used to fetch utility buttons
 * @property utilityButtonDb the dao caching utility buttons locally
 */
abstract class BaseUtilityButtonsRepositoryImpl(
    protected val sharedPreferences: SharedPreferences,
    protected val service: UtilityButtonsApiService,
    protected val utilityButtonDb: UtilityButtonDao,
) : CoNetworkBoundResource<String, List<Trait>>(), UtilityButtonsRepository {

    override fun localResourceBinder(): CoLocalResourceBinder<String, List<Trait>> =
        object : CoLocalResourceBinder<String, List<Trait>> {
            override suspend fun getResource(query: String): Flow<List<Trait>> {
                return emitFlow {
                    // The language is read each time the flow runs, so after a language change the
                    // same building id reads a different set of cached rows.
                    val lang = sharedPreferences.getCurrentLanguageCode()
                    return@emitFlow utilityButtonDb.readResource(query, lang).map { it.toTrait() }
                }
            }

            // Left empty; rows reach the database only through saveResource.
            override fun store(query: String, resource: List<Trait>) {}

            // Clears the cached buttons, then stores the new ones
            override fun saveResource(query: String, resource: List<Trait>): Flow<Long> {
                // deleteAll takes no query, so rows for every building and language are dropped
                // before the new list is written. The flow then emits the last value produced by
                // the DAO's save.
                return emitFlow { utilityButtonDb.deleteAll() }.map {
                    val utilityButtons = resource.map {
                        // Each button is tagged with the building id and language so that
                        // readResource can find it again with the same pair.
                        val lang = sharedPreferences.getCurrentLanguageCode()
                        it.toUtilityButtonDb(query, lang)
                    }
                    return@map utilityButtonDb.saveResource(ArrayList(utilityButtons)).last()
                }
            }

            // Always returns null, so nothing is removed.
            override fun remove(parameters: String): List<Trait>? = null
        }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<String, List<Trait>> =
        object : CoRemoteResourceBinder<String, List<Trait>> {
            override suspend fun getResource(query: String): Flow<List<Trait>> {
                return emitFlow {
                    val utilityButtonsRemote = service.getTraits(query)
                    // A response without data becomes an empty list rather than an error.
                    return@emitFlow utilityButtonsRemote.data?.utilityButtons ?: emptyList()
                }
            }
        }

    override suspend fun observeTraits(buildingUuid: String): Flow<Resource<List<TraitEntity>?>> {
        return loadResource(buildingUuid).map {
            val traits = it.data?.map { trait ->
                trait.toEntity()
            }
            // The status is kept as is and only the payload is converted. A null payload stays
            // null in all three cases.
            when (it.status) {
                Status.LOADING -> Resource.loading(traits)
                Status.ERROR -> Resource.error(it.error, traits)
                Status.SUCCESS -> Resource.success(traits)
            }
        }
    }

    /**
     * Skips the network entirely and returns whatever the cache holds for this building and the
     * current language.
     */
    override suspend fun loadTraitDetails(buildingUuid: String): List<TraitEntity> {
        val lang = sharedPreferences.getCurrentLanguageCode()
        return utilityButtonDb.readResource(buildingUuid, lang).map { it.toTrait().toEntity() }
    }
}

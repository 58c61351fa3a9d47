/*
 * Provides buildings data by combining a remote API, the local building table and the stored user
 * choices of selected and default building uuids. The network-bound resource base drives
 * observeBuildings through the remote and local binders: the remote binder fetches the list and
 * the local binder reads and saves it. The lookups pick a uuid from the selected or default value,
 * fall back to the first stored building and finally to an entity with an empty uuid.
 * setBuildingFavorite and refreshBuildings change the stored uuids that these lookups read.
 */
package com.brilatix.app.data.buildings.repositories

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.entities.Building
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.entities.UserUpdate
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.asyncInScope
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.services.BuildingsPublicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import timber.log.Timber

abstract class BaseBuildingsPublicRepositoryImpl(
    private val buildingsService: BuildingsPublicApiService,
    private val userInfoDao: UserInfoDao,
    private val buildingsDao: BuildingDao,
    private val userInfoApiService: UserInfoApiService,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CoNetworkBoundResource<Unit, List<Building>>(), BuildingsPublicRepository {

    override fun remoteResourceBinder(): CoRemoteResourceBinder<Unit, List<Building>> =
        object : CoRemoteResourceBinder<Unit, List<Building>> {
            override suspend fun getResource(query: Unit): Flow<List<Building>> {
                // Unwraps the response envelope to the bare building list; errors from the call
                // are not caught here.
                return emitFlow { buildingsService.getCurrentBuildings("VORNADO").data.buildings }
            }
        }

    override fun localResourceBinder(): CoLocalResourceBinder<Unit, List<Building>> =
        object : CoLocalResourceBinder<Unit, List<Building>> {
            override suspend fun getResource(query: Unit): Flow<List<Building>> {
                return emitFlow { buildingsDao.readResource().map { it.toBuilding() } }
            }

            override fun remove(query: Unit) = null

            override fun saveResource(query: Unit, resource: List<Building>): Flow<Long> {
                return emitFlow {
                    // Converts every building to its database form and saves the whole list; the
                    // emitted value is a fixed constant, not a result from the DAO.
                    buildingsDao.saveResource(ArrayList(resource.map { BuildingDb(it) }))
                    Long.MAX_VALUE
                }
            }

            override fun store(query: Unit, resource: List<Building>) = Unit
        }


    override suspend fun loadBuildingDetails(): BuildingEntity {
        // The selected uuid wins; with neither value stored the lookup runs on an empty uuid and
        // so reaches the fallbacks.
        val uuid = userInfoDao.getSelectedBuildingUuid() ?: userInfoDao.getDefaultBuildingUuid().orEmpty()
        // A stored row whose uuid is null or blank counts as missing. Example: selected null,
        // default "b1" with no row, so the first stored building is returned, or
        // BuildingEntity("") if the table is empty.
        return buildingsDao.getBuilding(uuid)
            ?.takeUnless { it.uuid.isNullOrBlank() }
            ?.toBuilding()?.toBuildingEntity() ?: buildingsDao.getAllBuildings().firstOrNull()
            ?.toBuilding()?.toBuildingEntity() ?: BuildingEntity("")
    }

    // Same lookup as getDefaultBuilding, but the default building uuid takes precedence over the selected one.
    override suspend fun loadPublicBuildings(): BuildingEntity {
        val uuid = userInfoDao.getDefaultBuildingUuid() ?: userInfoDao.getSelectedBuildingUuid().orEmpty()
        return buildingsDao.getBuilding(uuid)
            ?.takeUnless { it.uuid.isNullOrBlank() }
            ?.toBuilding()?.toBuildingEntity() ?: buildingsDao.getAllBuildings().firstOrNull()
            ?.toBuilding()?.toBuildingEntity() ?: BuildingEntity("")
    }

    override suspend fun observeBuildings(): Flow<Resource<List<BuildingEntity>?>> {
        // Keeps the status and error of each emission and only converts the data; null data stays
        // null.
        return loadResource(Unit).map { res ->
            val data = res.data?.map { it.toBuildingEntity() }

            when (res.status) {
                Status.LOADING -> Resource.loading(data)
                Status.ERROR -> Resource.error(res.error, data)
                Status.SUCCESS -> Resource.success(data)
            }
        }
    }

    override suspend fun loadBuildingSettings(): List<BuildingEntity> {
        // Reads only the local table, so the result is empty until a save has happened.
        return buildingsDao.readResource().map { it.toBuilding().toBuildingEntity() }
    }

    /**
     * Fetches, overwrites the local table, then returns the fetched list; a failing call throws
     * before anything is saved.
     */
    override suspend fun loadBuildingCount(): List<BuildingEntity> = buildingsService.getCurrentBuildings("VORNADO").run {
        buildingsDao.saveResource(ArrayList(this.data.buildings.map(::BuildingDb)))
        this.data.buildings.map { it.toBuildingEntity() }
    }

    override suspend fun setBuildingFavorite(uuid: String, update: Boolean) {
        // The local selection changes first, so if the profile call throws, the selection is kept
        // but the default uuid is not updated.
        userInfoDao.updateSelectedBuildingUuid(uuid)
        if (update) {
            userInfoApiService.updateUserProfile(UserUpdate(null, null, null, uuid), emptyMap())
            userInfoDao.updateDefaultBuildingUuid(uuid)
        }
    }

    override fun getBuildingUuid(): String? {
        // Runs the same selected-then-default lookup as loadBuildingDetails on the IO dispatcher
        // in the shared scope, returning only the uuid.
        val deferredUuid = asyncInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val uuid =
                    userInfoDao.getSelectedBuildingUuid() ?: userInfoDao.getDefaultBuildingUuid().orEmpty()

                (buildingsDao.getBuilding(uuid)
                    ?.takeUnless { it.uuid.isNullOrBlank() }
                    ?: buildingsDao.getAllBuildings().firstOrNull())
                    ?.uuid.orEmpty()

            } catch (t: Throwable) {
                // Any failure is logged and turned into an empty string, which the caller then
                // reports as null.
                Timber.d(t, "Unable read default building uuid blocking")
                return@asyncInScope ""
            }
        }, defaultCoroutinesScope)
        // Blocks the calling thread until the lookup finishes; a blank uuid becomes null.
        return runBlocking {
            deferredUuid.await().takeUnless { it.isBlank() }
        }
    }

    override suspend fun refreshBuildings() {
        // Only the selected uuid is cleared, so later lookups fall back to the default building
        // uuid.
        return userInfoDao.resetSelectedBuildingUuid()
    }
}

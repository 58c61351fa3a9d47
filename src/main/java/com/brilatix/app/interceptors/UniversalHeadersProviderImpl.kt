/*
 * Resolves a building UUID for callers. It first asks the user-info DAO for the selected building
 * and then the default one, and looks that UUID up in the buildings DAO. If the lookup yields
 * nothing usable, it falls back to the first stored building. Any thrown failure is logged at
 * debug level and turns into an empty result.
 */
package com.brilatix.app.interceptors

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import javax.inject.Inject
import timber.log.Timber

class UniversalHeadersProviderImpl @Inject constructor(
    val context: Context,
    val sharedPreferences: SharedPreferences,
    private val userInfoDao: UserInfoDao,
    private val buildingsDao: BuildingDao
) {

    suspend fun defaultBuildingUuid(): String {
        var response = ""
        try {
            // The selected building wins over the default one; if both are null, the lookup runs
            // with an empty string.
            val buildingUuid = userInfoDao.getSelectedBuildingUuid() ?: userInfoDao.getDefaultBuildingUuid() ?: ""
            var building: BuildingDb? = buildingsDao.getBuilding(buildingUuid)
            // Fall back to the first stored building when the lookup yields nothing usable
            if (building == null || building.uuid.isNullOrBlank())
                building = buildingsDao.getAllBuildings().firstOrNull()
            building?.let {
                // The UUID is read from the converted domain object, not the database row, so a
                // null there also yields an empty string.
                response = it.toBuilding().uuid ?: ""
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to retrieve building uuid")
        }
        // An empty string means either no building is stored or some step threw.
        return response
    }

    companion object
}

/*
 * Adds a building identifier header to each outgoing OkHttp request, looked up from the local
 * database. The lookup blocks the calling thread under runBlocking and tries the selected building
 * uuid, then the default uuid, then the first stored building; any thrown error is logged and
 * becomes an empty string.
 */
package com.brilatix.app.interceptors

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.utils.extensions.ifNotEmpty
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class HqoBuildingHeaderInterceptor(
        private val userInfoDao: UserInfoDao,
        private val buildingsDao: BuildingDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val buildingUuid = runBlocking {
            try {
                val buildingUuidFromDb = userInfoDao.getSelectedBuildingUuid()
                        ?: userInfoDao.getDefaultBuildingUuid() ?: ""
                var building: BuildingDb? = buildingsDao.getBuilding(buildingUuidFromDb)

                // A found row whose uuid is null or blank counts as missing, so the first stored
                // building is used instead; with no buildings stored the result is an empty
                // string.
                if (building == null || building.uuid.isNullOrBlank())
                    building = buildingsDao.getAllBuildings().firstOrNull()

                building?.toBuilding()?.uuid ?: ""
            } catch (failure: Throwable) {
                Timber.d(failure, "Unable to retrieve building uuid")
                ""
            }
        }

        buildingUuid.ifNotEmpty {
            requestBuilder.addHeader("hqo-building-uuid", it)
        }

        return chain.proceed(requestBuilder.build())
    }
}

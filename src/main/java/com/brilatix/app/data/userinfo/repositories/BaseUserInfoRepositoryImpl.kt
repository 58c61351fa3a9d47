/*
 * Supplies the current user's account data from a remote user-info API, a local DAO cache and
 * shared preferences. The class plugs a DAO-backed local binder and an API-backed remote binder
 * into the inherited network-bound resource, and observeUserInfo maps what loadResource emits into
 * domain entities. The other methods call the API directly for device tokens, profile updates,
 * password changes, deletion and image upload, and updateUser also writes the returned record to
 * the DAO. loadUserId reads preferences first and falls back to the cached record, and
 * observeNotificationsCount calls it before building its flow.
 */
package com.brilatix.app.data.userinfo.repositories

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.UserNotAuthenticatedException
import com.brilatix.R
import com.brilatix.app.data.auth.entities.UpdatePassword
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.database.entities.UserNotificationsDb
import com.brilatix.app.data.userinfo.entities.DeviceTokensRequest
import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.app.data.userinfo.entities.UserUpdate
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.shared.StatusResponseEntity
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.DeviceTokensResponseEntity
import com.brilatix.entities.userinfo.NotificationsCountDataEntity
import com.brilatix.entities.userinfo.NotificationsCountEntity
import com.brilatix.entities.userinfo.NotificationsCountStatus
import com.brilatix.entities.userinfo.UploadImageResponseEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import okhttp3.MultipartBody
import okhttp3.RequestBody

abstract class BaseUserInfoRepositoryImpl(
    private val context: Context,
    private val service: UserInfoApiService,
    private val userInfoDao: UserInfoDao,
    private val sharedPreferences: SharedPreferences
) : CoNetworkBoundResource<Unit, UserInfo>(), UserInfoRepository {

    /**
     * Only getResource and saveResource touch the DAO: the query is always Unit because there is a
     * single current-user record.
     */
    override fun localResourceBinder(): CoLocalResourceBinder<Unit, UserInfo> =
        object : CoLocalResourceBinder<Unit, UserInfo> {
            override suspend fun getResource(query: Unit) = emitFlow {
                userInfoDao.readResource().toEntity()
            }

            override fun saveResource(query: Unit, resource: UserInfo) =
                emitFlow {
                    userInfoDao.saveResource(UserInfoDb(resource))
                }

            // store is a no-op and remove returns null, so nothing else is kept or deleted through
            // this binder.
            override fun store(query: Unit, resource: UserInfo) = Unit
            override fun remove(query: Unit) = null
        }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<Unit, UserInfo> =
        object : CoRemoteResourceBinder<Unit, UserInfo> {
            // Wraps the single user-info request in a flow for the base class to consume.
            override suspend fun getResource(query: Unit) = emitFlow {
                service.getUserInfo()
            }
        }

    override suspend fun registerDeviceToken(
        deviceTokensRequestEntity: DeviceTokensRequestEntity
    ): DeviceTokensResponseEntity {
        // Copies the request entity field by field into the API request, then copies all ten
        // response fields, in order, into the domain response.
        val deviceTokensResponse = service.sendDeviceTokens(
            DeviceTokensRequest(
                deviceTokensRequestEntity.deviceToken,
                deviceTokensRequestEntity.platform,
                deviceTokensRequestEntity.appUuid
            )
        )
        return DeviceTokensResponseEntity(
            deviceTokensResponse.id,
            deviceTokensResponse.deviceToken,
            deviceTokensResponse.platform,
            deviceTokensResponse.appUuid,
            deviceTokensResponse.userId,
            deviceTokensResponse.appBrand,
            deviceTokensResponse.arn,
            deviceTokensResponse.enabled,
            deviceTokensResponse.updatedAt,
            deviceTokensResponse.createdAt
        )
    }

    /**
     * Each resource keeps its status and error, while its data is converted with toEntity only
     * when present, so null data stays null for loading, error and success alike.
     */
    override suspend fun observeUserInfo(): Flow<Resource<UserInfoEntity>> {
        return loadResource(Unit)
            .map { resource ->
                when (resource.status) {
                    Status.LOADING -> Resource.loading(resource.data?.toEntity())
                    Status.ERROR -> Resource.error(resource.error, resource.data?.toEntity())
                    Status.SUCCESS -> Resource.success(resource.data?.toEntity())
                }
            }
    }

    override suspend fun loadUserId(): Long {
        // -1L marks a preference that was never stored.
        val userIdPreference = sharedPreferences.getLong(context.getString(R.string.user_id), -1L)

        // Fall back to the cached user record when the preference is not set
        val userId = if (userIdPreference != -1L) {
            userIdPreference
        } else {
            // Reached only when the preference is missing, so the cached user record supplies the
            // id instead.
            userInfoDao.readResource().id
        }

        // Both -1 and 0 mean no user; for example, an unset preference plus a cached id of 0
        // throws here instead of returning 0.
        if (userId == -1L || userId == 0L) {
            throw UserNotAuthenticatedException("No user id found")
        }

        return userId
    }

    override suspend fun deleteCurrentUser() {
        service.deleteCurrentUser()
    }

    override suspend fun updateUser(
        userUpdateEntity: UserUpdateEntity,
        avatar: Map<String, String>
    ): UserInfoEntity {
        val userUpdate = UserUpdate(
            avatarUrl = userUpdateEntity.avatarUrl,
            termsAccepted = userUpdateEntity.termsAccepted,
            emailAccepted = userUpdateEntity.emailAccepted,
            defaultBuildingUuid = userUpdateEntity.defaultBuildingUuid,
            firstName = userUpdateEntity.firstName,
            lastName = userUpdateEntity.lastName,
            buildingsUuid = userUpdateEntity.buildingsUuid,
            setUserCompany = userUpdateEntity.setUserCompany
        )
        // The server's response, not the local request, is saved and returned, so the cache holds
        // what the server reports.
        val userInfo = service.updateUserProfile(userUpdate, avatar)
        userInfoDao.saveResource(UserInfoDb(userInfo))
        return userInfo.toEntity()
    }

    override suspend fun loadUserSettings(): UserInfoEntity {
        // The first toEntity turns the database row into UserInfo and the second turns that into
        // UserInfoEntity, matching the mapping in observeUserInfo.
        return userInfoDao.readResource().toEntity().toEntity()
    }

    override suspend fun loadUserByUuid(
        userId: Long,
        password: String,
        newPassword: String
    ): StatusResponseEntity {
        val updatePassword = UpdatePassword(password = password, newPassword = newPassword)
        // The user id goes to the API as text along with the old and new password, and the
        // response status is mapped to the domain status.
        val response = service.updatePassword(userId.toString(), updatePassword)
        return StatusResponseEntity(status = response.status.toDomainEntity())
    }

    override suspend fun observeNotificationsCount(status: NotificationsCountStatus): Flow<Resource<NotificationsCountEntity>> {
        // Runs before the flow exists, so a missing user id throws from this call and is not
        // turned into an error resource by the catch below.
        val userId = loadUserId()
        return emitFlow {
            val response = service.getNotifications(status.status)
            val data = response.data?.let { NotificationsCountDataEntity(it.count) }
            val notifications = NotificationsCountEntity(data)
            // Stores the fetched count for this user, or 0 when the response carries no data.
            userInfoDao.insertUserNotifications(
                UserNotificationsDb(userId, data?.count ?: 0)
            )
            Resource.success(notifications)
        }.onStart {
            // Emit the locally stored count while the remote count is loading
            val count = userInfoDao.getNotificationsCount(userId) ?: 0
            // Because catch is applied after onStart, a failure while reading the cached count,
            // fetching or storing is emitted as an error resource with null data.
            emit(
                Resource.loading(
                    NotificationsCountEntity(NotificationsCountDataEntity(count))
                )
            )
        }.catch { emit(Resource.error(it, null)) }
    }

    override suspend fun uploadProfileImage(image: MultipartBody.Part): UploadImageResponseEntity {
        val response = service.uploadProfileImage(image = image)
        // Only the uploaded image path from the response is passed on.
        return UploadImageResponseEntity(response.uploadedImagePath)
    }
}

/*
 * User info and notification counts stream as Resource values in Flows. The rest are one-shot
 * suspend calls covering settings, updates, image upload, device tokens and account deletion.
 */
package com.brilatix.services

import android.security.keystore.UserNotAuthenticatedException
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.entities.userinfo.NotificationsCountEntity
import com.brilatix.entities.userinfo.NotificationsCountStatus
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface UserInfoRepository {

    suspend fun observeUserInfo(): Flow<Resource<UserInfoEntity>>

    /**
     * Takes the user uuid as a Long together with the organization uuid and slug, and returns a
     * status entity rather than a user.
     */
    suspend fun loadUserByUuid(userUuid: Long, organizationUuid: String, organizationSlug: String): com.brilatix.entities.shared.StatusResponseEntity

    /**
     * Declared to throw the keystore's UserNotAuthenticatedException, which Java callers must
     * catch; loadUserId carries the same declaration.
     */
    @Throws(UserNotAuthenticatedException::class)
    suspend fun observeNotificationsCount(mode: NotificationsCountStatus): Flow<Resource<NotificationsCountEntity>>

    @Throws(UserNotAuthenticatedException::class)
    suspend fun loadUserId(): Long

    suspend fun loadUserSettings(): UserInfoEntity

    suspend fun updateUser(body: UserUpdateEntity, params: Map<String, String>): UserInfoEntity

    suspend fun uploadProfileImage(image: MultipartBody.Part): com.brilatix.entities.userinfo.UploadImageResponseEntity

    suspend fun registerDeviceToken(body: DeviceTokensRequestEntity): com.brilatix.entities.userinfo.DeviceTokensResponseEntity

    suspend fun deleteCurrentUser()
}

/*
 * Retrofit endpoints for the current user's account: reading and updating the profile, uploading
 * an image, changing the password, deleting the account, registering device tokens and counting
 * notifications. Each is a suspend function, so a failed request surfaces as an exception thrown
 * from the call.
 */
package com.brilatix.app.data.userinfo.services

import com.brilatix.app.data.auth.entities.UpdatePassword
import com.brilatix.app.data.shared.entities.StatusResponse
import com.brilatix.app.data.userinfo.entities.DeviceTokensRequest
import com.brilatix.app.data.userinfo.entities.DeviceTokensResponse
import com.brilatix.app.data.userinfo.entities.NotificationsCount
import com.brilatix.app.data.userinfo.entities.UploadImageResponse
import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.app.data.userinfo.entities.UserUpdate
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserInfoApiService {

    @GET("api/users/current")
    suspend fun getUserInfo(): UserInfo

    /**
     * The caller builds the multipart image part, including its form name and file body.
     */
    @Multipart
    @POST("api/images/upload")
    suspend fun uploadProfileImage(
        @Part image: MultipartBody.Part
    ): UploadImageResponse

    /**
     * Sends the partial UserUpdate as JSON along with caller-supplied headers and returns the
     * updated UserInfo.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/users/current")
    suspend fun updateUserProfile(@Body userUpdate: UserUpdate, @HeaderMap headers: Map<String, String>): UserInfo

    /**
     * Unlike the profile update, this addresses a user by the id placed in the path.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/users/{userId}")
    suspend fun updatePassword(@Path("userId") userId: String, @Body updatePassword: UpdatePassword): StatusResponse

    /**
     * Declares no return type, so no response body is parsed.
     */
    @DELETE("api/users/current/user")
    @Headers("Content-Type: application/json")
    suspend fun deleteCurrentUser()

    @Headers("Content-Type: application/json")
    @POST("api/device-tokens")
    suspend fun sendDeviceTokens(@Body requestBody: DeviceTokensRequest): DeviceTokensResponse

    /**
     * status is appended to the URL as the status query parameter.
     */
    @GET("api/tenant/v1/notifications/count")
    suspend fun getNotifications(@Query("status") status: String): NotificationsCount
}

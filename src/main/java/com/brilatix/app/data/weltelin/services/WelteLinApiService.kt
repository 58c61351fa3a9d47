/*
 * Retrofit interface for the community forum endpoints plus one notifications email endpoint, each
 * a suspend function that returns the decoded body or nothing. List calls page with limit and
 * offset, writes send JSON bodies, and posts and replies are addressed by uuid path segments. The
 * relative paths resolve against the base URL of the Retrofit instance that creates the service.
 */
package com.brilatix.app.data.weltelin.services

import com.brilatix.app.data.weltelin.entities.WelteLinAcceptancesBody
import com.brilatix.app.data.weltelin.entities.WelteLinCategory
import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostBody
import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostReplyBody
import com.brilatix.app.data.weltelin.entities.WelteLinEmailBody
import com.brilatix.app.data.weltelin.entities.WelteLinPost
import com.brilatix.app.data.weltelin.entities.WelteLinPostRepliesResponse
import com.brilatix.app.data.weltelin.entities.WelteLinPostReply
import com.brilatix.app.data.weltelin.entities.WelteLinPostResponse
import com.brilatix.app.data.weltelin.entities.WelteLinProfile
import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusBody
import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WelteLinApiService {
    /**
     * Retrofit leaves a null categoryName out of the query, so the request then carries only limit
     * and offset.
     */
    @GET("api/community-forum/v1/posts")
    suspend fun getPosts(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category_name") categoryName: String?
    ): WelteLinPostResponse

    @GET("api/community-forum/v1/categories")
    suspend fun getCategories(): List<WelteLinCategory>

    /**
     * Replies to one post, paged by limit and offset like getPosts.
     */
    @GET("api/community-forum/v1/replies/{postUuid}")
    suspend fun getPostReplies(
        @Path("postUuid") postUuid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): WelteLinPostRepliesResponse

    @GET("api/community-forum/v1/my-profile")
    suspend fun getProfile(): WelteLinProfile?

    @GET("api/community-forum/v1/acceptances")
    suspend fun getAcceptances(): List<WelteLinAcceptancesBody>

    @POST("api/community-forum/v1/posts")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun createPost(@Body post: WelteLinCreatePostBody): WelteLinPost

    /**
     * Unit-returning deletes and writes discard any response body; a non-2xx status raises
     * HttpException.
     */
    @DELETE("api/community-forum/v1/posts/{uuid}")
    suspend fun deletePost(@Path("uuid") postUuid: String)

    /**
     * The reply body and the uuid of the post being replied to are passed separately; their order
     * in the parameter list does not change the request.
     */
    @POST("api/community-forum/v1/replies/{postUuid}")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun createPostReply(
        @Body post: WelteLinCreatePostReplyBody, @Path("postUuid") postUuid: String
    ): WelteLinPostReply

    @POST("api/community-forum/v1/acceptances")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updateAcceptances(@Body acceptanceBody: WelteLinAcceptancesBody)

    /**
     * PATCH sends the whole profile entity as the body.
     */
    @PATCH("api/community-forum/v1/my-profile")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updateProfile(@Body profileEntity: WelteLinProfile)

    @DELETE("api/community-forum/v1/replies/{replyUuid}")
    suspend fun deletePostReply(@Path("replyUuid") replyUuid: String)

    @POST("api/community-forum/v1/posts/email")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updatePostEmailedStatus(@Body body: WelteLinUpdatePostEmailedStatusBody): WelteLinUpdatePostEmailedStatusResponse

    /**
     * The only path outside api/community-forum; it sends an email through the notifications API.
     */
    @POST("api/notifications/emails")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun sendEmail(@Body email: WelteLinEmailBody)
}

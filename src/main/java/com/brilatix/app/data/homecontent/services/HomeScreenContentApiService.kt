/*
 * Declares the Retrofit suspend calls behind the home screen: categories and their content,
 * promoted content, event attendance, offer claims, tags to sanitize, and single content items by
 * UUID. Most methods build fixed tenant paths from building, category, event-post, offer or
 * content UUIDs given as path segments. The CustomUrl variants instead take the whole relative
 * path from the caller. Because every method is a suspend function, a failed request surfaces as
 * an exception in the calling coroutine rather than as a return value.
 */
package com.brilatix.app.data.homecontent.services

import com.brilatix.app.data.homecontent.entities.Event
import com.brilatix.app.data.homecontent.entities.HomeContentResponse
import com.brilatix.app.data.homecontent.entities.HomePromotedContentResponse
import com.brilatix.app.data.homecontent.entities.HomeScreenContentData
import com.brilatix.app.data.homecontent.entities.OfferResponse
import com.brilatix.app.data.homecontent.entities.UniversalContentResponse
import com.brilatix.app.data.richtext.entities.SanitizedTagResponse

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeScreenContentApiService {
    @GET("api/tenant/v1/buildings/{buildingUuid}/categories/contents")
    suspend fun getHomeScreenContent(
        @Path("buildingUuid") buildingUuid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("orderByProperty") orderByProperty: String,
        @Query("orderBy") orderBy: String
    ): HomeScreenContentData

    @GET("api/tenant/v1/buildings/{buildingUuid}/categories")
    suspend fun getHomeScreenCategories(
        @Path("buildingUuid") buildingUuid: String,
        @Query("categoryType") categoryType: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("active") active: Boolean
    ): HomeScreenContentData

    /**
     * With encoded = true the requestUrl value is inserted without percent-encoding, so its
     * slashes stay path separators. A value such as "api/x/categories" becomes the full relative
     * path, and the query parameters below are appended to it.
     */
    @GET("{requestUrl}")
    suspend fun getHomeScreenCategoriesCustomUrl(
        @Path("requestUrl", encoded = true) requestUrl: String,
        @Query("categoryType") categoryType: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("active") active: Boolean
    ): HomeScreenContentData

    /**
     * Same raw-path substitution as above, with no query parameters added, so anything the server
     * needs must already be in requestUrl.
     */
    @GET("{requestUrl}")
    suspend fun getPromotedContentCustomUrl(
        @Path("requestUrl", encoded = true) requestUrl: String
    ): HomePromotedContentResponse

    @GET("{requestUrl}")
    suspend fun getContentForCategoryCustomUrl(
        @Path("requestUrl", encoded = true) requestUrl: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): HomeContentResponse

    /**
     * This is the v2 path. With limit 20 and offset 40 the request ends in "?limit=20&offset=40";
     * null values drop those parameters.
     */
    @GET("api/tenant/v2/buildings/{buildingUuid}/categories/{categoryUuid}/content")
    suspend fun getContentForCategory(
        @Path("buildingUuid") buildingUuid: String,
        @Path("categoryUuid") categoryUuid: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): HomeContentResponse

    @GET("api/tenant/v1/event-posts/{eventPostUuid}")
    suspend fun getEvent(@Path(value = "eventPostUuid") eventPostUuid: String): Event

    /**
     * Accepting attendance needs both the building and the event-post UUID, while cancelAttendance
     * below needs only the event-post UUID. Both decode the response body as an Event.
     */
    @PUT("api/tenant/v1/buildings/{buildingUuid}/event-posts/{eventPostUuid}/attend")
    suspend fun acceptAttendance(
        @Path(value = "buildingUuid") buildingUuid: String,
        @Path(value = "eventPostUuid") eventPostUuid: String
    ): Event

    @PUT("api/tenant/v1/event-posts/{eventPostUuid}/recall")
    suspend fun cancelAttendance(@Path(value = "eventPostUuid") eventPostUuid: String): Event

    /**
     * Retrofit binds path values by the annotation's name, so the parameter called eventPostUuid
     * fills the {offerUuid} segment.
     */
    @PUT("api/tenant/v1/buildings/{buildingUuid}/offers/{offerUuid}/claim")
    suspend fun claimOffer(
        @Path(value = "buildingUuid") buildingUuid: String,
        @Path(value = "offerUuid") eventPostUuid: String,
    ): OfferResponse

    @PUT("api/tenant/v1/buildings/{buildingUuid}/offers/{offerUuid}/cancel")
    suspend fun cancelClaimedOffer(
        @Path(value = "buildingUuid") buildingUuid: String,
        @Path(value = "offerUuid") eventPostUuid: String
    ): OfferResponse

    @GET("api/tenant/v2/buildings/{buildingUuid}/sanitized-tags")
    suspend fun getTagsToSanitize(
        @Path(value = "buildingUuid") buildingUuid: String,
    ): SanitizedTagResponse

    /**
     * The trailing slash in this template is kept in the request URL.
     */
    @GET("api/tenant/v2/buildings/{buildingUuid}/content/{contentUuid}/")
    suspend fun getContentByUuid(
        @Path(value = "buildingUuid") buildingUuid: String,
        @Path(value = "contentUuid") contentUuid: String
    ): UniversalContentResponse
}

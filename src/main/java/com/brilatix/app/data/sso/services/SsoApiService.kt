package com.brilatix.app.data.sso.services

import com.brilatix.app.data.jwt.entities.SsoAuthenticateV2
import com.brilatix.app.data.sso.entities.SsoAuthenticate
import com.brilatix.app.data.sso.entities.SsoCreateUserInfo
import com.brilatix.app.data.sso.entities.SsoDomainProvider
import com.brilatix.app.data.sso.entities.SsoUserName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit SSO endpoints. Methods returning Response expose the HTTP status to the caller; those
 * returning a body directly throw on a non-2xx reply.
 */
interface SsoApiService {

    /**
     * The source query parameter is sent as given, and domainName is substituted into the path.
     */
    @GET("api/sso/v1/providers/{domainName}")
    suspend fun getSsoProviders(
        @Path("domainName") domainName: String,
        @Query("source") source: String,
    ): Response<SsoDomainProvider>

    /**
     * Will return the SSO User if exists else Create a new SSO User
     */
    @POST("api/sso/v1/authenticate")
    suspend fun ssoAuthenticate(
        @Query("email") email: String,
        @Query("uuid") uuid: String,
        @Body authenticateBody: SsoCreateUserInfo
    ): SsoAuthenticate

    /**
     * Returns Response, so an error status arrives as a value to check, not as an exception.
     */
    @GET("api/sso/v1/userinfo")
    suspend fun loadSsoUserName(
        @Query("uuid") transactionUuid: String,
        @Query("email") email: String
    ): Response<SsoUserName>

    /**
     * Returns User information for the user who logs with SSO
     */
    @POST("api/sso/v1/authenticate")
    suspend fun ssoAuthenticate(
        @Query("email") email: String,
        @Query("uuid") uuid: String
    ): SsoAuthenticate

    /**
     * Will return the SSO User if exists else Create a new SSO User
     */
    @POST("api/sso/v2/authenticate")
    suspend fun ssoAuthenticateV2(
        @Query("email") email: String,
        @Query("uuid") uuid: String,
        @Body authenticateBody: SsoCreateUserInfo
    ): SsoAuthenticateV2

    /**
     * Returns User information for the user who logs with SSO
     */
    @POST("api/sso/v2/authenticate")
    suspend fun ssoAuthenticateV2(
        @Query("email") email: String,
        @Query("uuid") uuid: String
    ): SsoAuthenticateV2
}

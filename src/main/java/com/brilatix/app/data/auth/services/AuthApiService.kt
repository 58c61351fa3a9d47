/*
 * Declares the Retrofit HTTP endpoints for authentication: login, logout, registration, token
 * upgrade and refresh, email validation, and public lookups of signup buildings and whitelabel
 * settings. Every call is a suspend function, so callers run it from a coroutine. Most decode the
 * JSON body straight into the return type, so a non-2xx status surfaces as an exception, while the
 * two email-validation calls return a Response wrapper so the caller reads the status itself.
 */
package com.brilatix.app.data.auth.services

import com.brilatix.app.data.auth.entities.Auth
import com.brilatix.app.data.auth.entities.AuthRequest
import com.brilatix.app.data.auth.entities.SignupBuilding
import com.brilatix.app.data.auth.entities.ValidateEmail
import com.brilatix.app.data.auth.entities.WhitelabelConfig
import com.brilatix.app.data.jwt.entities.JwtV3Token
import com.brilatix.app.data.jwt.entities.LoginV2
import com.brilatix.app.data.jwt.entities.RefreshTokenRequest
import com.brilatix.app.data.jwt.entities.SignUpV2
import com.brilatix.app.data.signup.entities.SignUpAuth
import com.brilatix.app.data.signup.entities.SignUpRequest
import com.brilatix.app.data.signup.entities.SignUpResponse
import com.brilatix.app.data.signup.entities.v2.SignUpResponseV2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    @Headers("Content-Type: application/json")
    @POST("api/auth/login")
    suspend fun login(
        @Body authRequest: AuthRequest
    ): Auth

    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/login")
    suspend fun loginV2(
        @Body authRequest: AuthRequest
    ): LoginV2

    /**
     * Headers are built by the caller and sent through HeaderMap; no body is returned, so only
     * failures are observable.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/logout")
    suspend fun logout(
        @HeaderMap headers: Map<String, String>
    )

    @Headers("Content-Type: application/json")
    @POST("api/auth/register")
    suspend fun register(
        @Body signUpRequest: SignUpRequest
    ): SignUpAuth

    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/register")
    suspend fun registerV2(
        @Body signUpRequest: SignUpRequest
    ): SignUpV2

    @Headers("Content-Type: application/json")
    @POST("api/auth/upgrade")
    suspend fun upgradeJwtToken(
        @HeaderMap headers: Map<String, String>
    ): JwtV3Token

    /**
     * Sends both caller-built headers and a RefreshTokenRequest body and yields a new JwtV3Token.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/refresh")
    suspend fun refreshToken(
        @HeaderMap headers: Map<String, String>,
        @Body refreshTokenRequest: RefreshTokenRequest
    ): JwtV3Token

    /**
     * Because this returns Response, a non-2xx status does not throw; the caller must check
     * isSuccessful and read the error body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/validate-email")
    suspend fun validateEmail(
        @Body validateEmail: ValidateEmail
    ): Response<SignUpResponse>

    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/validate-email")
    suspend fun validateEmailV2(
        @Body validateEmail: ValidateEmail
    ): Response<SignUpResponseV2>

    /**
     * The email argument is sent as the domain query parameter.
     */
    @GET("api/public/buildings")
    suspend fun getBuildingsByEmail(
        @Query("domain") email: String,
    ): List<SignupBuilding>

    @GET("api/public/guest-buildings")
    suspend fun getGuestBuildings(): List<SignupBuilding>

    /**
     * The leading slash makes this path resolve from the host root of the base URL, dropping any
     * path segment the base URL carries, unlike the relative paths above.
     */
    @GET("/api/public/whitelabel")
    suspend fun getWhitelabelConfig(
        @Query("brand") appBrand: String,
    ): WhitelabelConfig
}

/*
 * Turns SSO service responses into domain entities, and during account creation stores the issued
 * tokens in the shared token provider. The domain config lookup accepts a provider payload from a
 * successful body, from a non-null body on a failed status, or from a parsable error body. The
 * username lookup polls while the server answers 202. Both authenticate paths send user details
 * only when an entity is given, but only the V2 path writes tokens and absolute expiry times to
 * the token provider.
 */
package com.brilatix.app.data.sso.repositories

import com.brilatix.app.data.sso.entities.SsoCreateUserInfo
import com.brilatix.app.data.sso.entities.SsoDomainProvider
import com.brilatix.app.data.sso.services.SsoApiService
import com.brilatix.entities.jwt.JwtV3RefreshTokenEntity
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.entities.sso.SsoUserNameEntity
import com.brilatix.services.SsoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseSsoRepositoryImpl(
    private val service: SsoApiService,
    private val tokenProvider: TokenProvider
) : SsoRepository {

    override suspend fun loadSsoConfig(domain: String): Response<SsoDomainProviderEntity> {
        // MOBILE_PLATFORM_KEY is passed as the source argument of the provider lookup.
        val response = service.getSsoProviders(domain, source = MOBILE_PLATFORM_KEY)
        val errorBody = response.errorBody()
        val errorBodyString = errorBody?.let {
            // Reads from a clone of the source's buffer, so the original error body stays
            // unconsumed for the Response.error branches below.
            val buffer = it.source().buffer.clone()
            buffer.asResponseBody(it.contentType(), it.contentLength()).string()
        }

        return if (response.isSuccessful) {
            Response.success(response.body()?.toEntity(), response.raw())
        } else if (response.body() != null) {
            // A failed status that still carries a body is reported as 200, and the raw response
            // is not passed on.
            Response.success(HTTP_OK, response.body()?.toEntity())
        } else if (!errorBodyString.isNullOrEmpty()) {
            // The provider payload may also arrive in the error body
            if (parseDomainProvider(errorBodyString) != null) {
                // The text was already parsed once in the condition; this second parse builds the
                // returned entity.
                Response.success(HTTP_OK, parseDomainProvider(errorBodyString)?.toEntity())
            } else Response.error(errorBody, response.raw())
        } else {
            Response.error(errorBody, response.raw())
        }
    }

    override suspend fun loadSsoUserName(ssoId: String, transactionUuid: String): SsoUserNameEntity {
        // The loop ends only on a 200 return, an HttpException or coroutine cancellation during
        // delay, because there is no attempt limit.
        do {
            val response = service.loadSsoUserName(ssoId, transactionUuid)
            if (response.code() == HTTP_ACCEPTED) {
                // Still in progress on the server side; ask again after a pause
                delay(IN_PROGRESS_RETRY_INTERVAL)
            } else if (response.code() == HTTP_OK) {
                // A 200 with no body yields empty first and last names instead of null.
                return response.body()?.let { ssoUserNameResponse ->
                    SsoUserNameEntity(
                        firstName = ssoUserNameResponse.givenName,
                        lastName = ssoUserNameResponse.familyName
                    )
                } ?: run {
                    SsoUserNameEntity(
                        firstName = "",
                        lastName = ""
                    )
                }
            } else {
                // Any status other than 200 or 202 ends polling with an HttpException built from
                // the response.
                throw HttpException(response)
            }
        } while (true)
    }

    override suspend fun linkSsoUser(
        domain: String,
        transactionUuid: String,
        entity: SsoCreateUserInfoEntity?
    ): SsoAuthenticateEntity {
        // A null entity calls the service overload without user details.
        val authenticateEntity = if (entity != null) {
            val userInfo = SsoCreateUserInfo(
                entity.email,
                entity.buildingUuid,
                entity.firstName,
                entity.lastName,
                entity.termsAccepted,
                entity.emailAccepted
            )

            service.ssoAuthenticate(domain, transactionUuid, userInfo)
        } else {
            service.ssoAuthenticate(domain, transactionUuid)
        }

        return SsoAuthenticateEntity(
            email = authenticateEntity.email,
            uuid = authenticateEntity.uuid,
            token = authenticateEntity.token
        )
    }

    override suspend fun createSsoUser(
        domain: String,
        transactionUuid: String,
        entity: SsoCreateUserInfoEntity?
    ): SsoAuthenticateV2Entity {
        val authenticateEntity = if (entity != null) {
            val userInfo = SsoCreateUserInfo(
                entity.email,
                entity.buildingUuid,
                entity.firstName,
                entity.lastName,
                entity.termsAccepted,
                entity.emailAccepted
            )

            service.ssoAuthenticateV2(domain, transactionUuid, userInfo)
        } else {
            service.ssoAuthenticateV2(domain, transactionUuid)
        }

        val refreshTokenEntity = authenticateEntity.jwtV3RefreshToken?.let {
            JwtV3RefreshTokenEntity(
                token = it.token,
                expiresIn = it.expiresIn
            )
        }

        val result = SsoAuthenticateV2Entity(
            email = authenticateEntity.email,
            uuid = authenticateEntity.uuid,
            token = authenticateEntity.token,
            expiresIn = authenticateEntity.expiresIn,
            refreshToken = refreshTokenEntity
        )
        // One timestamp is the base for both expiry times. For example, expiresIn 3600 at now
        // 1,000,000 ms stores 4,600,000 ms.
        val now = System.currentTimeMillis()

        // The access token and its expiry are written only when the service returned them.
        authenticateEntity.token?.let { accessToken ->
            tokenProvider.setToken(accessToken)
        }
        authenticateEntity.expiresIn?.let { expiresIn ->
            tokenProvider.setTokenExpiresIn(expiresIn * 1000L + now)
        }
        // The refresh token and its expiry are written only when the response held a refresh token
        // with those fields. Otherwise the provider is not called.
        refreshTokenEntity?.token?.let {
            tokenProvider.setRefreshToken(
                token = it
            )
        }
        refreshTokenEntity?.expiresIn?.let {
            tokenProvider.setRefreshTokenExpiresIn(it * 1000L + now)
        }

        return result
    }

    /**
     * Returns null for null or empty text, and for any Moshi parse failure, because runCatching
     * turns the exception into null.
     */
    private fun parseDomainProvider(json: String?): SsoDomainProvider? = runCatching {
        if (!json.isNullOrEmpty()) {
            val moshi = Moshi.Builder().build()
            return@runCatching moshi.adapter(SsoDomainProvider::class.java).fromJson(json)
        }
        null
    }.getOrNull()

    class SsoAuthenticationException(message: String, cause: Throwable) : RuntimeException(message, cause)

    companion object {
        private const val MOBILE_PLATFORM_KEY = "mobile"
        private const val HTTP_OK = 200
        private const val HTTP_ACCEPTED = 202
        // The delay between polls, in milliseconds.
        private const val IN_PROGRESS_RETRY_INTERVAL = 1000L
    }
}

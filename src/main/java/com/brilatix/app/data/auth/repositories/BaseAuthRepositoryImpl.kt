/*
 * Implements the app's authentication repository on top of a coroutine network-bound resource.
 * Each public override hands off to a private helper that calls the auth API service and maps the
 * wire objects into domain entities. When a response carries tokens, the helper stores them and
 * their absolute expiry instants in the token provider. The token provider is the state shared
 * between the writers (login, refresh, upgrade, V2 registration) and the readers (isLoggedIn,
 * getAuthToken). Logout and session clearing wipe the same set of local DAO tables, and logout
 * also removes selected shared-preference keys.
 */
package com.brilatix.app.data.auth.repositories

import android.accounts.AuthenticatorException
import android.content.Context
import android.content.SharedPreferences

import com.brilatix.R
import com.brilatix.app.data.auth.entities.Auth
import com.brilatix.app.data.auth.entities.AuthRequest
import com.brilatix.app.data.auth.entities.ValidateEmail
import com.brilatix.app.data.auth.services.AuthApiService
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.jwt.entities.JwtV3Token
import com.brilatix.app.data.jwt.entities.RefreshTokenRequest
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.signup.entities.SignUpRequest
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.auth.AuthEntity
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.jwt.JwtV3RefreshTokenEntity
import com.brilatix.entities.jwt.JwtV3TokenEntity
import com.brilatix.entities.jwt.LoginV2Entity
import com.brilatix.entities.jwt.SignUpV2Entity
import com.brilatix.entities.signup.SignUpAuthEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.SignUpResponseEntity
import com.brilatix.entities.signup.v2.SignUpResponseEntityV2
import com.brilatix.entities.whitelabel.WhitelabelConfigEntity
import com.brilatix.services.AuthRepository
import com.brilatix.utils.tokenprovider.TokenProvider

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import retrofit2.Response

/**
 * Abstract, so it is only instantiated through a subclass. It acts both as the
 * CoNetworkBoundResource for AuthRequest to Auth, whose loadResource drives the older login flow,
 * and as the AuthRepository.
 */
@Suppress("TooManyFunctions")
abstract class BaseAuthRepositoryImpl(
    private val context: Context,
    private val service: AuthApiService,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val buildingsDao: BuildingDao,
    private val paymentDao: PaymentDao,
    private val themeDao: ThemeDao,
    private val userInfoDao: UserInfoDao,
    private val paymentCardsDao: PaymentCardDao,
    private val utilityButtonsDao: UtilityButtonDao,
    private val homeContentDao: HomeContentDao,
    private val homePromotedContentDao: HomePromotedContentDao,
    private val companyDao: CompanyDao,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CoNetworkBoundResource<AuthRequest, Auth>(), AuthRepository {

    /**
     * Supplies the remote fetch that loadResource uses. It wraps the single service.login call for
     * the given request with emitFlow.
     */
    override fun remoteResourceBinder() = object : CoRemoteResourceBinder<AuthRequest, Auth> {
        override suspend fun getResource(input: AuthRequest): Flow<Auth> {
            return emitFlow { service.login(input) }
        }
    }

    // Loads the whitelabel configuration for the built-in identifier.
    override suspend fun refreshSession(): WhitelabelConfigEntity {
        return getWhitelabelConfig("VORNADO")
    }

    override suspend fun signUp(entity: SignUpEntity): SignUpAuthEntity {
        return performRegister(entity)
    }

    override suspend fun signIn(token: String, refreshToken: String): JwtV3TokenEntity {
        return performRefreshToken(token, refreshToken)
    }

    override suspend fun signOut() {
        performLogout()
    }

    override suspend fun observeLogin(email: String, password: String): Flow<Resource<AuthEntity>> {
        return loginFlow(email, password)
    }

    override suspend fun authenticateWithCode(email: String, password: String): LoginV2Entity {
        return performLoginV2(email, password)
    }

    override suspend fun upgradeJwtToken(token: String): JwtV3TokenEntity {
        return performUpgradeJwtToken(token)
    }

    override suspend fun signUpV2(email: String): Response<SignUpResponseEntityV2> {
        return performValidateEmailV2(email)
    }

    override suspend fun fetchSignUpFields(): List<SignupBuildingEntity> {
        return fetchGuestBuildings()
    }

    override suspend fun createAccount(entity: SignUpEntity): SignUpV2Entity {
        return performRegisterV2(entity)
    }

    override suspend fun signUpLegacy(email: String): Response<SignUpResponseEntity> {
        return performValidateEmail(email)
    }

    override suspend fun getBuildingsByEmail(email: String): List<SignupBuildingEntity> {
        return fetchBuildingsByEmail(email)
    }

    override suspend fun clearSession() {
        clearDatabasesInternal()
    }

    /**
     * Both checks together decide the branch. When access token and refresh token are non-blank
     * and the stored refresh expiry is above -1, the session counts only while that epoch-millis
     * expiry is later than now. For example, an expiry 1000 ms in the past gives false. Otherwise
     * only the presence of an access token matters, and its expiry is never looked at.
     */
    override fun isLoggedIn(): Boolean {
        val accessToken = tokenProvider.getToken()
        val refreshToken = tokenProvider.getRefreshToken()
        val refreshExpiry = tokenProvider.getRefreshTokenExpiresIn()
        return if (refreshToken.isNotBlank() && accessToken.isNotBlank() && refreshExpiry > -1) {
            tokenProvider.getRefreshTokenExpiresIn() > System.currentTimeMillis()
        } else {
            accessToken.isNotEmpty()
        }
    }

    /**
     * Uses the same branching as isLoggedIn, so both agree. Where isLoggedIn would return false,
     * this throws AuthenticatorException instead. The access token is returned as stored, without
     * checking the access-token expiry written by setTokenExpiresIn.
     */
    @Throws(AuthenticatorException::class)
    override fun getAuthToken(): String {
        val accessToken = tokenProvider.getToken()
        val refreshToken = tokenProvider.getRefreshToken()
        val refreshExpiry = tokenProvider.getRefreshTokenExpiresIn()
        if (refreshToken.isNotBlank() && accessToken.isNotBlank() && refreshExpiry > -1) {
            if (tokenProvider.getRefreshTokenExpiresIn() <= System.currentTimeMillis()) {
                throw AuthenticatorException("No auth token exists")
            }
        } else if (accessToken.isEmpty()) {
            throw AuthenticatorException("No auth token exists")
        }
        return accessToken
    }

    /**
     * Maps each emitted Resource<Auth> into Resource<AuthEntity> and keeps its status and error.
     * Data that is not an Auth becomes null. Side effects happen only on SUCCESS: the token is
     * stored whenever present, and the preferences are written only when the response has a user
     * id.
     */
    private suspend fun loginFlow(email: String, password: String): Flow<Resource<AuthEntity>> {
        return loadResource(AuthRequest(email, password)).map {
            when (it.status) {
                Status.ERROR -> Resource.error(it.error, (it.data as? Auth)?.toAuthEntity())
                Status.LOADING -> Resource.loading((it.data as? Auth)?.toAuthEntity())
                Status.SUCCESS -> {
                    (it.data as? Auth)?.let { auth ->
                        auth.token?.let { token -> tokenProvider.setToken(token) }
                        // Writes the user id, a freshly generated random anonymous id and an SSO
                        // flag of false in one batched apply. So each successful login replaces
                        // the anonymous id.
                        auth.user?.userId?.let { userId ->
                            sharedPreferences
                                .edit()
                                .putLong(context.getString(R.string.user_id), userId)
                                .putString(context.getString(R.string.anonymous_id), UUID.randomUUID().toString())
                                .putBoolean("is_user_authorized_via_sso", false)
                                .apply()
                        }
                    }
                    Resource.success((it.data as? Auth)?.toAuthEntity())
                }
            }
        }
    }

    /**
     * Null fields from the service become defaults: empty strings, false for the public flag, and
     * Long.MIN_VALUE for a missing id rather than 0.
     */
    private suspend fun getWhitelabelConfig(whitelabelUuid: String): WhitelabelConfigEntity {
        return service.getWhitelabelConfig(whitelabelUuid).run {
            WhitelabelConfigEntity(
                brand = brand.orEmpty(),
                brandIdentifier = brandIdentifier.orEmpty(),
                id = id ?: Long.MIN_VALUE,
                isPublic = `public` ?: false,
                uuid = uuid.orEmpty(),
                whitelabelConfigUuid = whitelabelConfigUuid.orEmpty()
            )
        }
    }

    /**
     * Copies each building field by field into a SignupBuildingEntity. An empty list from the
     * service yields an empty list.
     */
    private suspend fun fetchGuestBuildings(): List<SignupBuildingEntity> {
        return service.getGuestBuildings().map { building ->
            SignupBuildingEntity(
                id = building.id,
                uuid = building.uuid,
                name = building.name,
                imageUrl = building.imageUrl
            )
        }
    }

    /**
     * Same field-by-field mapping as fetchGuestBuildings, but over the buildings the service
     * returns for the given email.
     */
    private suspend fun fetchBuildingsByEmail(email: String): List<SignupBuildingEntity> {
        return service.getBuildingsByEmail(email).map { building ->
            SignupBuildingEntity(
                id = building.id,
                uuid = building.uuid,
                name = building.name,
                imageUrl = building.imageUrl
            )
        }
    }

    /**
     * Builds the returned entity first, then persists each token value only if it is non-null. A
     * missing field therefore leaves the previously stored value untouched.
     */
    private suspend fun performLoginV2(email: String, password: String): LoginV2Entity {
        return service.loginV2(AuthRequest(email, password)).let { response ->
            val userEntity = response.user?.toEntity()
            val refreshTokenEntity = response.jwtV3RefreshToken?.let { token ->
                JwtV3RefreshTokenEntity(
                    token = token.token,
                    expiresIn = token.expiresIn
                )
            }
            val loginEntity = LoginV2Entity(
                user = userEntity,
                token = response.token,
                expiresIn = response.expiresIn,
                refreshToken = refreshTokenEntity
            )
            // One captured timestamp is the base for both expiries, so they are measured from the
            // same instant. Expiry values are treated as seconds. For example, expiresIn 3600 at
            // now = 1,000,000 ms stores 1,000,000 + 3600 × 1000 = 4,600,000.
            val currentTimeMillis = System.currentTimeMillis()
            response.token?.let { tokenProvider.setToken(it) }
            response.expiresIn?.let { tokenProvider.setTokenExpiresIn(currentTimeMillis + it * 1000L) }
            refreshTokenEntity?.token?.let { tokenProvider.setRefreshToken(it) }
            refreshTokenEntity?.expiresIn?.let { tokenProvider.setRefreshTokenExpiresIn(currentTimeMillis + it * 1000L) }
            // Same preference writes as the successful older login: user id, a new random
            // anonymous id, and the SSO flag set to false.
            userEntity?.id?.let { userId ->
                sharedPreferences.edit()
                    .putLong(context.getString(R.string.user_id), userId)
                    .putString(context.getString(R.string.anonymous_id), UUID.randomUUID().toString())
                    .putBoolean("is_user_authorized_via_sso", false)
                    .apply()
            }
            loginEntity
        }
    }

    /**
     * The order matters. The server logout runs first, with the stored token placed in the
     * Authorization header as-is. If that call throws, the local tables and preferences are left
     * as they were.
     */
    private suspend fun performLogout() {
        val authHeaders = mapOf("Authorization" to tokenProvider.getToken())
        service.logout(authHeaders)
        clearDatabasesInternal()
        // Snapshots the key set before opening the editor, so the loop below scans every key that
        // existed at logout. All removals then land in one editor commit through apply().
        val allKeys = sharedPreferences.all.keys
        sharedPreferences.edit().apply {
            remove("AUTH_TOKEN")
            remove("is_user_authorized_via_sso")
            remove(context.getString(R.string.anonymous_id))
            remove("verifiedCode")
            // Drop every stored web storage entry as well
            for (key in allKeys) {
                if (key.startsWith("webStorage_")) {
                    remove(key)
                }
            }
        }.apply()
    }

    /**
     * Adds an Authorization header of the form "bearer <token>" only for a non-blank token. For
     * example, "abc" becomes "bearer abc". A blank token gives an empty map, so the refresh
     * request is sent with no Authorization header.
     */
    private suspend fun performRefreshToken(token: String, refreshToken: String): JwtV3TokenEntity {
        val headers = token.takeIf { it.isNotBlank() }?.let {
            mapOf("Authorization" to "bearer $it")
        }.orEmpty()
        // The refresh token itself goes in the request body, and the response is persisted through
        // storeJwtV3Token.
        val response = service.refreshToken(headers, RefreshTokenRequest(refreshToken))
        return storeJwtV3Token(response)
    }

    /**
     * Uses the same header rule as performRefreshToken, but sends no body. The upgraded token is
     * persisted the same way.
     */
    private suspend fun performUpgradeJwtToken(token: String): JwtV3TokenEntity {
        val headers = token.takeIf { it.isNotBlank() }?.let {
            mapOf("Authorization" to "bearer $it")
        }.orEmpty()
        val response = service.upgradeJwtToken(headers)
        return storeJwtV3Token(response)
    }

    /**
     * Shared by refresh and upgrade. Converts the response into an entity and stores the token,
     * the refresh token and their expiries in the token provider. Each value is stored only when
     * present, and expiries become now plus seconds × 1000 in epoch millis.
     */
    private fun storeJwtV3Token(token: JwtV3Token): JwtV3TokenEntity {
        val refreshEntity = token.jwtV3RefreshToken?.let {
            JwtV3RefreshTokenEntity(
                token = it.token,
                expiresIn = it.expiresIn
            )
        }
        val tokenEntity = JwtV3TokenEntity(
            token = token.token,
            expiresIn = token.expiresIn,
            refreshToken = refreshEntity
        )
        val currentTimeMillis = System.currentTimeMillis()
        token.token?.let { tokenProvider.setToken(it) }
        token.expiresIn?.let { tokenProvider.setTokenExpiresIn(currentTimeMillis + it * 1000L) }
        refreshEntity?.token?.let { tokenProvider.setRefreshToken(it) }
        refreshEntity?.expiresIn?.let { tokenProvider.setRefreshTokenExpiresIn(currentTimeMillis + it * 1000L) }
        return tokenEntity
    }

    /**
     * Copies the sign-up entity into the request and maps the token and user into the result.
     * Unlike performRegisterV2 and the login helpers, nothing is written to the token provider
     * here.
     */
    private suspend fun performRegister(entity: SignUpEntity): SignUpAuthEntity {
        val request = SignUpRequest(
            email = entity.email,
            password = entity.password,
            firstName = entity.firstName,
            lastName = entity.lastName,
            buildingId = entity.buildingId,
            buildingUuid = entity.buildingUuid,
            userTypeId = entity.userTypeId,
            avatarUrl = entity.avatarUrl,
            isTermAccepted = entity.isTermAccepted,
            isEmailAccepted = entity.isEmailAccepted
        )
        return service.register(request).run {
            SignUpAuthEntity(token = token, user = user?.toEntity())
        }
    }

    /**
     * Builds the same request as performRegister. The response is then persisted like a V2 login:
     * each token and expiry is stored only when non-null, and expiries are converted from seconds
     * to absolute millis.
     */
    private suspend fun performRegisterV2(entity: SignUpEntity): SignUpV2Entity {
        val request = SignUpRequest(
            email = entity.email,
            password = entity.password,
            firstName = entity.firstName,
            lastName = entity.lastName,
            buildingId = entity.buildingId,
            buildingUuid = entity.buildingUuid,
            userTypeId = entity.userTypeId,
            avatarUrl = entity.avatarUrl,
            isTermAccepted = entity.isTermAccepted,
            isEmailAccepted = entity.isEmailAccepted
        )
        val response = service.registerV2(request)
        val signUpEntity = SignUpV2Entity(
            user = response.user?.toEntity(),
            token = response.token,
            expiresIn = response.expiresIn,
            refreshToken = response.jwtV3RefreshToken?.let { JwtV3RefreshTokenEntity(it.token, it.expiresIn) }
        )
        // A single timestamp anchors both expiries, as in performLoginV2.
        val currentTimeMillis = System.currentTimeMillis()
        response.token?.let { tokenProvider.setToken(it) }
        response.expiresIn?.let { tokenProvider.setTokenExpiresIn(currentTimeMillis + it * 1000L) }
        response.jwtV3RefreshToken?.token?.let { tokenProvider.setRefreshToken(it) }
        response.jwtV3RefreshToken?.expiresIn?.let { tokenProvider.setRefreshTokenExpiresIn(currentTimeMillis + it * 1000L) }
        return signUpEntity
    }

    /**
     * On success it rebuilds a Response around the mapped body and reuses the raw response, so the
     * status code and headers carry over. A null body stays null. On failure the error body and
     * raw response are passed through unchanged.
     */
    private suspend fun performValidateEmail(email: String): Response<SignUpResponseEntity> {
        val response = service.validateEmail(ValidateEmail(email))
        return if (response.isSuccessful) {
            Response.success(
                response.body()?.run {
                    SignUpResponseEntity(
                        message = message,
                        path = path,
                        statusCode = statusCode,
                        timestamp = timestamp
                    )
                },
                response.raw()
            )
        } else {
            Response.error(response.errorBody(), response.raw())
        }
    }

    private suspend fun performValidateEmailV2(email: String): Response<SignUpResponseEntityV2> {
        val response = service.validateEmailV2(ValidateEmail(email))
        return if (response.isSuccessful) {
            Response.success(
                response.body()?.run {
                    SignUpResponseEntityV2(
                        confirmed = confirmed,
                        deactivated = deactivated,
                        email = this.email,
                        firstName = firstName,
                        lastName = lastName,
                        termsAccepted = termsAccepted,
                        createdBy = createdBy?.toDomainEntity()
                    )
                },
                response.raw()
            )
        } else {
            Response.error(response.errorBody(), response.raw())
        }
    }

    /**
     * Empties the payment, user info, theme, payment card, utility button, promoted and regular
     * home content, and company tables. For buildings, it removes only public buildings and
     * secondary contents, through the two specific DAO calls. Shared by signOut, after the server
     * call, and by clearSession, which makes no network call.
     */
    private suspend fun clearDatabasesInternal() {
        paymentDao.deleteAll()
        userInfoDao.clearUserInfoDatabase()
        themeDao.deleteAll()
        paymentCardsDao.deleteAll()
        utilityButtonsDao.deleteAll()
        homePromotedContentDao.deleteAll()
        companyDao.deleteAll()
        buildingsDao.deletePublicBuildings()
        buildingsDao.deleteSecondaryContents()
        homeContentDao.clearDatabase()
    }
}

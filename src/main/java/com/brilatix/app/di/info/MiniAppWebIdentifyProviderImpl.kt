/*
 * Answers a mini-app SDK's requests with JSON strings built from the host app's user, building,
 * theme, payment and token data, and supplies the settings for the SDK's proxy API client. Most
 * suspend methods read a repository flow, take its first non-loading emission, serialize selected
 * fields with JSONObject or Moshi, and log any failure before rethrowing it. submitRequest is the
 * heaviest path. It stores the app uuid, loads user and building concurrently, then loads session,
 * company and theme concurrently, and merges them into one init payload. Mini-app key/value
 * storage shares the injected SharedPreferences under a "webStorage_" key prefix.
 */
package com.brilatix.app.di.info

import android.content.SharedPreferences

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.app.data.webidentity.entities.FontResponse
import com.brilatix.app.data.webidentity.entities.FontsHolderResponse
import com.brilatix.app.data.webidentity.entities.InitDataResponse
import com.brilatix.app.data.webidentity.entities.ThemeResponse
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.asyncInScope
import com.brilatix.entities.theme.FontEntity
import com.brilatix.entities.theme.FontsHolderEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.webidentity.InitDataResponseBuildingEntity
import com.brilatix.entities.webidentity.InitDataResponseCompanyEntity
import com.brilatix.entities.webidentity.InitDataResponseEntity
import com.brilatix.entities.webidentity.InitDataResponseThemeEntity
import com.brilatix.entities.webidentity.InitDataResponseUserEntity
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.WebIdentityRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Implements both SDK interfaces from injected repositories. Apart from what it writes to
 * SharedPreferences, it keeps no mutable state of its own between calls.
 */
class MiniAppWebIdentifyProviderImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val sharedPreferences: SharedPreferences,
    private val webIdentityRepository: WebIdentityRepository,
    private val companiesRepository: CompaniesRepository,
    private val tokenProvider: TokenProvider,
    private val paymentsRepository: PaymentsRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
    private val chuckerInterceptor: ChuckerInterceptor
) : MiniAppWebIdentifyProvider, ProxyApiServiceInfoProvider {

    /**
     * Returns a fixed object holding only a brand field. Nothing specific to the user or session
     * goes into it.
     */
    override fun getSessionId() = JSONObject().apply {
        put("brand", "ACME")
    }.toString()

    /**
     * Builds the init payload skeleton. Every user field becomes null when userInfo is null, and
     * the company carries only companyUuid. Both theme entities start empty and are filled later
     * by submitRequest.
     */
    private fun prepareInitData(
        userInfo: UserInfoEntity?,
        buildingEntity: BuildingEntity
    ): InitDataResponseEntity =
        InitDataResponseEntity(
            user = InitDataResponseUserEntity(
                firstName = userInfo?.firstName,
                lastName = userInfo?.lastName,
                email = userInfo?.email,
                uuid = userInfo?.uuid,
                id = userInfo?.id,
                companyUuid = userInfo?.companyUuid,
                test = userInfo?.test,
                roles = userInfo?.roles,
                company = InitDataResponseCompanyEntity(userInfo?.companyUuid)
            ),
            building = InitDataResponseBuildingEntity(
                name = buildingEntity.name,
                uuid = buildingEntity.uuid,
                currencyType = buildingEntity.currencyType,
                timezone = buildingEntity.timezone,
                theme = InitDataResponseThemeEntity()
            ),
            theme = InitDataResponseThemeEntity()
        )

    override suspend fun fetchConfig(): String {
        return try {
            val currentBuilding = buildingsPublicRepository.loadBuildingDetails()
            // A null building uuid is queried as an empty string rather than skipped.
            val theme = themeRepository.observeTheme(currentBuilding.uuid.orEmpty())
                .first { it.status != Status.LOADING }
            JSONObject().apply {
                put("building", JSONObject().apply {
                    put("uuid", currentBuilding.uuid)
                    put("name", currentBuilding.name)
                    // org.json drops a key when its value is null, so "theme" is left out when
                    // there is no theme name.
                    put("theme", theme.data?.name)
                })
            }.toString()
        } catch (t: Throwable) {
            Timber.d(t, "Unable to get current building")
            throw t
        }
    }

    override suspend fun fetchAccountInfo(): String {
        return try {
            // Same wait as above. An error emission passes through with null data, and the
            // null-safe reads below handle that.
            val user = userInfoRepository.observeUserInfo().first { it.status != Status.LOADING }
            JSONObject().apply {
                put("user", JSONObject().apply {
                    // toString on a nullable value yields the text "null", so all three keys are
                    // always present. For example, lastName "Smith" gives last_initial "S", while
                    // a null or empty lastName gives "null".
                    put("uuid", user.data?.uuid.toString())
                    put("first_name", user.data?.firstName.toString())
                    put("last_initial", user.data?.lastName?.firstOrNull().toString())
                })
            }.toString()
        } catch (t: Throwable) {
            Timber.d(t, "Unable to get user")
            throw t
        }
    }

    override suspend fun fetchUserProfile(): String {
        return try {
            // Returns the uuid and name of each building. When buildings.data is null, the array
            // is empty.
            val buildings = buildingsPublicRepository.observeBuildings()
                .first { it.status != Status.LOADING }
            JSONObject().apply {
                put("data", JSONArray().apply {
                    buildings.data?.forEach { building ->
                        put(JSONObject().apply {
                            put("uuid", building.uuid)
                            put("name", building.name)

                        })
                    }
                })
            }.toString()
        } catch (t: Throwable) {
            Timber.d(t, "Unable to load buildings")
            throw t
        }
    }

    override suspend fun fetchAccessToken(): String {
        return try {
            // Each card becomes an object with four fields, and any field whose value is null is
            // omitted.
            val cards = paymentsRepository.getPaymentCards()
                .first { it.status != Status.LOADING }

            JSONObject().apply {
                put("cards", JSONArray().apply {
                    cards.data?.forEach { card ->
                        put(JSONObject().apply {
                            put("id", card.id)
                            put("token", card.paymentToken)
                            put("card_type", card.cardBrand)
                            put("last_four", card.cardLastFour)
                        })
                    }
                })
                // The wallet flags are constants and don't depend on the cards loaded.
                put("apple_pay", false)
                put("google_pay", true)
            }.toString()
        } catch (t: Throwable) {
            Timber.d(t, "Unable to get payment methods")
            throw t
        }
    }

    override fun saveCredentials(key: String?, value: String?) {
        // A null key is concatenated as "webStorage_null". A null value passed to putString
        // removes the entry. apply() writes asynchronously, but a read through the same
        // SharedPreferences sees the value at once.
        sharedPreferences.edit().putString("webStorage_" + key, value).apply()
    }

    /**
     * Reads back what saveCredentials stored under the same prefixed key. When no entry exists,
     * the "value" key is absent from the result.
     */
    override fun resolveIdentifier(key: String?): String {
        return JSONObject().apply {
            put("key", key)
            put(
                "value",
                sharedPreferences.getString("webStorage_" + key, null)
            )
        }.toString()
    }

    /**
     * Always reports a non-debug build.
     */
    override val isDebug: Boolean
        get() = false

    override fun getIdentifierToken(): String {
        return JSONObject().apply {
            // When getToken returns null, the "token" key is omitted.
            put("token", tokenProvider.getToken())
        }.toString()
    }

    override suspend fun tokenizeCard(cardId: Long, userId: Long): String {
        return try {
            // The result is cast to TokenizeCardEntity. A result of any other type throws
            // ClassCastException, which is logged and rethrown below.
            val result = paymentsRepository.tokenizePaymentCard(cardId, userId)
            JSONObject().apply {
                put("card_id", cardId)
                put("token", (result as TokenizeCardEntity).data.token)
            }.toString()
        } catch (t: Throwable) {
            Timber.d(t, "Unable to tokenize card")
            throw t
        }
    }

    /**
     * Returns only the current building's theme. Missing colors become empty strings, and each
     * missing font becomes a default FontResponse.
     */
    override suspend fun refreshSession(): String {
        return try {
            val currentBuilding = buildingsPublicRepository.loadBuildingDetails()
            val theme = themeRepository.observeTheme(currentBuilding.uuid.orEmpty())
                .first { it.status != Status.LOADING }

            val primary1 = theme.data?.primaryColor.orEmpty()
            val primary2 = theme.data?.secondaryColor.orEmpty()
            val primaryFontColor = theme.data?.primaryFontColor.orEmpty()
            val headerFont = theme.data?.fontHolder?.header
            // Copies only the family and url of each font into the response type, one slot at a
            // time.
            val headerFont1 = if (headerFont != null) FontResponse(headerFont.fontFamily, headerFont.url) else FontResponse()
            val titleFont = theme.data?.fontHolder?.title
            val titleFont1 = if (titleFont != null) FontResponse(titleFont.fontFamily, titleFont.url) else FontResponse()
            val bodyFont = theme.data?.fontHolder?.body
            val bodyFont1 = if (bodyFont != null) FontResponse(bodyFont.fontFamily, bodyFont.url) else FontResponse()
            val fontHolder = FontsHolderResponse(headerFont1, titleFont1, bodyFont1)
            val themeResponse = ThemeResponse(primary1, primary2, primaryFontColor, fontHolder)
            // Creates a new Moshi instance on every call and serializes the ThemeResponse with it.
            Moshi.Builder()
            .build()
            .adapter(ThemeResponse::class.java)
            .toJson(themeResponse)
        } catch (t: Throwable) {
            Timber.d(t, "Unable to get theme")
            throw t
        }
    }

    override suspend fun submitRequest(
        webIdentityAppUuid: String?,
        initialRoute: String?
    ): String? {
        // Written before any loading starts, so the uuid stays stored even if the steps below fail
        // or return null.
        sharedPreferences.edit().putString(WEB_IDENTITY_APP_UUID, webIdentityAppUuid).apply()
        return try {
            // The user and building loads run concurrently on the IO dispatcher in the injected
            // scope. This flow also requires non-null data, so it keeps waiting past error
            // emissions that carry no data.
            val userInfoDeferred = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                userInfoRepository.observeUserInfo().first { it.data != null && it.status != Status.LOADING }
            }
            val buildingDeferred = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                buildingsPublicRepository.loadBuildingDetails()
            }
            // await rethrows a failed load's exception here, where the catch block logs and
            // rethrows it.
            val userInfoResource = userInfoDeferred.await()
            val currentBuildingEntity = buildingDeferred.await()

            val userInfo = userInfoResource.data
            val initDataEntity = prepareInitData(userInfo, currentBuildingEntity)
                // Without a building uuid, the method returns null before any session, company or
                // theme request is made.
                val buildingUuid = initDataEntity.building?.uuid
                    ?: return null

            // This second wave needs buildingUuid, so it can only start after the building is
            // loaded. Its three requests then run concurrently.
            val webSessionDeferred = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                webIdentityRepository.loadWebIdentity(webIdentityAppUuid.orEmpty(), buildingUuid)
            }
            val companyDataDeferred = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                // The company uuid is null whenever userInfo was null.
                companiesRepository.getCompanyByUuid(initDataEntity.user?.company?.uuid)
            }
            val themeDataDeferred = asyncInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
                // Loading emissions are skipped, as in the other methods.
                themeRepository.observeTheme(buildingUuid).first { it.status != Status.LOADING }
            }
            // The three requests are already running, so the order of these awaits doesn't change
            // the total wait.
            val sessionToken = webSessionDeferred.await()
            val company = companyDataDeferred.await()
            val theme = themeDataDeferred.await()

            // These fields are set after construction because they come from the second wave of
            // loads, the token provider and the caller.
            initDataEntity.sessionToken = sessionToken.token
            initDataEntity.jwtToken = tokenProvider.getToken()
            initDataEntity.brand = "ACME"
            initDataEntity.initialRoute = initialRoute
            // Fills the top-level theme. A missing font holder is created first. Each font slot is
            // then replaced with the loaded font, or with an empty FontEntity when none is loaded.
            initDataEntity.theme?.apply {
                primary1 = theme.data?.primaryColor.orEmpty()
                primary2 = theme.data?.secondaryColor.orEmpty()
                primaryFontColor = theme.data?.primaryFontColor.orEmpty()
                if (font == null) {
                    font = FontsHolderEntity(null, null, null)
                }
                font?.header = theme.data?.fontHolder?.header ?: FontEntity(null, null)
                font?.title = theme.data?.fontHolder?.title ?: FontEntity(null, null)
                font?.body = theme.data?.fontHolder?.body ?: FontEntity(null, null)
            }

            // Nothing is set when the user or company is null. A company with a null name leaves
            // the name null.
            initDataEntity.user?.company?.name = company.name

            // Fills the building's theme exactly as the top-level theme was filled, so both carry
            // the same values.
            initDataEntity.building?.theme?.apply {
                primary1 = theme.data?.primaryColor.orEmpty()
                primary2 = theme.data?.secondaryColor.orEmpty()
                primaryFontColor = theme.data?.primaryFontColor.orEmpty()
                if (font == null) {
                    font = FontsHolderEntity(null, null, null)
                }
                font?.header = theme.data?.fontHolder?.header ?: FontEntity(null, null)
                font?.title = theme.data?.fontHolder?.title ?: FontEntity(null, null)
                font?.body = theme.data?.fontHolder?.body ?: FontEntity(null, null)
            }

            // The entity is converted to its response type before Moshi serializes it.
            Moshi.Builder()
                .build()
                .adapter(InitDataResponse::class.java)
                .toJson(initDataEntity.toInitDataResponse())
        } catch (t: Throwable) {
            Timber.d(t, "Unable to init mini app sdk")
            throw t
        }
    }

    /**
     * The base address the SDK's proxy API client uses.
     */
    override val baseUrl: String get() {
        return "https://app-proxy.example/api/app-proxy/"
    }

    override val interceptors: List<Interceptor> get() {
        // The SDK client gets the Chucker interceptor as its only interceptor.
        return listOf(chuckerInterceptor)
    }

    override val moshiAdapters: List<Any> get() {
        // No extra Moshi adapters are supplied to the SDK.
        return listOf()
    }

    companion object {
        /**
         * This key has no "webStorage_" prefix, so no key written by saveCredentials can overwrite
         * it.
         */
        private const val WEB_IDENTITY_APP_UUID = "web_identity_app_uuid"
    }

}

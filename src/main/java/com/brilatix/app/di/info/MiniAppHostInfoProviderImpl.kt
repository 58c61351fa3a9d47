/*
 * Builds a JSON string describing the host app, device, server base URL, theme colors and the
 * user's company for a mini-app SDK, and supplies the proxy API settings. getHostInfo loads the
 * building first, then starts the theme and company-name lookups concurrently in the injected
 * scope. It awaits them only while filling the nested JSON. Stored selections in shared
 * preferences pick the reported server URL, and the proxy settings are fixed apart from the
 * interceptor list.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.asyncInScope
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.mobileaccess.R
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import com.squareup.moshi.JsonAdapter

import javax.inject.Inject

import app.lorrerix.ProviderApiHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor

import org.json.JSONObject

import timber.log.Timber

class MiniAppHostInfoProviderImpl @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val companiesRepository: CompaniesRepository,
    private val userInfoRepository: UserInfoRepository,
    private val chuckerInterceptor: ChuckerInterceptor,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
    ) : MiniAppHostInfoProvider, ProxyApiServiceInfoProvider {

    /**
     * Suspends for the building load before starting the two lookups, because the theme lookup
     * needs the building's uuid; the two lookups then run on the IO dispatcher while the device
     * fields are written.
     */
    override suspend fun getHostInfo(): String {
        val building = buildingsPublicRepository.loadBuildingDetails()

        // Takes only the first theme emission, so the lookup finishes as soon as the flow emits
        // once.
        val deferredTheme = asyncInScope(defaultDispatchersProvider.ioDispatcher(), {
            themeRepository.observeTheme(building.uuid.orEmpty()).first()
        }, defaultCoroutinesScope)

        val deferredCompanyName = asyncInScope(defaultDispatchersProvider.ioDispatcher(), { getUserCompanyName() }, defaultCoroutinesScope)

        return JSONObject().apply {
            put("host", JSONObject().apply {
                // Builds a "string.number" value through a format pattern, with %d rendering the
                // integer in base ten.
                put("application_version", "%s.%d".format("24.02.13", 1713363828))
                put("device_family", Build.MANUFACTURER)
                put("device_model", Build.MODEL)
                put("os_name", "Android")
                put("os_version", Build.VERSION.RELEASE)
                // If the device-name setting is absent, getString returns null and JSONObject.put
                // with a null value leaves the key out.
                put("device_name", Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME))
                // All sources are read up front; the first non-null one wins
                val environment = sharedPreferences.getString("selected_environment", null)?.let { ProviderApiHelper.parseJson(it, EnvironmentEntity::class.java) }
                val farm = sharedPreferences.getString("selected_farm", null)?.let { ProviderApiHelper.parseJson(it, FarmEntity::class.java) }
                val whitelabelBaseUrl = sharedPreferences.getString("whitelabelBaseUrl", null)
                val defaultBaseUrl = context.getString(R.string.default_server_base_url)
                // An environment whose url is null still falls through, so with no environment and
                // a farm whose url is set, the farm url is reported.
                put("version", environment?.url
                    ?: farm?.url
                    ?: whitelabelBaseUrl
                    ?: defaultBaseUrl)
                put("theme", JSONObject().apply {
                    put("theme", JSONObject().apply {
                        // Awaiting here suspends mid-build; if the result has no data, both colors
                        // are written as empty strings.
                        val theme = deferredTheme.await().data
                        put("primary1", theme?.primaryColor.orEmpty())
                        put("primary2", theme?.secondaryColor.orEmpty())
                    })
                })
                put("application_name", "harborview")
                // Never fails on a company-lookup error, because getUserCompanyName turns any
                // exception into an empty name.
                put("company_name", deferredCompanyName.await())
            })
        }.toString()
    }

    /**
     * Waits for the first user-info emission that is not loading and has data, then looks up the
     * company by its uuid; any exception from either step is logged and yields an empty name.
     */
    private suspend fun getUserCompanyName(): String {
        return try {
            val userInfo = userInfoRepository.observeUserInfo()
                .first { it.status != Status.LOADING && it.data != null }
            val company = companiesRepository.getCompanyByUuid(userInfo?.data?.companyUuid.orEmpty())
            company.name.orEmpty()
        } catch (e: Throwable) {
            Timber.d(e, "Unable to get user company name")
            ""
        }
    }

    override val baseUrl: String = "https://proxy.example/api/app-proxy/"

    override val isDebug = false

    /**
     * A getter, so each access builds a new single-item list around the same injected interceptor.
     */
    override val interceptors: List<Interceptor> get() = listOf(chuckerInterceptor)

    override val moshiAdapters: List<JsonAdapter<*>> = emptyList()
}

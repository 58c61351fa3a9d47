/*
 * Turns network responses for a session and for a web view configuration into domain entities.
 * loadWebIdentity posts the building id under the app id and keeps only the session token from the
 * reply. getWebViewConfig fetches a config from a caller-supplied URL and copies its header and
 * footer sections field by field. Neither method catches errors, so any failure from the API
 * services reaches the caller.
 */
package com.brilatix.app.data.webidentity.repositories

import com.brilatix.app.data.webidentity.entities.SessionRequest
import com.brilatix.app.data.webidentity.services.WebIdentityApiService
import com.brilatix.app.data.webidentity.services.WebViewConfigApiService
import com.brilatix.entities.webidentity.ConfigDataEntity
import com.brilatix.entities.webidentity.DefaultFooterEntity
import com.brilatix.entities.webidentity.DefaultHeaderEntity
import com.brilatix.entities.webidentity.SessionEntity
import com.brilatix.services.WebIdentityRepository
import javax.inject.Inject

class WebIdentityRepositoryImpl @Inject constructor(
    private val webIdentityService: WebIdentityApiService,
    private val webViewConfigService: WebViewConfigApiService,
) : WebIdentityRepository {
    override suspend fun loadWebIdentity(appUuid: String, buildingUuid: String): SessionEntity {
        val body = SessionRequest(buildingUuid = buildingUuid)
        val response = webIdentityService.getSession(appUuid, body)

        // A missing sessionData, session or token at any level yields an empty token rather than
        // null or an exception.
        return SessionEntity(token = response.sessionData?.session?.token ?: "")
    }

    override suspend fun getWebViewConfig(requestUrl: String): ConfigDataEntity {
        val data = webViewConfigService.getWebViewConfig(requestUrl)
        // An absent header or footer section stays null in the entity instead of being filled with
        // defaults.
        val defaultHeader = data.defaultHeader?.let {
            DefaultHeaderEntity(
                showOnLoad = it.showOnLoad,
                title = it.title,
                icon = it.icon,
                actionUrl = it.actionUrl,
                workMode = it.workMode,
            )
        }
        val defaultFooter = data.defaultFooter?.let {
            DefaultFooterEntity(
                showOnLoad = it.showOnLoad
            )
        }

        return ConfigDataEntity(
            appName = data.appName,
            defaultHeader = defaultHeader,
            defaultFooter = defaultFooter,
        )
    }
}

/*
 * Fetches the MAC implementation for a given id and turns the API response into domain entities.
 * It also caches selected fields in SharedPreferences and exposes the result as a stream of
 * loading, error and success states. The remote step in remoteResourceBinder calls the service,
 * maps the response, writes the preferences and then yields the entity. observeMacImplementation
 * drives that step through loadResource. The class is abstract, and its subclass only supplies the
 * three dependencies.
 */
package com.brilatix.app.data.macmanager.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.brilatix.R
import com.brilatix.app.data.macmanager.services.MACApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.macmanager.MACImplementationResponseEntity
import com.brilatix.entities.macmanager.MobileAccessCredentialingEntity
import com.brilatix.services.MACRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BaseMACRepositoryImpl(
    private val context: Context,
    private val service: MACApiService,
    private val sharedPreferences: SharedPreferences
) : CoNetworkBoundResource<String, MACImplementationResponseEntity>(), MACRepository {

    override fun remoteResourceBinder(): CoRemoteResourceBinder<String, MACImplementationResponseEntity> =
        object : CoRemoteResourceBinder<String, MACImplementationResponseEntity> {
            // params is the id passed to loadResource; the preferences are written before the
            // entity is yielded.
            override suspend fun getResource(params: String) = emitFlow {
                val macImplementationResponse = service.getMACImplementation(params)
                val macImplementationResponseEntity = with(macImplementationResponse) {
                    MACImplementationResponseEntity(
                        enabled = enabled,
                        integrationName = integrationName,
                        appName = appName,
                        appKey = appKey,
                        appUuid = appUuid,
                        instanceUuid = instanceUuid,
                        uiMetadata = uiMetadata?.let {
                            // A null flow type stays null. When the response has no metadata at
                            // all, uiMetadata becomes null.
                            MobileAccessCredentialingEntity(it.onboardingFlowType?.toDomainEntity(),
                                    it.noCredentialsMessage, it.showRequestAccessButton, it.accessToken,
                                    it.serverName, it.configName, it.siteName, it.baseUrl, it.origoUuid,
                                    it.applicationId, it.cardImageUrl)
                        }
                    )
                }
                // The androidx edit extension applies all the puts together when the block ends;
                // because commit defaults to false, the write is asynchronous.
                sharedPreferences.edit {
                    putString("macImplementation", macImplementationResponseEntity.appKey)
                    // A missing enabled flag is stored as 0.
                    putInt("macImplementationEnabled", macImplementationResponseEntity.enabled ?: 0)
                    putString("macIntegrationName", macImplementationResponseEntity.integrationName)
                    putString("macInstanceUuid", macImplementationResponseEntity.instanceUuid)
                    putString("macAppUuid", macImplementationResponseEntity.appUuid)
                    // Without metadata none of these keys are written, so values stored from an
                    // earlier response remain.
                    macImplementationResponseEntity.uiMetadata?.let {
                        // Converts the domain enum back to the data enum to store its string form;
                        // a null string makes SharedPreferences remove the key.
                        putString("ACSInitiatedFlow", it.onboardingFlowType?.toDataEntity()?.initiatedType)
                        putString("noCredentialsMessage", it.noCredentialsMessageKey)
                        // A missing value is stored as false rather than left absent.
                        putBoolean("showRequestAccessButton", it.showRequestAccessButton ?: false)
                        putString("macServerName", it.serverName)
                        putString("macMetadataAccessToken", it.accessToken)
                        putString("macConfigName", it.configName)
                        putString("macSiteName", it.siteName)
                        putString("APP_NAME", context.getString(R.string.app_name))
                        // The base URL is stored without its scheme.
                        var baseUrl = it.baseUrl.toString()
                        if (baseUrl.startsWith("http://")) {
                            baseUrl = baseUrl.drop(7)
                        } else if (baseUrl.startsWith("https://")) {
                            baseUrl = baseUrl.drop(8)
                        }
                        putString("zalmeLiaBaseUrl", baseUrl)
                        putString("zalmeLiaApplicationId", it.applicationId)
                        putString("zalmeLiaOrigoUuid", it.origoUuid)
                        putString("zalmeLiaCardImage", it.cardImageUrl)
                    }
                }
                macImplementationResponseEntity
            }
        }

    /**
     * Rebuilds each emitted Resource with the same status, keeping its data and, for errors, its
     * error.
     */
    override suspend fun observeMacImplementation(uuid: String): Flow<Resource<MACImplementationResponseEntity>> =
        loadResource(uuid).map { resource ->
            when (resource.status) {
                Status.LOADING -> Resource.loading(resource.data)
                Status.ERROR -> Resource.error(resource.error, resource.data)
                Status.SUCCESS -> Resource.success(resource.data)
            }
        }
}

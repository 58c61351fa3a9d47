/*
 * Sends analytics tracking events to a remote API, but only while the boolean shared preference
 * stored under PREF_TRACK_V2 is true; when it is false or unset, both entry points return without
 * sending anything. saveTrack hands v2 entities to sendHelixEventV2, which checks for a token,
 * then gathers a user uuid from the local database, the device ANDROID_ID and a building uuid
 * through a local-then-remote fallback chain. It builds a TrackEventV2 from these and posts it.
 * trackEvent converts a v1 entity and posts it to the v1 endpoint under the same preference and
 * token checks. isAuthTokenExists is shared by both paths and by the two remote building lookups.
 */
package com.brilatix.app.data.track.repositories

import android.accounts.AuthenticatorException
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.track.entities.v2.TrackEventV2
import com.brilatix.app.data.track.entities.v2.TrackPropertiesContentV2
import com.brilatix.app.data.track.entities.v2.TrackPropertiesV2
import com.brilatix.app.data.track.services.TrackApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.utils.TrackingDestinations
import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.services.TrackRepository
import com.brilatix.utils.extensions.getAppVersion
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Subclasses only supply construction; the DAOs, API services, preferences and token provider are
 * the state every method below reads.
 */
abstract class BaseTrackRepositoryImpl constructor(
    val service: TrackApiService,
    val sharedPreferences: SharedPreferences,
    val context: Context,
    val userInfoDao: UserInfoDao,
    val buildingsDao: BuildingDao,
    val userInfoService: UserInfoApiService,
    val buildingsService: BuildingsPublicApiService,
    val tokenProvider: TokenProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : TrackRepository {

    /**
     * Passes any UnsupportedOperationException or network exception from sendHelixEventV2 up to
     * the caller, and does nothing when the tracking preference is off.
     */
    override suspend fun saveTrack(event: TrackEntityV2) {
        sendHelixEventV2(event)
    }

    /**
     * Without the preference, the event is dropped silently; with it but no token, the call throws
     * before any network request.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun trackEvent(event: TrackEntityV1) {
        val trackingTypes = TrackingDestinations.DESTINATION_HELIX_V1
        if (sharedPreferences.getBoolean(PREF_TRACK_V2, false)) {
            if (!isAuthTokenExists()) {
                throw UnsupportedOperationException("This operation is not supported for unauthorized users")
            }

            // This flag is read with a default of false.
            val isTrackToOldTrackingEndpointEnabled = sharedPreferences.getBoolean("track-to-old-tracking-endpoint", false)

            // Every branch currently posts to the v1 endpoint.
            if (isTrackToOldTrackingEndpointEnabled) {
                service.sendTrackEventV1(event.toDataEntity())
            } else if (sharedPreferences.getBoolean(PREF_TRACK_V2, false)) {
                service.sendTrackEventV1(event.toDataEntity())
            } else {
                service.sendTrackEventV1(event.toDataEntity())
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun sendHelixEventV2(
        event: TrackEntityV2
    ) {
        // The preference is read with a default of false, so a fresh install sends nothing until
        // the preference is written as true.
        if (sharedPreferences.getBoolean(PREF_TRACK_V2, false)) {
            if (!isAuthTokenExists()) {
                throw UnsupportedOperationException("This operation is not supported for unauthorized users")
            }

            // A failed user lookup does not stop the event: it goes out with user id -1 and an
            // empty userUuid.
            val userInfo: UserInfoDb = try {
                userInfoDao.readResource()
            } catch (e: Throwable) {
                Timber.d(e, "Unable to retrieve user uuid")
                UserInfoDb(-1, "")
            }

            val trackType = event.type.trackType
            // The device ANDROID_ID is sent as the appUuid field of the event.
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val userUuid = userInfo.uuid

            // Local building first, then the remote user's default building, then the first remote building.
            val buildingUuid: String = withContext(Dispatchers.IO) {
                // The selected building uuid wins over the default one, and "" is used if both are
                // null. A stored building with a blank uuid is skipped for the first stored
                // building. For example, selected null and default "b1" with no row for "b1" gives
                // the first local building's uuid. Any error yields "", which moves the chain to
                // the remote lookups.
                try {
                    val defaultUuid: String = userInfoDao.getSelectedBuildingUuid()
                        ?: userInfoDao.getDefaultBuildingUuid() ?: ""
                    val building = buildingsDao.getBuilding(defaultUuid)?.takeIf { it.uuid.isNotBlank() }
                        ?: buildingsDao.getAllBuildings().firstOrNull()
                    building?.toBuilding()?.toBuildingEntity()?.uuid ?: ""
                } catch (e: Throwable) {
                    Timber.d(e, "Unable to retrieve building uuid")
                    ""
                }
            }.takeIf { it.isNotBlank() }
                ?: getDefaultBuildingFromRemoteUser().takeIf { it.isNotBlank() }
                ?: getDefaultBuildingFromRemoteBuildingsList()

            val eventType = event.eventType.eventType
            val appName = "ACME"
            // Joins a string and a number with a dot, so the result here is "24.02.13.1713363828".
            val appVersion = "%s.%d".format("24.02.13", 1713363828)
            val buildNumber = "1"
            // If the http.agent system property is unset, getProperty returns null and the string
            // template writes the text "null".
            val userAgent: String = "ACME/${getAppVersion()} ${System.getProperty("http.agent")}"
            // The timestamp is taken when the payload is built, in milliseconds since the epoch,
            // not when the event occurred.
            val eventTimestamp = System.currentTimeMillis()

            // Each property group is optional. A missing group leaves all of its fields null, and
            // content is only created when a content uuid is present.
            val properties = TrackPropertiesV2(
                screen = event.properties.screen?.screenName,
                sessionInitiator = event.properties.sessionInitiator?.initiator,
                content = event.properties.content?.uuid?.let(::TrackPropertiesContentV2),
                // merchant directory properties
                pageViewUuid = event.properties.merchantDirectoryProperties?.pageViewUuid,
                orderedArrayOfCompanyUuid = event.properties.merchantDirectoryProperties?.orderedArrayOfCompanyUuid,
                companyUuid = event.properties.merchantDirectoryProperties?.companyUuid,
                priorPageViewUuid = event.properties.merchantDirectoryProperties?.priorPageViewUuid,
                // hid access properties
                doorOpened = event.properties.hidAccess?.doorOpened,
                errorType = event.properties.hidAccess?.errorType,
                scanningType = event.properties.hidAccess?.scanningType,
                scanTimestamp = event.properties.hidAccess?.scanTimestamp,
                connectionStartTimestamp = event.properties.hidAccess?.connectionStartTimestamp,
                connectionEndTimestamp = event.properties.hidAccess?.connectionEndTimestamp,
                onboardingType = event.properties.hidAccess?.onboardingType,
                provider = event.properties.hidAccess?.provider,
                credentialId = event.properties.hidAccess?.credentialId,
                // utility button properties
                utilityButtonUuid = event.properties.utilityButtonProperties?.utilityButtonUuid,
                appInstanceConfigUuid = event.properties.utilityButtonProperties?.appInstanceConfigUuid,
                vertical = event.properties.utilityButtonProperties?.vertical,
                // content properties
                contentUuid = event.properties.contentCtaProperties?.contentUuid,
                ctaUrl = event.properties.contentCtaProperties?.ctaUrl,
                ctaType = event.properties.contentCtaProperties?.ctaType,
                ctaButtonLabel = event.properties.contentCtaProperties?.ctaButtonLabel,
            )

            val trackEvent = TrackEventV2(
                type = trackType,
                appUuid = androidId,
                userUuid = userUuid,
                buildingUuid = buildingUuid,
                eventType = eventType,
                userAgent = userAgent,
                timestamp = eventTimestamp,
                appId = buildNumber,
                appVersion = appVersion,
                appBrand = appName,
                properties = properties,
            )
            // There is no catch around the post, so network or server errors reach the caller of
            // saveTrack.
            service.sendTrackEventV2(trackEvent)
        }
    }

     /**
      * Returns the first building's uuid. An empty list, a missing token (the throwing lambda) or
      * any other failure all give "".
      */
     private suspend fun getDefaultBuildingFromRemoteBuildingsList(): String = try {
         chooseSuspending(
             isAuthTokenExists(),
             { buildingsService.getCurrentBuildings("VORNADO") },
             { throw AuthenticatorException("No auth token exists") }
         )
             .let { buildingData ->
                 buildingData.data.buildings.map { building ->
                     building.toBuildingEntity().uuid
                 }.firstOrNull() ?: ""
            }
    } catch (e: Throwable) {
         ""
    }

    /**
     * A null defaultBuildingUuid on the remote user, a missing token or any failure gives "". The
     * caller then tries the remote buildings list.
     */
    private suspend fun getDefaultBuildingFromRemoteUser(): String = try {
        chooseSuspending(
            isAuthTokenExists(),
            { userInfoService.getUserInfo() },
            { throw AuthenticatorException("No auth token exists") }
        )
            .toEntity().defaultBuildingUuid ?: ""
    } catch (e: Throwable) {
        ""
    }

    /**
     * The access token is read once and used by both branches. The third argument requires
     * non-blank refresh and access tokens and a refresh expiry of at least -1.
     */
    fun isAuthTokenExists(): Boolean {
        val token = tokenProvider.getToken()
        return resolveBranch(
            { tokenProvider.getRefreshTokenExpiresIn() > System.currentTimeMillis() },
            { token.isNotEmpty() },
            tokenProvider.getRefreshToken().isNotBlank() && token.isNotBlank() && tokenProvider.getRefreshTokenExpiresIn() > -1L
        )
    }

    companion object {
        /**
         * This shared preference key gates both trackEvent and saveTrack.
         */
        private const val PREF_TRACK_V2 = "track_to_helix"
    }
}

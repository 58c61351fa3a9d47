/*
 * Shared helpers for the mobile access code: screen impression tracking, caching the default
 * building uuid, local event logging, a check on MAC responses, and a shortcut to the Bluetooth
 * settings. getBuildingId writes the building uuid under the "Building" key in SharedPreferences.
 * logDeviceEvent and logBuildingEvent read that key back to stamp each LocalLoggerDataEntity, so
 * the key must stay identical in all three places. Background work goes through launchInScope with
 * the io dispatcher of the supplied DispatchersProvider. Both forms of trackScreenImpression
 * delegate to trackCardStatus.
 */
package com.brilatix.mobileaccess.utils

import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.services.MobileAccessRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import timber.log.Timber

/**
 * Despite its name, this records an impression for whichever screen is passed in. It hands the
 * work to launchInScope on the io dispatcher rather than running saveTrack inline.
 */
fun TrackRepositoryV2.trackCardStatus(
    screen: TrackScreensV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) {
    launchInScope(defaultCoroutinesScope, defaultDispatchersProvider.ioDispatcher()) {
        // The type and event type are fixed impression values, so only the screen differs between
        // calls.
        val trackEntity = TrackEntityV2(
            type = TrackTypeEntityV2.TYPE_IMPRESSION,
            eventType = TrackEventTypeEntityV2.SCREEN_IMPRESSION,
            properties = TrackEntityPropertiesV2(
                screen = screen,
            )
        )
        saveTrack(trackEntity)
    }
}

/**
 * Gives an empty string when "APP_NAME" is absent, because the default passed to getString is "".
 */
fun getAppName(sharedPreferences: SharedPreferences): String =
    sharedPreferences.getString("APP_NAME", "").toString()

fun getBuildingCardStatus(
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    mobileAccessRepository: MobileAccessRepository
): Flow<CardStatusResponseEntity?> {

    // Each building uuid emitted upstream is mapped to a getCardStatus flow. flatMapConcat
    // collects that flow to completion before taking the next upstream value.
    return emitFlow { defaultBuildingUuidProvider.getDefaultBuildingUuid().toString() }
        .flatMapConcat { building ->
            mobileAccessRepository.getCardStatus(building)
        }
}

// Stores the default building uuid in the shared preferences.
internal fun getBuildingId(
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    sharedPreferences: SharedPreferences,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) {
    // Any Throwable from the uuid lookup or the write is caught and logged at debug level. A
    // failed lookup therefore leaves the previously stored "Building" value untouched.
    launchInScope(
        defaultCoroutinesScope,
        defaultDispatchersProvider.ioDispatcher(),
        block = {
            try {
                val buildingUid = defaultBuildingUuidProvider.getDefaultBuildingUuid()
                // apply updates the in-memory preferences at once and persists them to disk
                // asynchronously.
                sharedPreferences.edit().putString("Building", buildingUid.toString())
                    .apply()
            } catch (e: Throwable) {
                Timber.d(e, "unable to setup device")
            }
        }
    )
}

/**
 * Example: an IS_SETUP response whose params.first is "status" gives true. So does a FATAL_ERROR
 * whose params.second is "Bluetooth not enabled". An IS_SETUP response with any other first value
 * gives false.
 */
fun isSetupOrBluetoothDisabled(macResponse: MACResponse) =
    (macResponse.type == MACResponseType.IS_SETUP && macResponse.params.first == "status") ||
            (macResponse.type == MACResponseType.FATAL_ERROR && macResponse.params.second == "Bluetooth not enabled")

internal fun logDeviceEvent(
    localLoggerListener: LocalLoggerListener,
    sharedPreferences: SharedPreferences,
    sdkName: String,
    message: String?,
    isBluetoothEnabled: Boolean,
    throwable: Throwable?,
    trackEvent: TrackEventType?,
    properties: Map<String, *>?
) {
    // This is an empty string until getBuildingId has stored a uuid. A null message is also saved
    // as empty, and isExportLog is always false here.
    val building = sharedPreferences.getString("Building", "").toString()
    localLoggerListener.saveLog(
        LocalLoggerDataEntity(
            sdkName = sdkName,
            message = message.orEmpty(),
            buildingUuid = building,
            bleStatus = isBluetoothEnabled,
            time = Date(),
            error = throwable,
            properties = properties,
            eventType = trackEvent,
        ),
        isExportLog = false
    )
}


internal fun logBuildingEvent(
    isBluetoothEnabled: Boolean,
    readerStatus: String?,
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    sharedPreferences: SharedPreferences,
    localLogger: LocalLoggerListener,
    trackEvent: TrackEventType?,
    dispatchImmediately: Boolean,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) {
    // Starts a refresh of the stored building uuid through launchInScope in the given scope.
    getBuildingId(
        defaultBuildingUuidProvider,
        sharedPreferences,
        defaultCoroutinesScope,
        defaultDispatchersProvider,
    )

    val building = sharedPreferences.getString("Building", "") ?: ""
    // A null trackEvent leaves sdkName empty.
    val type = trackEvent?.displayName ?: ""

    // dispatchImmediately is forwarded as isExportLog, whereas logDeviceEvent always passes false.
    // The properties map repeats the Bluetooth and building values and adds readerStatus, which
    // may be null.
    localLogger.saveLog(
        LocalLoggerDataEntity(
            sdkName = type,
            bleStatus = isBluetoothEnabled,
            buildingUuid = building,
            time = Date(),
            message = "",
            error = null,
            properties = mapOf(
                "Bluetooth" to isBluetoothEnabled,
                "Building" to building,
                "Reader status" to readerStatus
            ),
            eventType = trackEvent
        ),
        isExportLog = dispatchImmediately
    )
}

fun getTrackEventTypeForMac(macManager: MACManager): TrackEventType {

    // Only STID and OPENPATH have their own log types, and every other implementation is logged as
    // HID_LOG.
    return when (macManager.implementation) {
        MacImplementation.STID -> TrackEventType.STID_LOG
        MacImplementation.OPENPATH -> TrackEventType.OPENPATH_LOG
        else -> TrackEventType.HID_LOG
    }
}

/**
 * Fragment.startActivity throws IllegalStateException when the fragment is not attached to a host,
 * so call this only while it is attached.
 */
fun openBluetoothSettings(fragment: Fragment) {
    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
    fragment.startActivity(intent)
}

fun trackScreenImpression(
    trackRepository: TrackRepositoryV2,
    screen: TrackScreensV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) = trackRepository.trackCardStatus(screen, defaultCoroutinesScope, defaultDispatchersProvider)

/**
 * On the JVM, the extension and the plain trackScreenImpression would both compile to a static
 * method taking (TrackRepositoryV2, TrackScreensV2, CoroutineScope, DispatchersProvider). The
 * different JvmName is what keeps those two signatures from clashing.
 */
@JvmName("trackScreenImpressionOn")
fun TrackRepositoryV2.trackScreenImpression(
    screen: TrackScreensV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) = trackCardStatus(screen, defaultCoroutinesScope, defaultDispatchersProvider)

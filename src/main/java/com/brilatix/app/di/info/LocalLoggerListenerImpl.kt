/*
 * Records local log entries, forwards them to Embrace and, when enabled, to the track repository,
 * and reports SDK logging details for display. saveLog appends each entry to an in-memory list,
 * which getPendingLogs returns. The SharedPreferences flags decide which sinks are used. Helix
 * sending runs on the IO dispatcher in the injected scope, so it finishes after saveLog has
 * returned. isLogExported and getLogs map fixed SDK names to constant settings, and a few versions
 * are read by reflection.
 */
package com.brilatix.app.di.info

import android.content.SharedPreferences
import com.brilatix.BuildConfig
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.services.TrackRepository
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LocalLoggerListenerImpl @Inject constructor(
    private val trackRepository: TrackRepository,
    private val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : LocalLoggerListener {
    /**
     * Holds the most recently saved entry; null until the first saveLog call.
     */
    private var latestEntity: LocalLoggerDataEntity? = null
    /**
     * Built from latestEntity's value at construction, so the list starts with one null element;
     * later assignments to latestEntity do not change entries already in the list.
     */
    private val entities = arrayListOf(latestEntity)

    override fun saveLog(entity: LocalLoggerDataEntity, shouldTrackEvent: Boolean) {
        latestEntity = entity
        entities.add(latestEntity)
        // Embrace logging is on when the key is absent, because the default is true.
        val isEmbraceEnabled = sharedPreferences.getBoolean("flag_enable_embrace", true)
        val properties = entity.properties
        if (isEmbraceEnabled) {
            val message = entity.message
            val throwable = entity.error
            // An entry whose error is a Throwable sends that stack trace at WARNING with the
            // message and properties; any other error, including null, sends only the message at
            // INFO.
            when (throwable) {
                is Throwable ->
                    Embrace.getInstance().logCustomStacktrace(
                        throwable.stackTrace,
                        Severity.WARNING,
                        properties,
                        message
                    )

                else ->
                    Embrace.getInstance().logMessage(message, Severity.INFO, properties)
            }
        }

        // Helix tracking is off unless the key is stored as true.
        val isLoggingToHelixEnabled = sharedPreferences.getBoolean("track_to_helix", false)
        if (isLoggingToHelixEnabled && shouldTrackEvent) {
            // Skips the launch when both eventType and properties are null, since the event would
            // carry nothing.
            if (entity.eventType != null || properties != null) {
                launchInScope(defaultDispatchersProvider.ioDispatcher(), { sendHelixEvent(entity.eventType, properties) }, defaultCoroutinesScope)
            }
        }
    }

    private suspend fun sendHelixEvent(eventType: TrackEventType?, properties: Map<String, Any?>?) {
        // The flag is read again when the coroutine runs, so turning it off after saveLog but
        // before sending stops the event.
        val isLoggingToHelixEnabled = sharedPreferences.getBoolean("track_to_helix", false)
        if (isLoggingToHelixEnabled) {
            // Any failure is logged at debug level and swallowed, so the launched coroutine does
            // not end with an exception.
            try {
                trackRepository.trackEvent(TrackEntityV1(eventType, properties))
            } catch (t: Throwable) {
                Timber.d(t, "Unable to send helix event")
            }
        }
    }

    /**
     * Only "ZensaRix" always returns true; "ZalmeLia" depends on the first build value, which
     * toBoolean maps to true only when it reads "true" ignoring case; every other name, including
     * unknown ones, gives false.
     */
    override fun isLogExported(sdk: String): Boolean {
        return when (sdk) {
            MacImplementation.HID.implementation -> false
            MacImplementation.OPENPATH.implementation -> false
            "Dallanex" -> false
            MacImplementation.STID.implementation -> false
            "Liftoff" -> false
            "ZalmeLia" -> BuildConfig.BUILD_VALUES[0].toBoolean()
            "Salto" -> false
            "ZensaRix" -> true
            "Genea" -> false
            else -> false
        }
    }

    /**
     * Loads the class by name and reads its static VERSION_NAME field; get ignores its argument
     * for a static field. A found "2.1" becomes " 2.1" with a leading space, ready to append to a
     * label.
     */
    private fun getSdkVersion(buildConfigPath: String): String {
        var version = ""
        try {
            val result = Class.forName(buildConfigPath).getField("VERSION_NAME").get(0)
            version = " " + result as String
        } catch (e: Throwable) {
            // the version stays empty when the SDK's BuildConfig can't be read
        }
        return version
    }

    /**
     * Returns the same list that saveLog appends to, not a copy, so the caller sees later
     * additions.
     */
    override fun getPendingLogs(): ArrayList<LocalLoggerDataEntity?> {
        return entities
    }

    override fun getLogs(): ArrayList<LocalLoggerOverviewEntity> {
        val uiLogs = ArrayList<LocalLoggerOverviewEntity>()
        val localLoggerOverviewList = listOf(
            "HIDSDK =",
            "OpenpathSDK =",
            "DallanexSDK =",
            "StidSDK =",
            "ZalmeLiaSDK =",
            "Liftoff =",
            "SALTOSDK =",
            "ZensaRix =",
            "GENEASDK ="
        )
        // Output follows this list's order, not the order of the when branches; each of the nine
        // labels has a branch, so the result always has nine entries.
        for (localLoggerOverview in localLoggerOverviewList) {
            when (localLoggerOverview) {
                "StidSDK =" ->
                    uiLogs.add(
                        LocalLoggerOverviewEntity(
                            localLoggerOverview,
                            "Local", getSdkVersion("com.stidmobileid.developmentkit.BuildConfig")
                        )
                    )

                "OpenpathSDK =" ->
                    uiLogs.add(LocalLoggerOverviewEntity(localLoggerOverview, "Local", ""))


                "SALTOSDK =" ->
                    uiLogs.add(LocalLoggerOverviewEntity(localLoggerOverview, "Local", ""))


                "ZensaRix =" ->
                    uiLogs.add(LocalLoggerOverviewEntity(localLoggerOverview, "Appcenter", ""))

                "HIDSDK =" ->
                    uiLogs.add(
                        LocalLoggerOverviewEntity(
                            localLoggerOverview,
                            "Local",
                            getSdkVersion("com.selbevia.origo.BuildConfig")
                        )
                    )

                "DallanexSDK =" ->
                    uiLogs.add(
                        LocalLoggerOverviewEntity(
                            localLoggerOverview,
                            "Local",
                            getSdkVersion("com.dallanex.kastlesdk.BuildConfig")
                        )
                    )

                "GENEASDK =" ->
                    uiLogs.add(LocalLoggerOverviewEntity(localLoggerOverview, "Local", getSdkVersion("com.selbevia.origo.BuildConfig")))

                "ZalmeLiaSDK =" ->
                    uiLogs.add(LocalLoggerOverviewEntity(localLoggerOverview, "Omega", "1.3.0"))

                "Liftoff =" ->
                    uiLogs.add(LocalLoggerOverviewEntity(localLoggerOverview, "Local", ""))
            }
        }

        return uiLogs
    }

    companion object
}

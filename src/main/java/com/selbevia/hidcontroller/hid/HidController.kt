/*
 * Stands in for a MACInterface implementation, so callers get fixed MACResponse values and no
 * hardware is touched. Each suspend method wraps one response in flowOf, so a collector gets
 * exactly one emission and then completion. The non-suspend setup and scan calls return a response
 * directly. Every method that returns a MACResponse first calls logMockCall. No state is kept
 * between calls, so the order of calls does not matter.
 */
package com.selbevia.hidcontroller.hid

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stub [MACInterface] that answers every call with a fixed response and logs that the mock SDK is in use.
 */
class HidController @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val trackRepositoryV2: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : MACInterface {
    /**
     * Emits one CLEAR_USER response whose pair holds "false" in both slots.
     */
    override suspend fun observeActiveCredentials(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.CLEAR_USER, Pair("false", "false")))
    }

    override fun onDestroy() {
    }

    override suspend fun connectReader(readerId: String?): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.READERS_IN_RANGE, Pair("false", "false")))
    }

    /**
     * The list holds one element, so a collector receives a one-item list once.
     */
    override suspend fun observeReadersInRange(): Flow<List<MACResponse>> {
        logMockCall()
        return flowOf(listOf(MACResponse(MACResponseType.ACTIVE_CREDENTIALS, Pair("false", "false"))))
    }

    override fun setupWithCredentials(
        currentActivity: FragmentActivity,
        supportEmail: String,
        siteId: String?
    ): MACResponse {
        logMockCall()
        return MACResponse(MACResponseType.SEND_LOGS, Pair("false","false"))
    }

    override suspend fun observeLogs(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.CLEAR_ACTIVE_CREDENTIALS, Pair("false","false")))
    }

    override fun resetState() {
    }

    /**
     * Always returns false without checking the device and without logging.
     */
    override fun isHardwareCompatible(): Boolean {
        return false
    }

    /**
     * Neither callback nor macListener is invoked here, so code waiting on them gets no
     * notification.
     */
    override fun startScanning(
        activity: FragmentActivity?,
        callback: () -> Unit,
        macListener: MACResponseListener,
        isUserInteracted: Boolean
    ): MACResponse {
        logMockCall()
        return MACResponse(MACResponseType.STARTUP_STATUS, Pair("false","false"))
    }

    override suspend fun clearActiveCredentials(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.SYNC_STATUS, Pair("false", "false")))
    }

    /**
     * Unlike the other responses, the first value in the pair is "status" rather than "false", and
     * observeSetupStatus returns the same value.
     */
    override suspend fun observeSyncStatus(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.IS_SETUP, Pair("status","false")))
    }

    /**
     * This has no override modifier, so it is not part of MACInterface and can be called only
     * through a HidController reference.
     */
    suspend fun observeSetupStatus(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.IS_SETUP, Pair("status", "false")))
    }

    override suspend fun observeIsScanning(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.IS_SCANNING, Pair("false", "false")))
    }

    override suspend fun setupUser(userId: String?): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.SETUP_STATUS, Pair("false", "false")))
    }

    override fun stopScanning() {
    }

    /**
     * Builds a LocalLoggerDataEntity stamped with the current Date and tagged with the property
     * is_real_sdk set to false. It passes the entity to saveLog with false as the second argument.
     */
    fun logMockCall() {
        localLoggerListener.saveLog(
            LocalLoggerDataEntity(
                sdkName = TrackEventType.HID_LOG.displayName,
                message = "mock hid sdk is implemented",
                "",
                false,
                time = Date(),
                null,
                properties = mapOf("is_real_sdk" to false),
                eventType = TrackEventType.HID_LOG
            ),
            false
        )
    }
}

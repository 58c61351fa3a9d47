/*
 * Implements MACInterface without any hardware and keeps no state. Each observer returns a
 * one-element flow holding a fixed MACResponse, while setup and scan calls return a fixed response
 * directly. Every call except resetState, isHardwareCompatible, stopScanning and onDestroy first
 * writes a local log entry through logMockSdkUse. Of the constructor arguments, only
 * sharedPreferences and localLoggerListener are kept as properties.
 */
package com.norvevik.openpathcontroller

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Mock [MACInterface] implementation for Openpath: every call logs that the mock SDK
 * is in use and returns a fixed response.
 */

class OpenpathController @Inject constructor(
        application: Application,
        context: Context,
        val sharedPreferences: SharedPreferences,
        val localLoggerListener: LocalLoggerListener,
        itemsCache: OPItemsCache,
) : MACInterface {
    /**
     * flowOf emits this one CLEAR_USER response and completes, so collectors never see later
     * credential changes.
     */
    override suspend fun observeActiveCredentials(): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(
            MACResponse(MACResponseType.CLEAR_USER, Pair("false", "false"))
        )
    }

    /**
     * accessNode is ignored, and the flow reports READERS_IN_RANGE once with both pair values
     * "false".
     */
    override suspend fun connectReader(accessNode: String?): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(
            MACResponse(MACResponseType.READERS_IN_RANGE, Pair("false", "false"))
        )
    }

    /**
     * Emits a single CLEAR_ACTIVE_CREDENTIALS response rather than log entries.
     */
    override suspend fun observeLogs(): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(
            MACResponse(MACResponseType.CLEAR_ACTIVE_CREDENTIALS, Pair("false", "false"))
        )
    }

    /**
     * Returns synchronously. The activity, support email and base URL are unused.
     */
    override fun setupWithCredentials(currentActivity: FragmentActivity, supportEmail: String, apiBaseUrl: String?): MACResponse {
        logMockSdkUse()
        return MACResponse(MACResponseType.SEND_LOGS, Pair("false", "false"))
    }

    override suspend fun clearActiveCredentials(): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(
            MACResponse(MACResponseType.SYNC_STATUS, Pair("false", "false"))
        )
    }

    /**
     * This is the only response whose pair holds a readable status message.
     */
    override suspend fun observeSyncStatus(): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(
            MACResponse(MACResponseType.IS_SETUP, Pair("status", "Openpath is not initialized"))
        )
    }

    override suspend fun setupUser(emailPattern: String?): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(
            MACResponse(MACResponseType.SETUP_STATUS, Pair("false", "false"))
        )
    }

    /**
     * Nothing to reset, since no state is held.
     */
    override fun resetState() {}

    /**
     * Reports no compatible hardware and writes no log.
     */
    override fun isHardwareCompatible(): Boolean {
        return false
    }

    /**
     * The callback and macListener are never invoked, and the scan flag is ignored.
     */
    override fun startScanning(activity: FragmentActivity?, callback: () -> Unit, macListener: MACResponseListener, scan: Boolean): MACResponse {
        logMockSdkUse()
        return MACResponse(MACResponseType.STARTUP_STATUS, Pair("start", "error on init: "))
    }

    override fun stopScanning() {

    }

    override fun onDestroy() {
    }

    /**
     * Emits one list holding a single ACTIVE_CREDENTIALS response.
     */
    override suspend fun observeReadersInRange(): Flow<List<MACResponse>> {
        logMockSdkUse()
        return flowOf(
            listOf(MACResponse(
                MACResponseType.ACTIVE_CREDENTIALS,
                Pair<String, String>("Readers not found", "complete"))
            )
        )
    }

    override suspend fun observeIsScanning(): Flow<MACResponse> {
        logMockSdkUse()
        return flowOf(MACResponse(MACResponseType.IS_SCANNING, Pair("false", "false")))
    }

    /**
     * Saves one non-exported entry tagged OPENPATH_LOG, with an empty building uuid, the current
     * time and is_real_sdk set to false. The seventh argument is passed positionally as null.
     */
    fun logMockSdkUse() {
        localLoggerListener.saveLog(
            logDataEntity = LocalLoggerDataEntity(
                sdkName = TrackEventType.OPENPATH_LOG.displayName,
                message = "mock openpath sdk is implemented",
                buildingUuid = "",
                bleStatus = false,
                time = Date(),
                null,
                properties = mapOf(
                    "is_real_sdk" to false,
                ),
                eventType = TrackEventType.OPENPATH_LOG,
            ),
            isExportLog = false,
        )
    }
}

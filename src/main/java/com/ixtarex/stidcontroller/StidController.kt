/*
 * Implements the MACInterface contract with fixed answers: it reports the hardware as
 * incompatible, its stop, destroy and reset calls do nothing, and each observe or action method
 * returns a flow that emits one preset MACResponse and then completes. No state is kept between
 * calls, so the order of calls never changes any result.
 */
package com.ixtarex.stidcontroller

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.ixtarex.stidcontroller.services.StidRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class StidController @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    stidRepository: StidRepository,
    private val localLoggerListener: LocalLoggerListener,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : MACInterface {

    /**
     * Returning false tells callers of isHardwareCompatible that this controller can't drive a
     * reader.
     */
    override fun isHardwareCompatible() = false

    override fun stopScanning() {
    }

    override fun onDestroy() {
    }

    override fun resetState() {
    }

    /**
     * flowOf emits its single value when collected and then completes, so collectors see one
     * CLEAR_USER response with an empty pair and never a later update; each collection repeats
     * that same single emission.
     */
    override suspend fun observeActiveCredentials() = flowOf(
        MACResponse(
            MACResponseType.CLEAR_USER, Pair("", "")
        )
    )

    override suspend fun observeSyncStatus() = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    override suspend fun observeIsScanning() = flowOf(
        MACResponse(MACResponseType.IS_SCANNING, Pair("complete", false))
    )

    override suspend fun observeLogs() = flowOf(
        MACResponse(
            MACResponseType.CLEAR_ACTIVE_CREDENTIALS, Pair("complete", "")
        )
    )

    /**
     * The list holds one element, so collectors receive a single list of size one.
     */
    override suspend fun observeReadersInRange(): Flow<List<MACResponse>> = flowOf(
        arrayListOf(
            MACResponse(
                MACResponseType.ACTIVE_CREDENTIALS, Pair("complete", "")
            )
        )
    )

    override suspend fun clearActiveCredentials(): Flow<MACResponse> = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    override suspend fun setupUser(userId: String?) = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    override suspend fun connectReader(macAddress: String?) = flowOf(
        MACResponse(MACResponseType.LOG, Pair("", ""))
    )

    /**
     * Returns at once without invoking callback or macListener, and its result does not depend on
     * activity or checkPermissions.
     */
    override fun startScanning(
        activity: FragmentActivity?,
        callback: (() -> Unit),
        macListener: MACResponseListener,
        checkPermissions: Boolean
    ): MACResponse = MACResponse(MACResponseType.LOG, Pair("", ""))

    /**
     * Builds a new LOG response on each call, whatever activity, email or secret is passed.
     */
    override fun setupWithCredentials(
        currentActivity: FragmentActivity,
        supportEmail: String,
        macClientSecret: String?
    ): MACResponse = MACResponse(MACResponseType.LOG, Pair("", ""))

}

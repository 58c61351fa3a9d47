/*
 * Passes every MACInterface call to one of three controllers (HID, Openpath or STID), read from
 * the "macImplementation" preference each time a call is made. A missing or unrecognised value
 * falls back to HID. The choice is not cached, so if the preference changes between calls, later
 * calls reach a different controller. For example, startScanning could go to one controller and
 * stopScanning to another. Each controller is built lazily, only when it is first selected, and
 * then kept for the lifetime of this manager.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.selbevia.hidcontroller.hid.HidController
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse
import com.norvevik.openpathcontroller.OPItemsCache
import com.norvevik.openpathcontroller.OpenpathController
import com.ixtarex.stidcontroller.StidController
import com.ixtarex.stidcontroller.services.StidRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Manager spanned as the connection layer between mobile access and mac-functionality
 * Allows for the management of a specified mac controller
 *
 * The controller in use is picked in [selectController] from the stored mac implementation.
 */
class MACManager @Inject constructor(
    private val context: Context,
    private val application: Application,
    private val sharedPreferences: SharedPreferences,
    private val stidRepository: StidRepository,
    private val localLoggerListener: LocalLoggerListener,
    private val itemsCache: OPItemsCache,
    private val trackRepositoryV2: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : MACInterface {

    /**
     * By default, lazy builds the controller once, on first access, synchronizing across threads;
     * the next two controllers follow the same rule.
     */
    private val hidController by lazy {
        HidController(
            context, sharedPreferences, localLoggerListener, trackRepositoryV2,
            defaultCoroutinesScope, defaultDispatchersProvider
        )
    }
    private val openpathController by lazy {
        OpenpathController(
            application, context, sharedPreferences,
            localLoggerListener, itemsCache
        )
    }
    private val stidController by lazy {
        StidController(
            context, sharedPreferences, stidRepository,
            localLoggerListener, defaultCoroutinesScope, defaultDispatchersProvider
        )
    }

    /**
     * This and the following overrides return the selected controller's flow or result as it is,
     * adding no mapping, retry or error handling.
     */
    override suspend fun observeActiveCredentials(): Flow<MACResponse> {
        return selectController().observeActiveCredentials()
    }

    override suspend fun connectReader(siteCode: String?): Flow<MACResponse> {
        return selectController().connectReader(siteCode)
    }

    override suspend fun observeLogs(): Flow<MACResponse> {
        return selectController().observeLogs()
    }

    override fun setupWithCredentials(
        currentActivity: FragmentActivity,
        supportEmail: String,
        supportPhone: String?
    ): MACResponse {
        return selectController().setupWithCredentials(currentActivity, supportEmail, supportPhone)
    }

    override suspend fun clearActiveCredentials(): Flow<MACResponse> {
        return selectController().clearActiveCredentials()
    }

    override suspend fun observeSyncStatus(): Flow<MACResponse> {
        return selectController().observeSyncStatus()
    }

    override suspend fun setupUser(invitationCode: String?): Flow<MACResponse> {
        return selectController().setupUser(invitationCode)
    }

    /**
     * Resets only the controller selected at this moment; other controllers that were already
     * built keep their state.
     */
    override fun resetState() {
        return selectController().resetState()
    }

    override suspend fun observeReadersInRange(): Flow<List<MACResponse>> {
        return selectController().observeReadersInRange()
    }

    override fun isHardwareCompatible(): Boolean {
        return selectController().isHardwareCompatible()
    }

    override suspend fun observeIsScanning(): Flow<MACResponse> {
        return selectController().observeIsScanning()
    }

    override fun startScanning(
        activity: FragmentActivity?,
        callback: () -> Unit,
        macListener: MACResponseListener,
        isRetry: Boolean
    ): MACResponse {
        return selectController().startScanning(activity, callback, macListener, isRetry)
    }

    /**
     * getString returns the given default when the key is absent, and that default matches no
     * listed implementation, so the else branch returns HID. For example, a stored value equal to
     * MacImplementation.STID.implementation selects stidController; any unlisted value selects
     * hidController.
     */
    fun selectController(): MACInterface {
        val macPrefKey = sharedPreferences.getString("macImplementation", "")
        return when (macPrefKey) {
            MacImplementation.HID.implementation -> hidController
            MacImplementation.OPENPATH.implementation -> openpathController
            MacImplementation.STID.implementation -> stidController
            else -> {
                hidController
            }
        }
    }

    /**
     * Uses the same mapping and HID fallback as selectController, so the reported implementation
     * matches the controller that receives calls, as long as both branches stay in sync.
     */
    val implementation: MacImplementation get() {
        val macPrefKey = sharedPreferences.getString("macImplementation", "")
        return when (macPrefKey) {
            MacImplementation.HID.implementation -> MacImplementation.HID
            MacImplementation.OPENPATH.implementation -> MacImplementation.OPENPATH
            MacImplementation.STID.implementation -> MacImplementation.STID
            else -> MacImplementation.HID
        }
    }

    /**
     * Destroys only the controller selected now; a controller built earlier under a different
     * preference value does not get this call.
     */
    override fun onDestroy() {
        selectController().onDestroy()
    }

    /**
     * Goes to whichever controller the preference selects now, which may not be the one
     * startScanning used if the value changed in between.
     */
    override fun stopScanning() =
        selectController().stopScanning()
}

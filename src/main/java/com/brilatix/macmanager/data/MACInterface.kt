/*
 * Defines the contract for a mobile access credential controller. The observe, setup, connect and
 * clear calls suspend and return flows of MACResponse. Compatibility, scanning and lifecycle calls
 * run synchronously. startScanning returns a MACResponse at once and also takes a listener and a
 * permission-dialog callback.
 */
package com.brilatix.macmanager.data

import androidx.fragment.app.FragmentActivity
import com.brilatix.macmanager.entities.MACResponse
import kotlinx.coroutines.flow.Flow

interface MACInterface {
    suspend fun observeActiveCredentials(): Flow<MACResponse>

    suspend fun observeIsScanning(): Flow<MACResponse>

    /**
     * Emits whole lists, one MACResponse per reader in range, rather than single responses.
     */
    suspend fun observeReadersInRange(): Flow<List<MACResponse>>

    suspend fun observeLogs(): Flow<MACResponse>

    suspend fun observeSyncStatus(): Flow<MACResponse>

    /**
     * userId is marked unused, so implementations may ignore the value passed.
     */
    suspend fun setupUser(@Suppress("unused")userId: String?): Flow<MACResponse>

    suspend fun connectReader(readerId: String?): Flow<MACResponse>

    suspend fun clearActiveCredentials(): Flow<MACResponse>

    fun isHardwareCompatible(): Boolean

    fun startScanning(activity: FragmentActivity?, showPermissionDialogCallback: () -> Unit, macResponseListener: MACResponseListener, checkPermissions: Boolean): MACResponse

    fun stopScanning()

    fun resetState()

    fun onDestroy()

    /**
     * A building switch starts the controller over for the new building's credentials.
     */
    fun switchBuilding(buildingUuid: String) = resetState()

    fun setupWithCredentials(activity: FragmentActivity, user: String, assa: String?): MACResponse
}

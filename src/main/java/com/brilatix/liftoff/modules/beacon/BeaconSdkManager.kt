/*
 * Implements the beacon contract with methods whose expression bodies are just Unit, so callers
 * may invoke them in any order and get no effect.
 */
package com.brilatix.liftoff.modules.beacon

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Beacon manager whose scanning operations are all no-ops.
 */
class BeaconSdkManager @Inject constructor(
    private val application: Application,
    private val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val context: Context,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : BeaconManagerInterface {

    /**
     * No scanner is created, so start and stop have no state to depend on.
     */
    override fun initializeBeaconScanner() = Unit

    /**
     * Returns immediately; no scan begins.
     */
    override fun startBeaconScanning() = Unit

    /**
     * Returns immediately, even when startBeaconScanning was never called.
     */
    override fun stopBeaconScanning() = Unit
}

/*
 * Declares three beacon scanning operations: scanner setup, starting a scan and stopping it.
 */
package com.brilatix.liftoff.modules.beacon

interface BeaconManagerInterface {
    fun initializeBeaconScanner()
    fun startBeaconScanning()
    fun stopBeaconScanning()
}

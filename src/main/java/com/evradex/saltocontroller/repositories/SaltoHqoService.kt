/*
 * Defines what a Salto service offers: connecting and disconnecting, a response listener, a
 * connection check, key renewal, building switching, scanning and release.
 */
package com.evradex.saltocontroller.repositories

import com.brilatix.mobileaccess.modules.salto.presenter.SaltoResponseListener

interface SaltoHqoService {
    fun connect()
    fun disconnect()
    fun setResponseListener(listener: SaltoResponseListener)
    fun isConnected(): Boolean
    fun cueLive3mUser(): Any?
    fun renewKey(data: String?)
    fun release()
    fun switchBuilding(buildingUuid: String)
    fun startScanning()
}

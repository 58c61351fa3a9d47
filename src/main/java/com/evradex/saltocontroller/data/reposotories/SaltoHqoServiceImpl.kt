/*
 * Stands in for the Salto service: connect, disconnect, the listener, connection checks, user and
 * key calls and scanning each throw UnsupportedOperationException, so a caller reaching any of
 * them fails at once. Only release and switchBuilding return normally, so teardown and building
 * changes can run without a guard. The constructor takes no arguments, so injection can build it
 * with no dependencies.
 */
package com.evradex.saltocontroller.data.reposotories

import com.brilatix.mobileaccess.modules.salto.presenter.SaltoResponseListener
import com.evradex.saltocontroller.repositories.SaltoHqoService
import javax.inject.Inject

class SaltoHqoServiceImpl @Inject constructor() :
    SaltoHqoService {

    override fun connect() {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

    override fun disconnect() {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

    override fun setResponseListener(listener: SaltoResponseListener) {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

    override fun isConnected(): Boolean {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

    /**
     * The declared return type Any narrows the interface's Any?, so this override can never hand
     * back null.
     */
    override fun cueLive3mUser(): Any {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

    override fun renewKey(token: String?) {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

    override fun release() {
        return
    }

    /**
     * Like release, returns without throwing: the mock holds no building state to switch.
     */
    override fun switchBuilding(buildingUuid: String) {
        return
    }

    override fun startScanning() {
        throw UnsupportedOperationException("Not implemented in mock controller")
    }

}

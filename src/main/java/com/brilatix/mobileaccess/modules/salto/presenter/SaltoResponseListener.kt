package com.brilatix.mobileaccess.modules.salto.presenter

import com.evradex.saltocontroller.SaltoSdkResponseType

/**
 * Receives the Salto service's answers; the type tells which one, the message carries the SDK's
 * text (or null).
 */
interface SaltoResponseListener {
    fun onSaltoResponse(type: SaltoSdkResponseType, message: String?)
}

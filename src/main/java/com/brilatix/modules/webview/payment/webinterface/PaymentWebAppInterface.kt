/*
 * Receives JSON strings posted by page script and parses each into a PaymentCardScript with Moshi.
 * A message with no errors goes whole to the payment callback, otherwise only its first error goes
 * to the error callback. Null, malformed or mismatched JSON triggers neither callback.
 */
package com.brilatix.modules.webview.payment.webinterface

import android.webkit.JavascriptInterface

import com.brilatix.app.data.payments.entities.PaymentCardError
import com.brilatix.app.data.payments.entities.PaymentCardScript
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

class PaymentWebAppInterface(
    private val callbackPayment: ((PaymentCardScript) -> Unit),
    private val errorCallback: (PaymentCardError) -> Unit
) {
    /**
     * The annotation is what lets page JavaScript call this method.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        val moshi = Moshi.Builder().build()
        if (message == null) return
        val script = try {
            moshi.adapter(PaymentCardScript::class.java).fromJson(message)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }

        // fromJson can also yield null for a JSON null literal, which likewise fires no callback.
        script?.also {
            if (it.errors.isNullOrEmpty()) {
                callbackPayment.invoke(it)
            } else {
                errorCallback.invoke(it.errors.first())
            }
        }
    }
}

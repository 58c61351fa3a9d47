/*
 * Carries the card and billing address details used to add a payment method, and converts them to
 * the API type PaymentAddCard. mapToApi copies all fifteen fields across unchanged, nulls
 * included, so callers must check for missing values before mapping.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.PaymentAddCard

import java.io.Serializable

data class PaymentAddCardEntity(val paymentMethodType: String?,
                                val paymentToken: String?,
                                val paymentMethodTokenizationMethod: String?,
                                val paymentMethodName: String?,
                                val paymentMethodAddressCity: String?,
                                val paymentMethodAddressCountry: String?,
                                val paymentMethodAddressLine1: String?,
                                val paymentMethodAddressLine2: String?,
                                val paymentMethodAddressState: String?,
                                val paymentMethodAddressZip: String?,
                                val paymentMethodCountry: String?,
                                val cardBrand: String?,
                                val cardLastFour: String?,
                                val cardExpMonth: String?,
                                val cardExpYear: String?
) : Serializable {

    /**
     * Arguments are positional, so their order must match PaymentAddCard's constructor; because
     * most of them are Strings, swapping or inserting a field on either side still compiles but
     * silently moves values into the wrong parameter.
     */
    fun mapToApi(): PaymentAddCard = PaymentAddCard(
        paymentMethodType, paymentToken, paymentMethodTokenizationMethod, paymentMethodName, paymentMethodAddressCity, paymentMethodAddressCountry, paymentMethodAddressLine1, paymentMethodAddressLine2, paymentMethodAddressState, paymentMethodAddressZip, paymentMethodCountry, cardBrand, cardLastFour, cardExpMonth, cardExpYear
    )
}

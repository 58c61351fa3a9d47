/*
 * Carries a saved payment method: its id and owner, method type and tokenization details, and
 * billing address. It also holds the card brand, CVC check, last four and expiry, the gateway id
 * and token, timestamps and a default flag. Every field except id may be null. Being Serializable,
 * it can be passed whole inside a Bundle or Intent extra, and map turns it into the Payment data
 * model.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.Payment
import java.io.Serializable

/**
 * A stored payment method as the add-payment screen hands it to PaymentsRepository.addPayment;
 * map gives the data model that PaymentDb is built from.
 */
data class PaymentEntity(
    val id: Long,
    val userId: Long?,
    val paymentMethodType: String?,
    val paymentMethodStripeSourceId: Int?,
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
    val cardCvcCheck: String?,
    val cardLastFour: String?,
    val cardExpMonth: String?,
    val cardExpYear: String?,
    val cardId: String?,
    val paymentGatewayId: Int?,
    val paymentToken: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val isDefault: Boolean?,
) : Serializable {

    /**
     * Copies each field to the same-named Payment parameter with no conversion, so nulls pass
     * through unchanged. Because the arguments are named, a field added here needs a matching
     * parameter and argument in both classes.
     */
    fun map(): Payment = Payment(
        id = id,
        userId = userId,
        paymentMethodType = paymentMethodType,
        paymentMethodStripeSourceId = paymentMethodStripeSourceId,
        paymentMethodTokenizationMethod = paymentMethodTokenizationMethod,
        paymentMethodName = paymentMethodName,
        paymentMethodAddressCity = paymentMethodAddressCity,
        paymentMethodAddressCountry = paymentMethodAddressCountry,
        paymentMethodAddressLine1 = paymentMethodAddressLine1,
        paymentMethodAddressLine2 = paymentMethodAddressLine2,
        paymentMethodAddressState = paymentMethodAddressState,
        paymentMethodAddressZip = paymentMethodAddressZip,
        paymentMethodCountry = paymentMethodCountry,
        cardBrand = cardBrand,
        cardCvcCheck = cardCvcCheck,
        cardLastFour = cardLastFour,
        cardExpMonth = cardExpMonth,
        cardExpYear = cardExpYear,
        cardId = cardId,
        paymentGatewayId = paymentGatewayId,
        paymentToken = paymentToken,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        isDefault = isDefault,
    )
}

/*
 * Holds one stored payment method with its card, address and gateway details as a serializable
 * value.
 */
package com.brilatix.miniappsdk.entities

import java.io.Serializable

/**
 * Only id is non-nullable, so every other field may be null. Timestamps and card expiry are kept
 * as strings, and the data class derives equality from every property.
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
    val isDefault: Boolean?):Serializable

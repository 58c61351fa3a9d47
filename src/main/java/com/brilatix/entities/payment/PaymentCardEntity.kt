/*
 * Holds a saved payment card: the card and address fields of PaymentAddCardEntity, plus ids, a
 * Stripe source id, a gateway id and timestamps, all nullable and Serializable.
 */
package com.brilatix.entities.payment

import java.io.Serializable

/**
 * Nothing here maps to or from PaymentAddCardEntity, so a change to the shared card fields must be
 * made in both classes; expiry month and year stay strings and are not range-checked.
 */
data class PaymentCardEntity(val id: Long?,
                             val userId: Long?,
                             val paymentMethodType: String?,
                             val paymentMethodStripeSourceId: Int?,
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
                             val cardExpYear: String?,
                             val cardId: String?,
                             val paymentGatewayId: Int?,
                             val createdAt: String?,
                             val updatedAt: String?,
                             val deletedAt: String?) : Serializable

/*
 * Describes one payment-method record read from JSON, adding record, user and gateway identifiers
 * and timestamps to the card and address fields that PaymentAddCard carries, and converts it into
 * a PaymentCardEntity through toEntity. Every property is nullable, so any key may be absent
 * without failing the parse.
 */
package com.brilatix.app.data.payments.entities

import com.brilatix.entities.payment.PaymentCardEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The id key maps to recordId; the Stripe source and gateway ids are Int while the record and user
 * ids are Long, and created_at, updated_at and deleted_at stay as unparsed strings.
 */
@JsonClass(generateAdapter = true)
data class PaymentCard(
    @Json(name = "id") val recordId: Long?,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "payment_method_type") val paymentMethodType: String?,
    @Json(name = "payment_method_stripe_source_id") val paymentMethodStripeSourceId: Int?,
    @Json(name = "payment_token") val paymentToken: String?,
    @Json(name = "payment_method_tokenization_method") val paymentMethodTokenizationMethod: String?,
    @Json(name = "payment_method_name") val paymentMethodName: String?,
    @Json(name = "payment_method_address_city") val paymentMethodAddressCity: String?,
    @Json(name = "payment_method_address_country") val paymentMethodAddressCountry: String?,
    @Json(name = "payment_method_address_line1") val paymentMethodAddressLine1: String?,
    @Json(name = "payment_method_address_line2") val paymentMethodAddressLine2: String?,
    @Json(name = "payment_method_address_state") val paymentMethodAddressState: String?,
    @Json(name = "payment_method_address_zip") val paymentMethodAddressZip: String?,
    @Json(name = "payment_method_country") val paymentMethodCountry: String?,
    @Json(name = "card_brand") val cardBrand: String?,
    @Json(name = "card_last_four") val cardLastFour: String?,
    @Json(name = "card_exp_month") val cardExpMonth: String?,
    @Json(name = "card_exp_year") val cardExpYear: String?,
    @Json(name = "card_id") val cardId: String?,
    @Json(name = "payment_gateway_id") val paymentGatewayId: Int?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?
) : Serializable {
    // Copies all 23 properties positionally in declaration order with no conversion or null
    // checks; since most arguments are String?, swapping two of them here would still compile, so
    // any reorder must be checked against the PaymentCardEntity constructor.
    fun toEntity(): PaymentCardEntity {
        return PaymentCardEntity(recordId, userId, paymentMethodType, paymentMethodStripeSourceId, paymentToken, paymentMethodTokenizationMethod, paymentMethodName, paymentMethodAddressCity, paymentMethodAddressCountry, paymentMethodAddressLine1, paymentMethodAddressLine2, paymentMethodAddressState, paymentMethodAddressZip, paymentMethodCountry, cardBrand, cardLastFour, cardExpMonth, cardExpYear, cardId, paymentGatewayId, createdAt, updatedAt, deletedAt)
    }
}

/*
 * Describes one stored payment card as Moshi reads it from JSON. Each constructor property is
 * bound to a snake_case key by its @Json name. Billing and shipping address parts are kept as
 * separate flat fields, and errors arrive as a nested list of PaymentCardError. Every property is
 * nullable, so a key missing from the payload becomes null instead of causing a parsing error.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentCardMethod(
    @Json(name = "token") val paymentToken: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "data") val providerData: String?,
    @Json(name = "storage_state") val storageState: String?,
    @Json(name = "test") val testMode: Boolean?,
    @Json(name = "metadata") val metadata: String?,
    @Json(name = "callback_url") val callbackUrl: String?,
    @Json(name = "last_four_digits") val lastFourDigits: String?,
    @Json(name = "first_six_digits") val firstSixDigits: String?,
    @Json(name = "card_type") val cardType: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "month") val expiryMonth: Int?,
    @Json(name = "year") val expiryYear: Int?,
    @Json(name = "address1") val billingAddress1: String?,
    @Json(name = "address2") val billingAddress2: String?,
    @Json(name = "city") val billingCity: String?,
    @Json(name = "state") val billingState: String?,
    @Json(name = "zip") val billingZip: String?,
    @Json(name = "country") val billingCountry: String?,
    @Json(name = "phone_number") val billingPhoneNumber: String?,
    @Json(name = "company") val company: String?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "eligible_for_card_updater") val eligibleForCardUpdater: Boolean?,
    @Json(name = "shipping_address1") val shippingAddress1: String?,
    @Json(name = "shipping_address2") val shippingAddress2: String?,
    @Json(name = "shipping_city") val shippingCity: String?,
    @Json(name = "shipping_state") val shippingState: String?,
    @Json(name = "shipping_zip") val shippingZip: String?,
    @Json(name = "shipping_country") val shippingCountry: String?,
    @Json(name = "shipping_phone_number") val shippingPhoneNumber: String?,
    @Json(name = "payment_method_type") val paymentMethodType: String?,
    @Json(name = "errors") val errors: List<PaymentCardError>?,
    @Json(name = "fingerprint") val fingerprint: String?,
    @Json(name = "verification_value") val verificationValue: String?,
    @Json(name = "number") val cardNumber: String?
) : Serializable

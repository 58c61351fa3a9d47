/*
 * Holds the fifteen card and billing-address values that Moshi reads from or writes to a JSON
 * object, each property bound to its snake_case key by @Json.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi look for PaymentAddCardJsonAdapter in this package, so these
 * keys must stay in step with that adapter; every property is a nullable String, so an absent key
 * stays null, and even expiry month and year are kept as text.
 */
@JsonClass(generateAdapter = true)
data class PaymentAddCard(
    @Json(name = "payment_method_type") val paymentMethodType: String?,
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
    @Json(name = "card_exp_year") val cardExpYear: String?
) : Serializable

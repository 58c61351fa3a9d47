/*
 * Holds an order's money totals as read from JSON by Moshi. Each property maps to a snake_case key
 * and is null when that key is absent. Amounts are whole numbers, alongside one currency_type
 * string.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set, Moshi uses TotalSummaryJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class TotalSummary(
    @Json(name = "currency_type") val currencyType: String? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "subtotal") val subtotal: Int? = null,
    @Json(name = "prediscount_subtotal") val preDiscountSubtotal: Int? = null,
    @Json(name = "gratuity") val gratuity: Int? = null,
    @Json(name = "discount_applied") val discountApplied: Int? = null,
    @Json(name = "deals") val deals: Deals? = null,
    @Json(name = "redemptions") val redemptions: Redemptions? = null,
    @Json(name = "delivery_fee") val deliveryFee: Int? = null,
    @Json(name = "service_fee") val serviceFee: Int? = null,
    @Json(name = "payment_platform") val paymentPlatform: String? = null,
    @Json(name = "tax_summary") val taxSummary: TaxSummary? = null
) : Serializable

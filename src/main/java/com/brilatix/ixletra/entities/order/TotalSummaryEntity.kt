/*
 * Serializable data class holding an order's money figures as nullable Ints together with a
 * currency type, payment platform and nested DealsEntity, RedemptionsEntity and TaxSummaryEntity
 * breakdowns; its generated equality compares all twelve fields.
 */
package com.brilatix.ixletra.entities.order

import java.io.Serializable

data class TotalSummaryEntity(
    val currencyType: String?,
    val total: Int?,
    val subtotal: Int?,
    val preDiscountSubtotal: Int?,
    val gratuity: Int?,
    val discountApplied: Int?,
    val deals: DealsEntity?,
    val redemptions: RedemptionsEntity?,
    val deliveryFee: Int?,
    val serviceFee: Int?,
    val paymentPlatform: String?,
    val taxSummary: TaxSummaryEntity?
) : Serializable

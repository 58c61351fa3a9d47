/*
 * Holds an order summary parsed from JSON, namely the order id, type, status, count, totals,
 * vendor and line items. It converts this summary into OrderItemsDataEntity by copying each field
 * across. Nested totals, deals, redemptions, the tax summary and per-item display info are rebuilt
 * as their entity counterparts, and the vendor is handed to its own toEntity.
 */
package com.brilatix.ixletra.data.entities.order

import com.brilatix.ixletra.data.entities.vendor.Vendor
import com.brilatix.ixletra.entities.order.DealsEntity
import com.brilatix.ixletra.entities.order.OrderItemEntity
import com.brilatix.ixletra.entities.order.OrderItemsDataEntity
import com.brilatix.ixletra.entities.order.RedemptionsEntity
import com.brilatix.ixletra.entities.order.TaxSummaryEntity
import com.brilatix.ixletra.entities.order.TotalSummaryEntity
import com.brilatix.ixletra.entities.vendor.DisplayInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderItemsData(

    @Json(name = "order_id") val orderId: String? = null,

    @Json(name = "type") val type: String? = null,

    @Json(name = "status") val status: String? = null,

    @Json(name = "count") val count: Int? = null,

    @Json(name = "total_summary") val totalSummary: TotalSummary? = null,

    @Json(name = "vendor") val vendor: Vendor? = null,

    @Json(name = "items") val items: List<OrderItem>? = null
) : Serializable {

    /**
     * Each nested object is converted only when present. A null totalSummary, deals, redemptions,
     * taxSummary, vendor or displayInfo yields null in the entity rather than an empty object. A
     * null items list stays null, while an empty list maps to an empty list.
     */
    fun toEntity() = OrderItemsDataEntity(
        orderId = orderId,
        type = type,
        status = status,
        count = count,
        totalSummary = totalSummary?.let {
            // Offers, redemption entries and taxes are handed over as they are, and only their
            // enclosing summaries are rewrapped.
            TotalSummaryEntity(
                currencyType = it.currencyType,
                total = it.total,
                subtotal = it.subtotal,
                preDiscountSubtotal = it.preDiscountSubtotal,
                gratuity = it.gratuity,
                discountApplied = it.discountApplied,
                deals = it.deals?.let { dealsData ->
                    DealsEntity(
                        totalDiscount = dealsData.totalDiscount,
                        offers = dealsData.offers
                    )
                },
                redemptions = it.redemptions?.let { redemptionData ->
                    RedemptionsEntity(
                        totalRedeemed = redemptionData.totalRedeemed,
                        redemptions = redemptionData.redemptions
                    )
                },
                deliveryFee = it.deliveryFee,
                serviceFee = it.serviceFee,
                paymentPlatform = it.paymentPlatform,
                taxSummary = it.taxSummary?.let { taxData ->
                    TaxSummaryEntity(
                        taxesTotal = taxData.taxesTotal,
                        taxes = taxData.taxes
                    )
                }
            )
        },
        vendor = vendor?.toEntity(),
        items = items?.map {
            // Items map one to one in list order, so each item keeps its position. parentIds,
            // addons and addonGroups pass through untyped, as parsed.
            OrderItemEntity(
                id = it.id,
                orderItemId = it.orderItemId,
                parentIds = it.parentIds,
                displayOrder = it.displayOrder,
                displayInfo = it.displayInfo?.let { displayData ->
                    DisplayInfoEntity(
                        title = displayData.title,
                        description1 = displayData.description1,
                        description2 = displayData.description2,
                        image1 = displayData.image1,
                        image2 = displayData.image2
                    )
                },
                status = it.status,
                price = it.price,
                quantity = it.quantity,
                addons = it.addons,
                addonGroups = it.addonGroups
            )
        }
    )
}

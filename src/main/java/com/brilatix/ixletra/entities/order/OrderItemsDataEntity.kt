/*
 * Serializable data class grouping an order's id, type, status, count, TotalSummaryEntity totals,
 * vendor and list of OrderItemEntity lines, each of which may be null.
 */
package com.brilatix.ixletra.entities.order

import com.brilatix.ixletra.entities.vendor.VendorEntity
import java.io.Serializable

data class OrderItemsDataEntity(
    val orderId: String?,
    val type: String?,
    val status: String?,
    val count: Int?,
    val totalSummary: TotalSummaryEntity?,
    val vendor: VendorEntity?,
    val items: List<OrderItemEntity>?
) : Serializable

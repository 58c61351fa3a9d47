/*
 * Serializable data class for one order line: ids, display order, display info, status, price and
 * quantity, with addons and addonGroups left untyped.
 */
package com.brilatix.ixletra.entities.order

import com.brilatix.ixletra.entities.vendor.DisplayInfoEntity
import java.io.Serializable

data class OrderItemEntity(
    val id: Long?,
    val orderItemId: Long?,
    val parentIds: List<Any?>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: String?,
    val price: Int?,
    val quantity: Int?,
    val addons: List<Any?>?,
    val addonGroups: Any?
) : Serializable

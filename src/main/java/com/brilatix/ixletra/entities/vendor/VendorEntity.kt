/*
 * Describes one vendor as an immutable, all-nullable snapshot that nests display info, UI toggles
 * and per-day hours, plus a mutable categories list set after construction. Because categories is
 * declared in the class body, the generated equals, hashCode, toString and copy ignore it, and a
 * copy starts with null categories.
 */
package com.brilatix.ixletra.entities.vendor

import com.brilatix.ixletra.entities.category.CategoryEntity
import java.io.Serializable

/**
 * Money values mix types: the two fees and the minimum are Int, while the percents, tax rate and
 * radius are Strings and must be parsed before arithmetic.
 */
data class VendorEntity(
    val menuIds: List<String>?,
    val companyId: Int?,
    val companyUuid: String?,
    val address: String?,
    val directions: String?,
    val tagline: String?,
    val heroImageUrl: String?,
    val logoUrl: String?,
    val externalId: String?,
    val convenienceFeePercent: String?,
    val displayInfo: DisplayInfoEntity?,
    val phone: String?,
    val timezone: String?,
    val isOpen: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val acceptedOrderTypes: List<String>?,
    val currency: String?,
    val deliveryFee: Int?,
    val serviceFeeFlat: Int?,
    val serviceFeePercent: String?,
    val deliveryRadius: String?,
    val minimumDeliveryAmount: Int?,
    val taxRate: String?,
    val tippingEnabled: Boolean?,
    val pickupAvailabilityInterval: Int?,
    val deliveryWaitTime: Int?,
    val pickupWaitTime: Int?,
    val pickupEnabled: Boolean?,
    val deliveryEnabled: Boolean?,
    val uiEnablementsEntity: UiEnablementsEntity?,
    val hoursOfOperationEntities: List<HoursOfOperationEntity>?,
) : Serializable {

    /**
     * The menu categories, attached once the vendor's menu has loaded.
     */
    var categories: List<CategoryEntity>? = null
}

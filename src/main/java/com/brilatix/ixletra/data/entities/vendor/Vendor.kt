/*
 * Models a vendor record as read from JSON and converts it into a VendorEntity. Moshi fills a
 * Vendor from snake_case keys. Every property is nullable and defaults to null, so an absent key
 * simply leaves it null. toEntity copies each scalar field across unchanged and rebuilds the three
 * nested structures as their entity counterparts, keeping null as null.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.brilatix.ixletra.entities.vendor.DisplayInfoEntity
import com.brilatix.ixletra.entities.vendor.HoursOfOperationEntity
import com.brilatix.ixletra.entities.vendor.UiEnablementsEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Vendor(
    @Json(name = "menu_ids")
    val menuIds: List<String>? = null,
    @Json(name = "company_id")
    val companyId: Int? = null,
    @Json(name = "company_uuid")
    val companyUuid: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "directions")
    val directions: String? = null,
    @Json(name = "tagline")
    val tagline: String? = null,
    @Json(name = "hero_image_url")
    val heroImageUrl: String? = null,
    @Json(name = "logo_url")
    val logoUrl: String? = null,
    @Json(name = "external_id")
    val externalId: String? = null,
    @Json(name = "convenience_fee_percent")
    val convenienceFeePercent: String? = null,
    @Json(name = "display_info")
    val displayInfo: DisplayInfo? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "timezone")
    val timezone: String? = null,
    @Json(name = "is_open")
    val isOpen: Boolean? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "accepted_order_types")
    val acceptedOrderTypes: List<String>? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "delivery_fee")
    val deliveryFee: Int? = null,
    @Json(name = "service_fee_flat")
    val serviceFeeFlat: Int? = null,
    @Json(name = "service_fee_percent")
    val serviceFeePercent: String? = null,
    @Json(name = "delivery_radius")
    val deliveryRadius: String? = null,
    @Json(name = "minimum_delivery_amount")
    val minimumDeliveryAmount: Int? = null,
    @Json(name = "tax_rate")
    val taxRate: String? = null,
    @Json(name = "tipping_enabled")
    val tippingEnabled: Boolean? = null,
    @Json(name = "pickup_availability_interval")
    val pickupAvailabilityInterval: Int? = null,
    @Json(name = "delivery_wait_time")
    val deliveryWaitTime: Int? = null,
    @Json(name = "pickup_wait_time")
    val pickupWaitTime: Int? = null,
    @Json(name = "pickup_enabled")
    val pickupEnabled: Boolean? = null,
    @Json(name = "delivery_enabled")
    val deliveryEnabled: Boolean? = null,
    @Json(name = "ui_enablements")
    val uiEnablements: UiEnablements? = null,
    @Json(name = "hours_of_operation")
    val hoursOfOperation: List<HoursOfOperation>? = null
): Serializable {
    // Builds a new VendorEntity on each call without changing this object. String-typed amounts
    // such as fee percent, tax rate and delivery radius are passed on as text, not parsed.
    fun toEntity(): VendorEntity {
        return VendorEntity(
            menuIds = menuIds,
            companyId = companyId,
            companyUuid = companyUuid,
            address = address,
            directions = directions,
            tagline = tagline,
            heroImageUrl = heroImageUrl,
            logoUrl = logoUrl,
            externalId = externalId,
            convenienceFeePercent = convenienceFeePercent,
            displayInfo = if (displayInfo != null) {
                // The null check smart-casts displayInfo here, which holds only while it stays a
                // val with no custom getter in this module. All five fields are copied as is.
                DisplayInfoEntity(
                    title = displayInfo.title,
                    description1 = displayInfo.description1,
                    description2 = displayInfo.description2,
                    image1 = displayInfo.image1,
                    image2 = displayInfo.image2,
                )
            } else {
                // A missing display_info object becomes a null displayInfo on the entity, not an
                // empty DisplayInfoEntity.
                null
            },
            phone = phone,
            timezone = timezone,
            isOpen = isOpen,
            latitude = latitude,
            longitude = longitude,
            acceptedOrderTypes = acceptedOrderTypes,
            currency = currency,
            deliveryFee = deliveryFee,
            serviceFeeFlat = serviceFeeFlat,
            serviceFeePercent = serviceFeePercent,
            deliveryRadius = deliveryRadius,
            minimumDeliveryAmount = minimumDeliveryAmount,
            taxRate = taxRate,
            tippingEnabled = tippingEnabled,
            pickupAvailabilityInterval = pickupAvailabilityInterval,
            deliveryWaitTime = deliveryWaitTime,
            pickupWaitTime = pickupWaitTime,
            pickupEnabled = pickupEnabled,
            deliveryEnabled = deliveryEnabled,
            uiEnablementsEntity = if (uiEnablements != null) {
                // The entity receives exactly these three flags, so any field added to
                // UiEnablements is not carried over unless it is listed here.
                UiEnablementsEntity(
                    showNotes = uiEnablements.showNotes,
                    useSubtotalForRedemptions = uiEnablements.useSubtotalForRedemptions,
                    showReadinessEstimate = uiEnablements.showReadinessEstimate,
                )
            } else {
                // As with display info, absence maps to null rather than a default entity.
                null
            },
            hoursOfOperationEntities = hoursOfOperation?.map {
                // The safe call keeps null when hours_of_operation was absent and gives an empty
                // list for an empty array. Otherwise entries map one-to-one in order, so two
                // parsed days yield two entities in the same order, with day, start and end times
                // copied unchanged.
                HoursOfOperationEntity(
                    day = it.day,
                    startTime = it.startTime,
                    endTime = it.endTime,
                )
            }
        )
    }
}

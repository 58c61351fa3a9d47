/*
 * Maps one row of the Room table universal_content, a flat record for a content item. It covers
 * text fields, each stored next to a companion *_uuid column, plus call-to-action settings, claim
 * and capacity limits, attachment references, host, physical and virtual location, price,
 * navigation command, and timestamps kept as strings. The class has two constructors with distinct
 * roles. The primary one, hidden from Room by @Ignore, also takes a ClaimsDetailsDb that is not a
 * column. The secondary one takes exactly the columns and is the one Room calls when reading rows.
 * Instances loaded from the table therefore carry claimsDetails as null.
 */
package com.brilatix.app.data.homecontent.database.entities.articles.universalcontent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.homecontent.entities.CtaType

@Entity(tableName = "universal_content")
class UniversalContentDb @Ignore constructor(
    @PrimaryKey
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "title_uuid")
    val titleUuid: String?,
    @ColumnInfo(name = "subtitle")
    val subtitle: String?,
    @ColumnInfo(name = "subtitle_uuid")
    val subtitleUuid: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "description_uuid")
    val descriptionUuid: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "image_url_uuid")
    val imageUrlUuid: String?,
    @ColumnInfo(name = "start_at")
    val startAt: String?,
    @ColumnInfo(name = "end_at")
    val endAt: String?,
    @ColumnInfo(name = "display_start_at")
    val displayStartAt: String?,
    @ColumnInfo(name = "display_end_at")
    val displayEndAt: String?,
    @ColumnInfo(name = "display_calendar_icon")
    val displayCalendarIcon: Boolean?,
    @ColumnInfo(name = "cta_type")
    val ctaType: CtaType,
    @ColumnInfo(name = "cta_url")
    val ctaUrl: String?,
    @ColumnInfo(name = "cta_url_uuid")
    val ctaUrlUuid: String?,
    @ColumnInfo(name = "cta_label")
    val ctaLabel: String?,
    @ColumnInfo(name = "cta_label_uuid")
    val ctaLabelUuid: String?,
    @ColumnInfo(name = "cta_label_at_capacity")
    val ctaLabelAtCapacity: String?,
    @ColumnInfo(name = "cta_label_at_capacity_uuid")
    val ctaLabelAtCapacityUuid: String?,
    @ColumnInfo(name = "disable_cta_at_capacity")
    val disableCtaAtCapacity: Boolean?,
    @ColumnInfo(name = "cta_display_start_at")
    val ctaDisplayStartAt: String?,
    @ColumnInfo(name = "cta_display_end_at")
    val ctaDisplayEndAt: String?,
    @ColumnInfo(name = "claimable")
    val claimable: Boolean?,
    @ColumnInfo(name = "max_claims_total")
    val maxClaimsTotal: Int?,
    @ColumnInfo(name = "max_claims_per_user")
    val maxClaimsPerUser: Int?,
    @ColumnInfo(name = "claims_reset_interval")
    val claimsResetInterval: String?,
    @ColumnInfo(name = "rsvp_enabled")
    val rsvpEnabled: Boolean?,
    @ColumnInfo(name = "capacity")
    val capacity: Int?,
    @ColumnInfo(name = "unpublish_at_capacity")
    val unpublishAtCapacity: Boolean?,
    @ColumnInfo(name = "attachable_content_uuid")
    val attachableContentUuid: String?,
    @ColumnInfo(name = "attachable_company_uuid")
    val attachableCompanyUuid: String?,
    @ColumnInfo(name = "attachable_service_uuid")
    val attachableServiceUuid: String?,
    @ColumnInfo(name = "attachable_amenity_uuid")
    val attachableAmenityUuid: String?,
    @ColumnInfo(name = "attach_secondary_content")
    val attachSecondaryContent: Boolean?,
    @ColumnInfo(name = "attach_community_forum")
    val attachWelteLin: Boolean?,
    @ColumnInfo(name = "attach_office_capacity_manager")
    val attachGarvaRelManager: Boolean?,
    @ColumnInfo(name = "host_company_uuid")
    val hostCompanyUuid: String?,
    @ColumnInfo(name = "host_custom_text")
    val hostCustomText: String?,
    @ColumnInfo(name = "host_custom_text_uuid")
    val hostCustomTextUuid: String?,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "url_uuid")
    val urlUuid: String?,
    @ColumnInfo(name = "virtual_url")
    val virtualUrl: String?,
    @ColumnInfo(name = "virtual_text")
    val virtualText: String?,
    @ColumnInfo(name = "virtual_text_uuid")
    val virtualTextUuid: String?,
    @ColumnInfo(name = "formatted_address")
    val formattedAddress: String?,
    @ColumnInfo(name = "street_number")
    val streetNumber: String?,
    @ColumnInfo(name = "route")
    val route: String?,
    @ColumnInfo(name = "locality")
    val locality: String?,
    @ColumnInfo(name = "administrative_area_1")
    val administrativeArea1: String?,
    @ColumnInfo(name = "administrative_area_2")
    val administrativeArea2: String?,
    @ColumnInfo(name = "postal_code")
    val postalCode: String?,
    @ColumnInfo(name = "country_code")
    val countryCode: String?,
    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "place_id")
    val placeId: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double?,
    @ColumnInfo(name = "longitude")
    val longitude: Double?,
    @ColumnInfo(name = "directions")
    val directions: String?,
    @ColumnInfo(name = "directions_uuid")
    val directionsUuid: String?,
    @ColumnInfo(name = "virtual_directions")
    val virtualDirections: String?,
    @ColumnInfo(name = "virtual_directions_uuid")
    val virtualDirectionsUuid: String?,
    @ColumnInfo(name = "locale")
    val locale: String?,
    @ColumnInfo(name = "price")
    val price: String?,
    @ColumnInfo(name = "currency_type")
    val currencyType: String?,
    @ColumnInfo(name = "building_uuid")
    val buildingUuid: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: String?,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String?,
    @ColumnInfo(name = "deleted_at")
    val deletedAt: String?,
    @ColumnInfo(name = "id")
    val contentId: Long,
    @ColumnInfo(name = "description_title_uuid")
    val descriptionTitleUuid: String?,
    @Ignore val claimsDetails: ClaimsDetailsDb?,
    @ColumnInfo(name = "host_company_name")
    val hostCompanyName: String?,
    @ColumnInfo(name = "rich_description")
    val richDescription: String?,
    @ColumnInfo(name = "navigation_command_type")
    val navigationCommandType: String?,
    @ColumnInfo(name = "navigation_command_value")
    val navigationCommandValue: String?,
    @ColumnInfo(name = "navigation_command_option_building_uuid")
    val navigationCommandOptionBuildingUuid: String?,
    @ColumnInfo(name = "navigation_command_option_uuid")
    val navigationCommandOptionUuid: String?,
    @ColumnInfo(name = "navigation_command_option_title")
    val navigationCommandOptionTitle: String?,
    @ColumnInfo(name = "navigation_command_option_url")
    val navigationCommandOptionUrl: String?,
    @ColumnInfo(name = "image_alt_text")
    val imageAltText: String?,
) {
    // Room builds entities through this constructor, matching each parameter to a column property
    // by name, not by position. It forwards every argument unchanged and fixes claimsDetails to
    // null. For example, a row read by a query yields an object whose other fields all come from
    // columns and whose claimsDetails stays null unless code builds a new instance through the
    // primary constructor. All properties are vals with no setters. A column added to the primary
    // constructor must therefore also be added here under the same name, or Room cannot find a
    // constructor that fills it.
    constructor(uuid: String,
                type: String?,
                title: String?,
                titleUuid: String?,
                subtitle: String?,
                subtitleUuid: String?,
                description: String?,
                descriptionUuid: String?,
                imageUrl: String?,
                imageUrlUuid: String?,
                startAt: String?,
                endAt: String?,
                displayStartAt: String?,
                displayEndAt: String?,
                displayCalendarIcon: Boolean?,
                ctaType: CtaType,
                ctaUrl: String?,
                ctaUrlUuid: String?,
                ctaLabel: String?,
                ctaLabelUuid: String?,
                ctaLabelAtCapacity: String?,
                ctaLabelAtCapacityUuid: String?,
                disableCtaAtCapacity: Boolean?,
                ctaDisplayStartAt: String?,
                ctaDisplayEndAt: String?,
                claimable: Boolean?,
                maxClaimsTotal: Int?,
                maxClaimsPerUser: Int?,
                claimsResetInterval: String?,
                rsvpEnabled: Boolean?,
                capacity: Int?,
                unpublishAtCapacity: Boolean?,
                attachableContentUuid: String?,
                attachableCompanyUuid: String?,
                attachableServiceUuid: String?,
                attachableAmenityUuid: String?,
                attachSecondaryContent: Boolean?,
                attachWelteLin: Boolean?,
                attachGarvaRelManager: Boolean?,
                hostCompanyUuid: String?,
                hostCustomText: String?,
                hostCustomTextUuid: String?,
                url: String?,
                urlUuid: String?,
                virtualUrl: String?,
                virtualText: String?,
                virtualTextUuid: String?,
                formattedAddress: String?,
                streetNumber: String?,
                route: String?,
                locality: String?,
                administrativeArea1: String?,
                administrativeArea2: String?,
                postalCode: String?,
                countryCode: String?,
                country: String?,
                placeId: String?,
                latitude: Double?,
                longitude: Double?,
                directions: String?,
                directionsUuid: String?,
                virtualDirections: String?,
                virtualDirectionsUuid: String?,
                locale: String?,
                price: String?,
                currencyType: String?,
                buildingUuid: String?,
                createdAt: String?,
                updatedAt: String?,
                deletedAt: String?,
                contentId: Long,
                descriptionTitleUuid: String?,
                hostCompanyName: String?,
                richDescription: String?,
                navigationCommandType: String?,
                navigationCommandValue: String?,
                navigationCommandOptionBuildingUuid: String?,
                navigationCommandOptionUuid: String?,
                navigationCommandOptionTitle: String?,
                navigationCommandOptionUrl: String?,
                imageAltText: String?,) : this(uuid = uuid,
        type = type,
        title = title,
        titleUuid = titleUuid,
        subtitle = subtitle,
        subtitleUuid = subtitleUuid,
        description = description,
        descriptionUuid = descriptionUuid,
        imageUrl = imageUrl,
        imageUrlUuid = imageUrlUuid,
        startAt = startAt,
        endAt = endAt,
        displayStartAt = displayStartAt,
        displayEndAt = displayEndAt,
        displayCalendarIcon = displayCalendarIcon,
        ctaType = ctaType,
        ctaUrl = ctaUrl,
        ctaUrlUuid = ctaUrlUuid,
        ctaLabel = ctaLabel,
        ctaLabelUuid = ctaLabelUuid,
        ctaLabelAtCapacity = ctaLabelAtCapacity,
        ctaLabelAtCapacityUuid = ctaLabelAtCapacityUuid,
        disableCtaAtCapacity = disableCtaAtCapacity,
        ctaDisplayStartAt = ctaDisplayStartAt,
        ctaDisplayEndAt = ctaDisplayEndAt,
        claimable = claimable,
        maxClaimsTotal = maxClaimsTotal,
        maxClaimsPerUser = maxClaimsPerUser,
        claimsResetInterval = claimsResetInterval,
        rsvpEnabled = rsvpEnabled,
        capacity = capacity,
        unpublishAtCapacity = unpublishAtCapacity,
        attachableContentUuid = attachableContentUuid,
        attachableCompanyUuid = attachableCompanyUuid,
        attachableServiceUuid = attachableServiceUuid,
        attachableAmenityUuid = attachableAmenityUuid,
        attachSecondaryContent = attachSecondaryContent,
        attachWelteLin = attachWelteLin,
        attachGarvaRelManager = attachGarvaRelManager,
        hostCompanyUuid = hostCompanyUuid,
        hostCustomText = hostCustomText,
        hostCustomTextUuid = hostCustomTextUuid,
        url = url,
        urlUuid = urlUuid,
        virtualUrl = virtualUrl,
        virtualText = virtualText,
        virtualTextUuid = virtualTextUuid,
        formattedAddress = formattedAddress,
        streetNumber = streetNumber,
        route = route,
        locality = locality,
        administrativeArea1 = administrativeArea1,
        administrativeArea2 = administrativeArea2,
        postalCode = postalCode,
        countryCode = countryCode,
        country = country,
        placeId = placeId,
        latitude = latitude,
        longitude = longitude,
        directions = directions,
        directionsUuid = directionsUuid,
        virtualDirections = virtualDirections,
        virtualDirectionsUuid = virtualDirectionsUuid,
        locale = locale,
        price = price,
        currencyType = currencyType,
        buildingUuid = buildingUuid,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        contentId = contentId,
        descriptionTitleUuid = descriptionTitleUuid,
        claimsDetails = null,
        hostCompanyName = hostCompanyName,
        richDescription = richDescription,
        navigationCommandType = navigationCommandType,
        navigationCommandValue = navigationCommandValue,
        navigationCommandOptionBuildingUuid = navigationCommandOptionBuildingUuid,
        navigationCommandOptionUuid = navigationCommandOptionUuid,
        navigationCommandOptionTitle = navigationCommandOptionTitle,
        navigationCommandOptionUrl = navigationCommandOptionUrl,
        imageAltText = imageAltText)
}

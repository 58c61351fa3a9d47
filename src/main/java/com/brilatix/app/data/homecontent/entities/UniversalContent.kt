package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.entities.homecontent.ClaimsDetailsEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UniversalContent(
    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "title_uuid")
    val titleUuid: String? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    @Json(name = "subtitle_uuid")
    val subtitleUuid: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "description_uuid")
    val descriptionUuid: String? = null,

    @Json(name = "image_url")
    val imageUrl: String? = null,

    @Json(name = "image_url_uuid")
    val imageUrlUuid: String? = null,

    @Json(name = "start_at")
    val startAt: String? = null,

    @Json(name = "end_at")
    val endAt: String? = null,

    @Json(name = "display_start_at")
    val displayStartAt: String? = null,

    @Json(name = "display_end_at")
    val displayEndAt: String? = null,

    @Json(name = "display_calendar_icon")
    val displayCalendarIcon: Boolean? = null,

    @Json(name = "cta_type")
    val ctaType: CtaType? = null,

    @Json(name = "cta_url")
    val ctaUrl: String? = null,

    @Json(name = "cta_url_uuid")
    val ctaUrlUuid: String? = null,

    @Json(name = "cta_label")
    val ctaLabel: String? = null,

    @Json(name = "cta_label_uuid")
    val ctaLabelUuid: String? = null,

    @Json(name = "cta_label_at_capacity")
    val ctaLabelAtCapacity: String? = null,

    @Json(name = "cta_label_at_capacity_uuid")
    val ctaLabelAtCapacityUuid: String? = null,

    @Json(name = "disable_cta_at_capacity")
    val disableCtaAtCapacity: Boolean? = null,

    @Json(name = "cta_display_start_at")
    val ctaDisplayStartAt: String? = null,

    @Json(name = "cta_display_end_at")
    val ctaDisplayEndAt: String? = null,

    @Json(name = "claimable")
    val claimable: Boolean? = null,

    @Json(name = "max_claims_total")
    val maxClaimsTotal: Int? = null,

    @Json(name = "max_claims_per_user")
    val maxClaimsPerUser: Int? = null,

    @Json(name = "claims_reset_interval")
    val claimsResetInterval: String? = null,

    @Json(name = "rsvp_enabled")
    val rsvpEnabled: Boolean? = null,

    @Json(name = "capacity")
    val capacity: Int? = null,

    @Json(name = "unpublish_at_capacity")
    val unpublishAtCapacity: Boolean? = null,

    @Json(name = "attachable_content_uuid")
    val attachableContentUuid: String? = null,

    @Json(name = "attachable_company_uuid")
    val attachableCompanyUuid: String? = null,

    @Json(name = "attachable_service_uuid")
    val attachableServiceUuid: String? = null,

    @Json(name = "attachable_amenity_uuid")
    val attachableAmenityUuid: String? = null,

    @Json(name = "attach_secondary_content")
    val attachSecondaryContent: Boolean? = null,

    @Json(name = "attach_community_forum")
    val attachWelteLin: Boolean? = null,

    @Json(name = "attach_office_capacity_manager")
    val attachGarvaRelManager: Boolean? = null,

    @Json(name = "host_company_uuid")
    val hostCompanyUuid: String? = null,

    @Json(name = "host_custom_text")
    val hostCustomText: String? = null,

    @Json(name = "host_custom_text_uuid")
    val hostCustomTextUuid: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "url_uuid")
    val urlUuid: String? = null,

    @Json(name = "virtual_url")
    val virtualUrl: String? = null,

    @Json(name = "virtual_text")
    val virtualText: String? = null,

    @Json(name = "virtual_text_uuid")
    val virtualTextUuid: String? = null,

    @Json(name = "formatted_address")
    val formattedAddress: String? = null,

    @Json(name = "street_number")
    val streetNumber: String? = null,

    @Json(name = "route")
    val route: String? = null,

    @Json(name = "locality")
    val locality: String? = null,

    @Json(name = "administrative_area_1")
    val administrativeArea1: String? = null,

    @Json(name = "administrative_area_2")
    val administrativeArea2: String? = null,

    @Json(name = "postal_code")
    val postalCode: String? = null,

    @Json(name = "country_code")
    val countryCode: String? = null,

    @Json(name = "country")
    val country: String? = null,

    @Json(name = "place_id")
    val placeId: String? = null,

    @Json(name = "latitude")
    val latitude: Double? = null,

    @Json(name = "longitude")
    val longitude: Double? = null,

    @Json(name = "directions")
    val directions: String? = null,

    @Json(name = "directions_uuid")
    val directionsUuid: String? = null,

    @Json(name = "virtual_directions")
    val virtualDirections: String? = null,

    @Json(name = "virtual_directions_uuid")
    val virtualDirectionsUuid: String? = null,

    @Json(name = "locale")
    val locale: String? = null,

    @Json(name = "price")
    val price: String? = null,

    @Json(name = "currency_type")
    val currencyType: String? = null,

    @Json(name = "building_uuid")
    val buildingUuid: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null,

    @Json(name = "deleted_at")
    val deletedAt: String? = null,

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "description_title_uuid")
    val descriptionTitleUuid: String? = null,

    @Json(name = "claims_details")
    val claimsDetails: ClaimsDetails? = null,

    @Json(name = "host_company_name")
    val hostCompanyName: String? = null,

    @Json(name = "rich_description")
    val richDescription: String? = null,

    @Json(name = "navigation_command")
    val navigationCommand: NavigationCommand? = null,

    @Json(name = "image_alt_text")
    val imageAltText: String? = null
) : Serializable {

    fun toDomainEntity() = UniversalContentEntity(
        uuid = uuid,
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
        ctaType = ctaType?.toDomainEntity(),
        ctaUrl = ctaUrl,
        ctaUrlUuid = ctaUrlUuid,
        ctaLabel = ctaLabel,
        ctaLabelUuid = ctaLabelUuid,
        ctaLabelAtCapacity = ctaLabelAtCapacity,
        ctaLabelAtCapacityUuid = ctaLabelAtCapacityUuid,
        disableCtaAtCapacity = disableCtaAtCapacity,
        ctaDisplayStartAt = ctaDisplayStartAt,
        ctaDisplayEndAt = ctaDisplayEndAt,
        isClaimable = claimable,
        maxClaimsTotal = maxClaimsTotal,
        maxClaimsPerUser = maxClaimsPerUser,
        claimsResetInterval = claimsResetInterval,
        isRsvpEnabled = rsvpEnabled,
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
        id = id,
        descriptionTitleUuid = descriptionTitleUuid,
        claimsDetails = claimsDetails?.run {
            // This is inside run with the ClaimsDetails as receiver, so count, userCount, status
            // and isClaimable are read from the nested claims object. This class declares none of
            // those names. Its own flag is claimable, so it cannot be picked up here by mistake.
            // The status gets its own safe-called conversion, so a claims object with a null
            // status still maps, giving a ClaimsDetailsEntity whose status is null. When
            // claims_details is absent from the JSON, the whole block is skipped and claimsDetails
            // on the entity is null.
            ClaimsDetailsEntity(
                count = count,
                userCount = userCount,
                status = status?.toDomainEntity(),
                isClaimable = isClaimable
            )
        },
        hostCompanyName = hostCompanyName,
        richDescription = richDescription,
        navigationCommand = navigationCommand?.toDomainEntity(),
        imageAltText = imageAltText
    )
}

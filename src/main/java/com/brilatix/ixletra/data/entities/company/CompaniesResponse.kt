/*
 * Holds one page of company results as parsed from JSON and converts it into the entities layer.
 * The @Json names map the response keys onto properties, notably "data" onto companies, and every
 * property defaults to null, so a missing key leaves its property null. toEntity copies each field
 * one-for-one into CompaniesResponseEntity, descending into each company's coordinates and
 * building-company list and into paging. It does no renaming of values, conversion or validation.
 */
package com.brilatix.ixletra.data.entities.company

import com.brilatix.ixletra.entities.company.BuildingCompanyEntity
import com.brilatix.ixletra.entities.company.CompaniesResponseEntity
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.entities.company.CoordinatesEntity
import com.brilatix.ixletra.entities.company.PagingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set, Moshi pairs this class with CompaniesResponseJsonAdapter, whose key
 * list and mask bits follow the order of these four parameters, so adding or reordering parameters
 * requires changing that adapter as well.
 */
@JsonClass(generateAdapter = true)
data class CompaniesResponse(
    @Json(name = "data") val companies: List<Company>? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "paging") val paging: Paging? = null
) : Serializable {

    /**
     * Null stays null at every level through the ?. calls: a null companies list, buildingCompany
     * list, coordinates or paging gives null in the entity, while an empty list gives an empty
     * list. Lists keep their order and size, so company i here becomes company i in the entity.
     */
    fun toEntity(): CompaniesResponseEntity {
        return CompaniesResponseEntity(
            companies = this.companies?.map { company ->
                CompanyEntity(
                    address1 = company.address1,
                    address2 = company.address2,
                    city = company.city,
                    state = company.state,
                    zipcode = company.zipcode,
                    streetNumber = company.streetNumber,
                    route = company.route,
                    locality = company.locality,
                    administrativeArea1 = company.administrativeArea1,
                    administrativeArea2 = company.administrativeArea2,
                    postalCode = company.postalCode,
                    country = company.country,
                    countryCode = company.countryCode,
                    formattedAddress = company.formattedAddress,
                    placeId = company.placeId,
                    locale = company.locale,
                    latitude = company.latitude,
                    longitude = company.longitude,
                    id = company.id,
                    uuid = company.uuid,
                    slug = company.slug,
                    name = company.name,
                    tagline = company.tagline,
                    description = company.description,
                    url = company.url,
                    parentType = company.parentType,
                    isLandlord = company.isLandlord,
                    isTenant = company.isTenant,
                    isVendor = company.isVendor,
                    isDeveloper = company.isDeveloper,
                    logoUrl = company.logoUrl,
                    heroImageUrl = company.heroImageUrl,
                    twitterHandle = company.twitterHandle,
                    facebookHandle = company.facebookHandle,
                    phoneNumber = company.phoneNumber,
                    directions = company.directions,
                    type = company.type,
                    deliveryEnabled = company.deliveryEnabled,
                    pickupEnabled = company.pickupEnabled,
                    deliveryRadius = company.deliveryRadius,
                    cuisine = company.cuisine,
                    statementDescriptor = company.statementDescriptor,
                    menuLink = company.menuLink,
                    startingTime = company.startingTime,
                    endingTime = company.endingTime,
                    isServiceProvider = company.isServiceProvider,
                    userCount = company.userCount,
                    coordinates = company.coordinates?.let {
                        // A company with null coordinates yields null here rather than an empty
                        // CoordinatesEntity; only type and coordinates are carried over.
                        CoordinatesEntity(
                            type = it.type,
                            coordinates = it.coordinates
                        )
                    },
                    createdAt = company.createdAt,
                    updatedAt = company.updatedAt,
                    deletedAt = company.deletedAt,
                    buildingCompany = company.buildingCompany?.map {
                        // Each BuildingCompany maps field for field to a BuildingCompanyEntity, so
                        // the values read as Any, such as floor and capacity, are handed over as
                        // they came from the JSON, for example a number as a Double.
                        BuildingCompanyEntity(
                            isServiceProvider = it.isServiceProvider,
                            id = it.id,
                            uuid = it.uuid,
                            floor = it.floor,
                            suite = it.suite,
                            headquarters = it.headquarters,
                            directions = it.directions,
                            isGeneralProvider = it.isGeneralProvider,
                            isWellnessProvider = it.isWellnessProvider,
                            isTenant = it.isTenant,
                            isVendor = it.isVendor,
                            employeeCount = it.employeeCount,
                            occupiedSquareFeet = it.occupiedSquareFeet,
                            leaseRenewalDate = it.leaseRenewalDate,
                            capacity = it.capacity,
                            cutoffTime = it.cutoffTime,
                            createdAt = it.createdAt,
                            updatedAt = it.updatedAt,
                            deletedAt = it.deletedAt,
                            companyId = it.companyId,
                            buildingId = it.buildingId,
                            businessSectorId = it.businessSectorId,
                        )
                    },
                    traitConfigs = company.traitConfigs,
                    media = company.media,
                    pillars = company.pillars,
                    apps = company.apps,
                    isOrderingEnabled = company.isOrderingEnabled,
                )
            },
            total = this.total,
            count = this.count,
            paging = this.paging?.let {
                // Only previous and next are carried over from paging, and a null paging stays
                // null.
                PagingEntity(
                    previous = it.previous,
                    next = it.next,
                )
            }
        )
    }

}

/*
 * Holds one company's record as an immutable value: address and location text, identity, profile
 * and contact details, role flags, ordering settings, timestamps, nested coordinates and building
 * links. Every property is nullable, so any of them may be absent, and the generated equals,
 * hashCode and copy use all of them.
 */
package com.brilatix.ixletra.entities.company

import java.io.Serializable

/**
 * Java serialization of an instance fails with NotSerializableException unless every non-null
 * value reachable from it is serializable, including the Any? fields, the elements of each list
 * and BuildingCompanyEntity. Latitude and longitude are stored as strings, separate from the
 * numeric values in coordinates.
 */
data class CompanyEntity(
        val address1: String?,
        val address2: Any?,
        val city: String?,
        val state: String?,
        val zipcode: String?,
        val streetNumber: String?,
        val route: String?,
        val locality: Any?,
        val administrativeArea1: String?,
        val administrativeArea2: String?,
        val postalCode: String?,
        val country: String?,
        val countryCode: String?,
        val formattedAddress: String?,
        val placeId: String?,
        val locale: String?,
        val latitude: String?,
        val longitude: String?,
        val id: Long?,
        val uuid: String?,
        val slug: String?,
        val name: String?,
        val tagline: String?,
        val description: String?,
        val url: String?,
        val parentType: String?,
        val isLandlord: Boolean?,
        val isTenant: Boolean?,
        val isVendor: Boolean?,
        val isDeveloper: Boolean?,
        val logoUrl: String?,
        val heroImageUrl: String?,
        val twitterHandle: Any?,
        val facebookHandle: Any?,
        val phoneNumber: String?,
        val directions: Any?,
        val type: String?,
        val deliveryEnabled: Any?,
        val pickupEnabled: Boolean?,
        val deliveryRadius: Any?,
        val cuisine: Any?,
        val statementDescriptor: Any?,
        val menuLink: String?,
        val startingTime: Any?,
        val endingTime: Any?,
        val isServiceProvider: Boolean?,
        val userCount: Int?,
        val coordinates: CoordinatesEntity?,
        val createdAt: String?,
        val updatedAt: String?,
        val deletedAt: Any?,
        val buildingCompany: List<BuildingCompanyEntity>?,
        val traitConfigs: List<Any?>?,
        val media: List<Any?>?,
        val pillars: List<Any?>?,
        val apps: List<Any?>?,
        val isOrderingEnabled: Boolean?
): Serializable

/*
 * Holds one event post as an immutable record whose every property is nullable, so callers must
 * handle any absent field. Times such as startAt, endAt, remindAt and displayAt stay as plain
 * strings and are not parsed or checked here.
 */
package com.brilatix.entities.homecontent

import java.io.Serializable

/**
 * As a data class, its equality, hashCode, copy and toString cover all constructor properties.
 * Java serialization succeeds only if the list passed as attendants is a serializable
 * implementation; otherwise writing the object throws NotSerializableException.
 */
data class EventPostEntity(
    val id: Long?,
    val uuid: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val address_1: String?,
    val address_2: String?,
    val city: String?,
    val state: String?,
    val zipcode: String?,
    val postalCode: String?,
    val streetNumber: String?,
    val route: String?,
    val locality: String?,
    val administrativeArea_1: String?,
    val administrativeArea_2: String?,
    val country: String?,
    val countryCode: String?,
    val formattedAddress: String?,
    val placeId: String?,
    val currencyType: String?,
    val slug: String?,
    val locale: String?,
    val phoneNumber: String?,
    val startAt: String?,
    val endAt: String?,
    val latitude: Double?,
    val longitude: Double?,
    val userCount: Int?,
    val userRating: Boolean?,
    val url: String?,
    val rsvpEnabled: Boolean?,
    val price: String?,
    val capacity: Int?,
    val directions: String?,
    val ctaUrl: String?,
    val ctaLabel: String?,
    val companyId: Long?,
    val companyUuid: String?,
    val companyName: String?,
    val remindAt: String?,
    val displayAt: String?,
    val displayEnd: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val isPublished: Boolean?,
    val attendants: List<String>?
) : Serializable

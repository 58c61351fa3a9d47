/*
 * Holds one address as it appears in JSON, with every key bound by name and every property
 * nullable and defaulting to null, so any subset of keys can be read. toEntity copies the values
 * into an AddressEntity, renaming some fields on the way and leaving street3 out.
 */
package com.brilatix.ixletra.data.entities.address

import com.brilatix.ixletra.entities.address.AddressEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set, Moshi looks for a class named AddressJsonAdapter in this package to
 * read and write this type, so the key names here must match that adapter's key list.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "floor") val floor: String? = null,
    @Json(name = "suite") val suite: String? = null,
    @Json(name = "street_1") val street1: String? = null,
    @Json(name = "street_2") val street2: String? = null,
    @Json(name = "street_3") val street3: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "admin_area_1") val adminArea1: String? = null,
    @Json(name = "admin_area_2") val adminArea2: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "notes") val notes: String? = null,
    @Json(name = "owner_type") val ownerType: String? = null,
    @Json(name = "owner_id") val ownerId: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "deleted_at") val deletedAt: String? = null
) : Serializable {

    /**
     * Copies each value as it stands, nulls included: street1 and street2 become address1 and
     * address2, the admin areas become administrativeArea1 and 2, ownerType becomes type, and
     * street3 is not passed.
     */
    fun toEntity() = AddressEntity(
        id = id,
        uuid = uuid,
        address1 = street1,
        address2 = street2,
        city = city,
        floor = floor,
        suite = suite,
        state = state,
        postalCode = postalCode,
        administrativeArea1 = adminArea1,
        administrativeArea2 = adminArea2,
        country = country,
        latitude = latitude,
        longitude = longitude,
        type = ownerType,
        ownerId = ownerId,
        notes = notes,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt
    )
}

package com.brilatix.ixletra.entities.address

import com.brilatix.ixletra.data.entities.address.Address
import java.io.Serializable

/**
 * A delivery address: a saved user address (type "USER") or the default building's address.
 * Every field is nullable and defaults to null. It travels through bundles (Serializable) and is
 * kept as Gson JSON under "selected_address".
 */
data class AddressEntity(
    val id: Long? = null,
    val uuid: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val floor: String? = null,
    val suite: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val administrativeArea1: String? = null,
    val administrativeArea2: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val type: String? = null,
    val ownerId: String? = null,
    val formattedAddress: String? = null,
    val notes: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null
) : Serializable {

    /**
     * Identifies the address in the list and in the saved selection.
     */
    val addressId: String?
        get() = uuid ?: id?.toString()

    /**
     * The one-line name of the address: the formatted address, else the street lines.
     */
    val title: String?
        get() = formattedAddress ?: listOfNotNull(address1, address2).joinToString(" ").ifEmpty { null }

    /**
     * Street, city, state and postal code, comma separated, skipping empty parts.
     */
    val fullAddress: String
        get() = formattedAddress ?: listOf(address1, address2, city, state, postalCode)
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")

    fun toData() = Address(
        id = id,
        uuid = uuid,
        floor = floor,
        suite = suite,
        street1 = address1,
        street2 = address2,
        city = city,
        state = state,
        adminArea1 = administrativeArea1,
        adminArea2 = administrativeArea2,
        postalCode = postalCode,
        country = country,
        notes = notes,
        ownerType = type,
        ownerId = ownerId,
        latitude = latitude,
        longitude = longitude,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt
    )
}

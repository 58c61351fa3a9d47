package com.brilatix.ixletra.utils.extensions

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.ixletra.entities.address.AddressEntity

/**
 * Copies location fields one to one; the building's address field becomes formattedAddress.
 */
fun BuildingEntity.toAddressEntity() =
        AddressEntity(
                id = id,
                uuid = uuid,
                formattedAddress = address,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                administrativeArea1 = administrativeArea1,
                administrativeArea2 = administrativeArea2,
                postalCode = postalCode,
                country = country,
                latitude = latitude,
                longitude = longitude)

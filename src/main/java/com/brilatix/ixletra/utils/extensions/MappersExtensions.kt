package com.brilatix.ixletra.utils.extensions

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.ixletra.entities.address.AddressEntity

/**
 * Copies location fields one to one; the building's address field becomes formattedAddress.
 * BuildingEntity carries the uuid, the one-line address and its street parts (street number and
 * route); the address parts it does not hold stay null.
 */
fun BuildingEntity.toAddressEntity() =
        AddressEntity(
                uuid = uuid,
                formattedAddress = address,
                address1 = listOfNotNull(streetNumber, route).joinToString(" ").ifEmpty { null })

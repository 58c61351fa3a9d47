/*
 * Moshi-parsed menu item details response whose JSON "data" object converts into the domain
 * response entity.
 */
package com.brilatix.ixletra.data.entities.menuitem

import com.brilatix.ixletra.entities.menuitem.MenuItemDetailsDataEntity
import com.brilatix.ixletra.entities.menuitem.MenuItemDetailsResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemDetailsResponse(
    @Json(name = "data") val detailsData: MenuItemDetailsData? = null
) : Serializable {

    /**
     * A missing data object gives an entity with null detailsData; otherwise checksum passes
     * through and menuItem converts only when present.
     */
    fun toEntity() = MenuItemDetailsResponseEntity(
        detailsData = detailsData?.let { MenuItemDetailsDataEntity(menuItem = it.menuItem?.toEntity(), checksum = it.checksum) }
    )
}

/*
 * Wraps the menu item details data in one nullable, serializable field.
 */
package com.brilatix.ixletra.entities.menuitem

import java.io.Serializable

data class MenuItemDetailsResponseEntity(
    val detailsData: MenuItemDetailsDataEntity?
):Serializable

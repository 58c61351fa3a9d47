/*
 * Describes a menu item with String ids, unlike the Long ids on addons, and nests its addon groups
 * with their addons.
 */
package com.brilatix.ixletra.entities.menuitem

import com.brilatix.ixletra.data.entities.MenuStatus
import java.io.Serializable

data class MenuItemEntity(
    val id: String?,
    val parentIds: List<String>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val price: Int?,
    val addons: Any?,
    val addonGroups: List<AddonGroupEntity>?
): Serializable

/*
 * Pairs an optional menu item with a checksum string; both default to null.
 */
package com.brilatix.ixletra.entities.menuitem

import java.io.Serializable

data class MenuItemDetailsDataEntity(val menuItem: MenuItemEntity? = null,
                                     val checksum: String? = null):Serializable

/*
 * Nullable, Java-serializable menu category with display info, status and menu items.
 */
package com.brilatix.ixletra.entities.category

import com.brilatix.ixletra.data.entities.MenuStatus
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity

import java.io.Serializable

/**
 * Serializing fails if the untyped orderTypes or categories hold a value that is not Serializable.
 */
data class CategoryEntity(
    val id: String?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val orderTypes: Any?,
    val categories: Any?,
    val menuItems: List<MenuItemEntity>?
) : Serializable

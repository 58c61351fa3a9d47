/*
 * Declares a callback for reporting that a menu item was added, along with its count, addon groups
 * and identifiers.
 */
package com.brilatix.ixletra.modules.mainmenu

import com.brilatix.ixletra.entities.menuitem.AddonEntity

import com.brilatix.ixletra.entities.menuitem.MenuItemEntity

interface MenuItemDataAddedCallback {
    /**
     * Every parameter is nullable, so implementations must cope with any of them being absent.
     */
    fun onMenuItemAdded(menuItem: MenuItemEntity?,
                        count: Int?,
                        addonGroups: ArrayList<AddonEntity>?,
                        orderItemId: String?,
                        vendorId: String?, categoryId: String?)
}

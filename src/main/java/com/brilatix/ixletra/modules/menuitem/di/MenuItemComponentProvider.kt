/*
 * Creates a MenuItemComponent bound to the given fragment.
 */
package com.brilatix.ixletra.modules.menuitem.di

import com.brilatix.ixletra.modules.menuitem.view.MenuItemFragment

interface MenuItemComponentProvider {
    fun createComponent(fragment: MenuItemFragment): MenuItemComponent
}

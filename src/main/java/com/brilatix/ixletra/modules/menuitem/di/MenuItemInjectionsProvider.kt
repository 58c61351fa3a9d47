/*
 * Hands out the subcomponent factory so a parent graph can expose it.
 */
package com.brilatix.ixletra.modules.menuitem.di

interface MenuItemInjectionsProvider {
    fun menuItemComponentFactory(): MenuItemComponent.Factory
}

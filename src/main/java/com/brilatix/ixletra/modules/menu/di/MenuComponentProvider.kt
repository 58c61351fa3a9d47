/*
 * Abstraction for whatever builds a MenuComponent for a given fragment.
 */
package com.brilatix.ixletra.modules.menu.di

import com.brilatix.ixletra.modules.menu.view.MenuFragment

interface MenuComponentProvider {
    fun createComponent(fragment: MenuFragment) : MenuComponent
}

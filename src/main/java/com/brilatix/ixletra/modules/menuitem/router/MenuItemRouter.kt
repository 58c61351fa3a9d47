/*
 * Router contract for the menu item screen, built by injection from the fragment, with no members
 * of its own.
 */
package com.brilatix.ixletra.modules.menuitem.router

import com.brilatix.ixletra.modules.menuitem.contract.MenuItemContract
import com.brilatix.ixletra.modules.menuitem.view.MenuItemFragment
import javax.inject.Inject

class MenuItemRouter @Inject constructor(fragment: MenuItemFragment) : MenuItemContract.Router

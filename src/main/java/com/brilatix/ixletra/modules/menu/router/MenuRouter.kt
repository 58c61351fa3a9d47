/*
 * Router for the menu screen, created by injection from a MenuFragment; it declares no members of
 * its own.
 */
package com.brilatix.ixletra.modules.menu.router

import com.brilatix.ixletra.modules.menu.contract.MenuContract
import com.brilatix.ixletra.modules.menu.view.MenuFragment

import javax.inject.Inject

class MenuRouter @Inject internal constructor(
    fragment: MenuFragment
) : MenuContract.Router

/*
 * MVP contract for the menu screen; the presenter hands loaded menu entries to the view.
 */
package com.brilatix.ixletra.modules.menu.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity

interface MenuContract {

    interface View : BaseView {
        /**
         * Called by the presenter on the main dispatcher once a menu load succeeds.
         */
        fun showMenuItems(menuItems: List<MenuItemEntity>)
    }

    interface Presenter : BasePresenter {

    }

    interface Router : BaseRouter {

    }
}

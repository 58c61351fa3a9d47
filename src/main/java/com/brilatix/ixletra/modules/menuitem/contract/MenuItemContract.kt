/*
 * Contract between the item screen's presenter, view and router; only the view adds methods, one
 * showing the chosen quantity and one showing the item.
 */
package com.brilatix.ixletra.modules.menuitem.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity

interface MenuItemContract {

    interface Presenter : BasePresenter
    interface View : BaseView {
        fun showItemCount(quantity: Int)
        fun showItem(menuItem: MenuItemEntity)
    }

    interface Router : BaseRouter
}

package com.brilatix.ixletra.modules.mainmenu.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.order.OrderItemsDataEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity

/**
 * Main menu screen roles. Presenter and Router add nothing beyond their base types.
 */
interface MainMenuContract {

    interface View : BaseView {
        fun showVendor(vendor: VendorEntity)
        fun showVendorMenu(vendor: VendorEntity, result: List<CategoryEntity>)
        /**
         * The order, vendor and category ids come alongside the order item data.
         */
        fun showOrderItems(
            orderItemsDataEntity: OrderItemsDataEntity?,
            menuId: String?,
            menuCategoryId: String?,
            menuCategoryName: String?
        )

        /**
         * The cart bar says it is updating while the open order loads.
         */
        fun showCartUpdating()

        /**
         * The cart bar stops saying it is updating when the open order fails to load.
         */
        fun hideCartUpdating()

        fun showCompanyInfo()

        /**
         * Distinct from hideLoading, so the view decides how the two combine.
         */
        fun showEmptyState()
        override fun hideLoading()
        override fun showLoading()

    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter

}

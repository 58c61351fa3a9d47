package com.brilatix.ixletra.modules.delivery.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.common.companies.contract.BaseCompaniesListContract

/**
 * Ties the delivery screen's view, presenter and router. The view adds address display to the
 * companies list view.
 */
interface DeliveryContract {
    interface Presenter : BasePresenter

    interface Router : BaseRouter

    interface View : BaseCompaniesListContract.View {

        /**
         * Displays address on the view.
         * @param address The address to be displayed.
         */
        fun showAddress(address: AddressEntity)
    }
}

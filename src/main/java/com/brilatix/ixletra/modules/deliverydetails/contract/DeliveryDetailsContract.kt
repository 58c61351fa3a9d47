/*
 * Declares the view, router and presenter roles for the delivery-details screen; only the view
 * adds a method of its own, which receives the addresses plus the uuid of the selected one.
 */
package com.brilatix.ixletra.modules.deliverydetails.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.address.AddressEntity

interface DeliveryDetailsContract {

    interface View : BaseView {
        /**
         * Display address list
         * @param addresses List of addresses
         */
        fun showAddresses(selectedAddressUuid: String, addresses: List<AddressEntity>)
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}

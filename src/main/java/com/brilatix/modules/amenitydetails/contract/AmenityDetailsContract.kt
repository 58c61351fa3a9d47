/*
 * Declares the view, router and presenter roles for the amenity details screen. The view handles
 * contact actions and display, and the router handles external URLs and share sheets.
 */
package com.brilatix.modules.amenitydetails.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.amenities.AmenityEntity
import io.branch.indexing.BranchUniversalObject

interface AmenityDetailsContract {
    interface View : BaseView {
        fun sendSms(url: String)
        fun composeEmail(url: String)
        fun dialPhone(url: String)
        fun showAmenity(amenity: AmenityEntity)
    }

    interface Router : BaseRouter {
        fun openUrl(url : String)
        /**
         * The title and shareMessage may be null. The link data itself comes from branchObject.
         */
        fun showShareSheet(branchObject: BranchUniversalObject, title: String?, shareMessage: String?)
    }
    interface Presenter : BasePresenter
}

/*
 * Defines the amenities screen's roles: a presenter adding nothing to its base, a view that
 * displays amenity categories, and a router that opens one amenity given views mapped to optional
 * strings.
 */
package com.brilatix.modules.amenities.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityEntity

interface AmenitiesContract {

    interface Presenter: BasePresenter {

    }

    interface View: BaseView {
        fun showCategories(categories: List<AmenityCategoryEntity>)
    }

    interface Router: BaseRouter {
        fun openAmenity(amenity: AmenityEntity, params: Map<android.view.View, String?>)
    }
}

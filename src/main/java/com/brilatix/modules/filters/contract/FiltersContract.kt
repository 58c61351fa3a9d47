/*
 * Declares the roles for the filter screen: the view displays loaded categories, and the router
 * ends the screen and hands back a result bundle.
 */
package com.brilatix.modules.filters.contract

import android.os.Bundle
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.CategoryDataEntity

interface FiltersContract {

    interface View : BaseView {
        fun showCategories(categories: List<CategoryDataEntity>)
    }

    interface Presenter : BasePresenter
    interface Router : BaseRouter {
        fun finishWithResult(bundle: Bundle)
    }
}

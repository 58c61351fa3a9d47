/*
 * Defines the spotlight screen's roles: the view shows lists of categories, the router opens an
 * article, and the presenter adds nothing beyond BasePresenter.
 */
package com.brilatix.modules.spotlight.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity

interface SpotlightContract {

    interface View : BaseView {
        fun showCategories(categories: List<CategoryDataEntity>)
    }

    interface Router : BaseRouter {
        /**
         * Here View is written as android.view.View because inside this interface the bare name
         * View means the nested contract interface.
         */
        fun openArticle(article: CategoryInfoEntity, sharedElements: Map<android.view.View, String>)
    }

    interface Presenter : BasePresenter
}

/*
 * Declares the roles of the WelteLin screen. The view shows posts, an empty state or categories.
 * The presenter adds nothing beyond BasePresenter. The router opens a post's details or the
 * create-post screen.
 */
package com.brilatix.modules.weltelin.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinPostEntity

interface WelteLinContract {

    interface View : BaseView {
        fun showPosts(posts: List<WelteLinPostEntity>)
        fun showEmptyState()
        fun showCategories(categories: List<WelteLinCategoryEntity>)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter{
        fun openPostDetails(item: WelteLinPostEntity, title: String?, sharedElements: Map<*, *>?)
        fun openCreatePost()
    }
}

/*
 * Defines the roles of the post details screen: the view renders user info and content, and the
 * router opens the comments or email screen for a post.
 */
package com.brilatix.modules.communityforumpost.details.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.entities.userinfo.UserInfoEntity

interface WelteLinPostContract {
    interface View: BaseView {
        fun showUserInfo(userInfo: UserInfoEntity?)
        fun showContent()
    }
    interface Presenter: BasePresenter
    interface Router: BaseRouter {
        fun navigateToComments(postEntity: WelteLinPostEntity, userUuid: String)
        /**
         * Unlike navigateToComments, the entity may be null here.
         */
        fun navigateToEmail(entity: WelteLinPostEntity?)
    }
}

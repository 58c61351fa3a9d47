package com.brilatix.modules.communityforumpost.comments.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.WelteLinPostReplyEntity
import com.brilatix.entities.weltelin.WelteLinPostSenderInfoEntity

/**
 * Contract for the post comments screen: the view shows and removes replies, the presenter
 * deletes replies, and the router navigates.
 */
interface WelteLinPostCommentsContract {
    interface View : BaseView {
        fun removeReply(replyUuid: String)
        fun showReplies(replies: List<WelteLinPostReplyEntity>)
        fun showReplyUpdate(postUuid: String?, body: WelteLinCreatePostReplyBodyEntity, imageTransitionName: String)
    }

    interface Presenter : BasePresenter {
        /**
         * Loads a page of the post's replies: the page is a number, the post a uuid string.
         */
        fun loadData(postId: Int, uuid: String)
    }

    interface Router : BaseRouter {
        fun goBack()
        fun openSenderProfile(senderEntity: WelteLinPostSenderInfoEntity, imageTransitionName: String?)
    }
}

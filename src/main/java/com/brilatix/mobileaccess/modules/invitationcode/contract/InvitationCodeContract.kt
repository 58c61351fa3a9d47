/*
 * Groups the presenter, router and view roles of the invitation code screen; only the view adds a
 * member, exposing its host activity.
 */
package com.brilatix.mobileaccess.modules.invitationcode.contract

import androidx.fragment.app.FragmentActivity

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface InvitationCodeContract {

    interface Presenter : BasePresenter

    interface Router : BaseRouter

    interface View : BaseView {
        fun hostActivity(): FragmentActivity
    }
}

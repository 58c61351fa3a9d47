/*
 * Declares the view, presenter and router roles of the take-action screen; only the view adds a
 * member, for launching intents.
 */
package com.brilatix.zensarix.modules.action.contract

import android.content.Intent
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface TakeActionContract {

    interface View : BaseView {
        fun launchIntent(intent: Intent)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}

/*
 * Declares the view, router and presenter roles for the haptic samples screen. Only the view adds
 * a member, showEffects, which the presenter calls with the filtered effects list.
 */
package com.brilatix.modules.locallogger.haptic.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.locallogger.haptic.adapter.HapticFeedbackEffects

interface HapticSamplesContract {
    interface View : BaseView {
        fun showEffects(effects: ArrayList<HapticFeedbackEffects>)
    }

    interface Router : BaseRouter {
    }

    interface Presenter : BasePresenter {
    }
}

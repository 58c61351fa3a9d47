/*
 * Pairs a view, which adds one callback for when its data is ready, with a presenter that adds
 * nothing beyond BasePresenter.
 */
package com.brilatix.modules.eventrsvp.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

interface EventRsvpContract {

    interface View : BaseView {
        fun onDataLoaded()
    }

    interface Presenter : BasePresenter
}

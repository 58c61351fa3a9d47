/*
 * Declares the view, presenter and router roles for the flag list screen. Only the view adds a
 * method, which receives flag keys mapped to their values.
 */
package com.brilatix.modules.locallogger.abtests.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.launchdarkly.sdk.LDValue

interface AbTestsLoggerContract {

    interface View : BaseView {
        fun showVariations(variations: Map<String, LDValue>)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}

/*
 * Groups the view, presenter and router roles of the parent screen as empty markers over the
 * shared base types.
 */
package com.brilatix.ixletra.modules.parent.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface IxleTraParentContract {
    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}

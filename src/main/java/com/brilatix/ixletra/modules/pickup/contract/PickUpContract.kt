/*
 * Declares empty pick-up Router and Presenter types that extend the shared base router and
 * presenter contracts.
 */
package com.brilatix.ixletra.modules.pickup.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter

interface PickUpContract {

    interface Router : BaseRouter {

    }

    interface Presenter : BasePresenter {

    }
}

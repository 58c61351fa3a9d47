/*
 * Marker presenter and router types for the in-person screen, adding nothing to their base
 * interfaces.
 */
package com.brilatix.ixletra.modules.inperson.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter

interface InPersonContract {

    interface Presenter: BasePresenter

    interface Router : BaseRouter
}

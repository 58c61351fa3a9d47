/*
 * Declares the create screen's view, presenter and router roles; the presenter and router add
 * nothing beyond their base interfaces.
 */
package com.brilatix.modules.officecapacitynative.create.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity

interface GarvaRelCreateContract {
    interface View : BaseView {
        /**
         * Receives both lists in one call, so priorities and agreements are shown together.
         */
        fun showPrioritiesAndAgreements(priorities: List<OfficePriorityEntity>, agreements: List<OfficeAgreementEntity>)

        fun onCreateSuccess()
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}

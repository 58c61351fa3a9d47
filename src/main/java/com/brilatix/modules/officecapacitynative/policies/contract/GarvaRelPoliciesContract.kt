/*
 * Declares the policy details screen's roles; only the view adds a member beyond its base
 * interface.
 */
package com.brilatix.modules.officecapacitynative.policies.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity

interface GarvaRelPoliciesContract {
    interface View : BaseView {
        /**
         * Called with the policy whose text should be displayed.
         */
        fun showPolicyDetails(policy: OfficeAgreementPolicyEntity)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}

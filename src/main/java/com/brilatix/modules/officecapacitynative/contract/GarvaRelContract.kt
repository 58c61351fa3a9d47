/*
 * Defines the contract between the screen's view, presenter and router. The view gets all loaded
 * data in one showGarvaRel call, where only capacityStartDate must be non-null, or it gets
 * showEmptyState instead. Presenter and Router add nothing to their base interfaces.
 */
package com.brilatix.modules.officecapacitynative.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import java.util.Date

interface GarvaRelContract {
    interface View : BaseView {
        /**
         * Any of the nullable arguments may arrive as null on its own, independently of the
         * others.
         */
        fun showGarvaRel(
            metadata: OfficeMetadataEntity?,
            requests: List<OfficeRequestEntity>?,
            priorities: List<OfficePriorityEntity>?,
            approvalStatuses: List<OfficeApprovalStatusEntity>?,
            capacityStartDate: Date,
            agreementPolicy: OfficeAgreementPolicyEntity?
        )

        /**
         * Called in place of showGarvaRel when there is nothing to display.
         */
        fun showEmptyState()
    }

    interface Presenter : BasePresenter
    interface Router : BaseRouter
}

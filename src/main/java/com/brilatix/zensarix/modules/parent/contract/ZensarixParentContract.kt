/*
 * Declares the roles of the parent screen: the view shows an unsupported-feature dialog and relays
 * a result callback, the presenter adds nothing to BasePresenter, and the router opens incident
 * reporting for an organization or starts user registration.
 */
package com.brilatix.zensarix.modules.parent.contract

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.zensarix.data.organizations.entities.Organization

interface ZensarixParentContract {

    interface View : BaseView {
        fun showUnsupportedDialog()
        fun launchForResult()
    }

    interface Presenter : BasePresenter
    interface Router : BaseRouter {
        fun openReportIncident(organization: Organization)

        /**
         * Starts the SDK's user registration through the launcher, unless the user is registered.
         */
        fun openUserRegistration(launcher: ActivityResultLauncher<Intent>)
    }

}

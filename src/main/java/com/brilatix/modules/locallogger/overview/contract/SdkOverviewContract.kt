/*
 * Declares the view, presenter and router contracts for one overview screen: the view shows log
 * entries, feature states and missing permissions, the presenter exports logs, and the router
 * opens system settings.
 */
package com.brilatix.modules.locallogger.overview.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface SdkOverviewContract {

    interface View : BaseView {
        /**
         * All three groups arrive in a single call as lists of the same entity type.
         */
        fun showLogEntries(overviewEntries: List<LocalLoggerOverviewEntity>, detailEntries: List<LocalLoggerOverviewEntity>, logEntries: List<LocalLoggerOverviewEntity>)
        fun showFeatureStates(location: Boolean?, bluetooth: Boolean?, ble: Boolean?, nfc: Boolean?)
        fun showMissingPermissions(permissions: Array<String>)
    }

    interface Presenter : BasePresenter {
        fun exportLogs(activity: FragmentActivity, exportFilesLabel: String, exportChooserSubject: String)
    }

    /**
     * Has settings targets for three of the four features that showFeatureStates reports, with
     * none for ble.
     */
    interface Router: BaseRouter {
        fun openBluetoothSettings()
        fun openNfcSettings()
        fun openLocationSettings()
    }
}

/*
 * Declares the view, presenter and router roles of the notification settings screen; only the
 * router adds its own method, for opening system settings.
 */
package com.brilatix.modules.notificationssettings.v1.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface NotificationsSettingsV1Contract {
    interface View : BaseView
    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openNotificationSettings()
    }
}

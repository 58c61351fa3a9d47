/*
 * Declares the view, presenter and router roles for the notification settings screen; only the
 * router adds a method, which opens system notification settings.
 */
package com.brilatix.modules.notificationssettings.v2.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface NotificationsSettingsV2Contract {

    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openAppNotificationSettings()
    }

}

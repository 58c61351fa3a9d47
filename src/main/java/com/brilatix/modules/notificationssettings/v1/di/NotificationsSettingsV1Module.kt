/*
 * Binds the concrete presenter and router to their contract interfaces. A request for either
 * contract type then resolves to the constructor-injected implementation, including the
 * fragment-bound router.
 */
package com.brilatix.modules.notificationssettings.v1.di

import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import com.brilatix.modules.notificationssettings.v1.presenter.NotificationsSettingsV1Presenter
import com.brilatix.modules.notificationssettings.v1.router.NotificationsSettingsV1Router
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationsSettingsV1Module {
    @Binds
    abstract fun bindPresenter(presenter: NotificationsSettingsV1Presenter): NotificationsSettingsV1Contract.Presenter

    /**
     * The router's constructor needs the fragment, so this binding only resolves inside a
     * component that binds the fragment instance.
     */
    @Binds
    abstract fun bindRouter(router: NotificationsSettingsV1Router): NotificationsSettingsV1Contract.Router
}

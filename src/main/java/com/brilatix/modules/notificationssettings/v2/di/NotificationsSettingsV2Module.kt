/*
 * Tells Dagger which concrete classes satisfy the contract's presenter and router interfaces, so
 * requests for the interfaces get the constructor-injected classes. The router in turn needs the
 * fragment bound by the component factory.
 */
package com.brilatix.modules.notificationssettings.v2.di

import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import com.brilatix.modules.notificationssettings.v2.presenter.NotificationsSettingsV2Presenter
import com.brilatix.modules.notificationssettings.v2.router.NotificationsSettingsV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationsSettingsV2Module {

    @Binds
    abstract fun bindPresenter(presenterV2: NotificationsSettingsV2Presenter): NotificationsSettingsV2Contract.Presenter

    @Binds
    abstract fun bindRouter(routerV2: NotificationsSettingsV2Router): NotificationsSettingsV2Contract.Router

}

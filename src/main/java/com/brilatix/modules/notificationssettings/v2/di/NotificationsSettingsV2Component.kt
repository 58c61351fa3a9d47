/*
 * Builds the Dagger graph for the notification settings fragment on top of the app-wide component.
 * It binds the fragment instance itself, so the router can receive it, and then injects that
 * fragment's fields.
 */
package com.brilatix.modules.notificationssettings.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [NotificationsSettingsV2Module::class])
interface NotificationsSettingsV2Component {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent,
                   @BindsInstance fragment: NotificationsSettingsV2Fragment): NotificationsSettingsV2Component
    }

    fun inject(viewV2: NotificationsSettingsV2Fragment)

}

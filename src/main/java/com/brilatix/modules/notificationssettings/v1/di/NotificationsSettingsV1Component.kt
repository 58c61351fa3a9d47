/*
 * Dagger component that builds the notification settings graph. It takes its dependencies from the
 * app-level component, takes the fragment as a bound instance, and injects into that same
 * fragment.
 */
package com.brilatix.modules.notificationssettings.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [NotificationsSettingsV1Module::class]
)
interface NotificationsSettingsV1Component {

    fun inject(fragment: NotificationsSettingsV1Fragment)

    @Component.Factory
    interface Factory {
        // The fragment passed here becomes injectable, which is how the router gets the fragment
        // it launches from.
        fun create(
            component: AppComponent,
            @BindsInstance fragment: NotificationsSettingsV1Fragment
        ): NotificationsSettingsV1Component
    }
}

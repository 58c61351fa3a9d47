/*
 * Builds the settings object graph on top of AppComponent. The factory must be called with the app
 * component and the fragment before inject fills the fragment's injected fields.
 */
package com.brilatix.modules.settings.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.settings.view.SettingsFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SettingsModule::class]
)
interface SettingsComponent {
    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: SettingsFragment
        ): SettingsComponent
    }

    fun inject(fragment: SettingsFragment)
}

/*
 * Dagger graph for the preferences screen, layered on AppComponent; the factory binds the passed
 * fragment as an injectable instance, and inject fills that fragment's fields.
 */
package com.brilatix.modules.preferences.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.preferences.view.PreferencesFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PreferencesModule::class])
interface PreferencesComponent {

    fun inject(fragment: PreferencesFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: PreferencesFragment
        ): PreferencesComponent
    }
}

/*
 * This is the Dagger component for the spotlight screen. It draws app-wide bindings from
 * AppComponent, takes the fragment instance through its factory, and injects that fragment.
 */
package com.brilatix.modules.spotlight.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.spotlight.view.SpotlightFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [SpotlightModule::class],
    dependencies = [AppComponent::class]
)
interface SpotlightComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance spotlightFragment: SpotlightFragment
        ): SpotlightComponent
    }

    fun inject(spotlightFragment: SpotlightFragment)
}

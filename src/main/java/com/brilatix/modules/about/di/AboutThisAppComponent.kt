/*
 * Dagger component for the about screen: it draws on AppComponent's bindings, binds the fragment
 * passed to the factory so the router can receive it, and injects that fragment.
 */
package com.brilatix.modules.about.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.about.view.AboutThisAppFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        AboutThisAppModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface AboutThisAppComponent {

    fun inject(fragment: AboutThisAppFragment)

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: AboutThisAppFragment,
        ): AboutThisAppComponent
    }
}

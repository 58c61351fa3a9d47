/*
 * Dagger component for the paths screen that takes app-wide dependencies from AppComponent and the
 * bindings in PathsModule, and injects them into PathsFragment.
 */
package com.brilatix.modules.shuttle.paths.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.shuttle.paths.view.PathsFragment

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        PathsModule::class
    ]
)
internal interface PathsComponent {

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance
            fragment: PathsFragment
        ): PathsComponent
    }

    fun inject(fragment: PathsFragment)
}

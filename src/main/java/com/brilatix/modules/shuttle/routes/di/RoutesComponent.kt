/*
 * Dagger component that builds the routes screen's graph from AppComponent and RoutesModule, with
 * the fragment bound as an instance through the factory before inject fills its fields.
 */
package com.brilatix.modules.shuttle.routes.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.shuttle.routes.view.RoutesFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [RoutesModule::class])
interface RoutesComponent {

    fun inject(fragment: RoutesFragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance fragment: RoutesFragment): RoutesComponent
    }
}

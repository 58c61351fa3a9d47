/*
 * Dagger component for the main office capacity screen, built on AppComponent with the bindings
 * from GarvaRelModule.
 */
package com.brilatix.modules.officecapacitynative.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [GarvaRelModule::class])
interface GarvaRelComponent {
    fun inject(fragment: GarvaRelFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment as an instance makes it injectable into objects this component
        // builds.
        fun create(appComponent: AppComponent, @BindsInstance fragment: GarvaRelFragment): GarvaRelComponent
    }
}

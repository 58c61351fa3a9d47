/*
 * Dagger component for the filter screen, built from AppComponent's dependencies plus
 * FiltersModule. Its factory binds the FiltersFragment instance into the graph before injecting
 * it.
 */
package com.brilatix.modules.filters.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.filters.view.FiltersFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [FiltersModule::class],
    dependencies = [AppComponent::class]
)
interface FiltersComponent {
    fun inject(viewFragment: FiltersFragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance viewFragment: FiltersFragment): FiltersComponent
    }
}

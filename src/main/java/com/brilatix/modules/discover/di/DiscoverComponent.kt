/*
 * Dagger component that injects DiscoverFragment. It takes app-wide bindings from AppComponent and
 * the presenter and router bindings from DiscoverModule.
 */
package com.brilatix.modules.discover.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.discover.view.DiscoverFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [DiscoverModule::class],
    dependencies = [AppComponent::class]
)
interface DiscoverComponent {

    fun inject(discoverFragment: DiscoverFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment instance is what lets DiscoverRouter receive it in its injected
        // constructor.
        fun create(
            appComponent: AppComponent,
            @BindsInstance discoverFragment: DiscoverFragment
        ): DiscoverComponent
    }
}

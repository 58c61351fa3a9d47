/*
 * Dagger component that injects MainFragment; it depends on AppComponent, receives the fragment
 * through its factory, and uses MainModule bindings.
 */
package com.brilatix.modules.main.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.main.view.MainFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        MainModule::class
    ]
)
interface MainComponent {
    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance mainFragment: MainFragment): MainComponent
    }

    fun inject(mainFragment: MainFragment)
}

/*
 * Dagger component that injects MainActivity, taking shared bindings from AppComponent,
 * LogoutHandler from MainActivityModule, and the activity itself through its factory.
 */
package com.brilatix.modules.main.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.main.view.MainActivity
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        MainActivityModule::class
    ]
)
interface MainActivityComponent {
    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance mainActivity: MainActivity): MainActivityComponent
    }

    fun inject(mainActivity: MainActivity)
}

/*
 * Dagger component that builds the WelteLin screen graph from WelteLinViewModule and the bindings
 * AppComponent exposes, then injects a WelteLinFragment.
 */
package com.brilatix.modules.weltelin.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.weltelin.view.WelteLinFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [WelteLinViewModule::class], dependencies = [AppComponent::class])
interface WelteLinViewComponent {

    fun inject(fragment: WelteLinFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so WelteLinRouter can take it in its constructor.
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: WelteLinFragment
        ): WelteLinViewComponent
    }
}

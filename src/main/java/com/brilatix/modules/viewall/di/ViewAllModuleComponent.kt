/*
 * Dagger component that injects ViewAllModuleFragment, drawing bindings from AppComponent and
 * ViewAllModuleModule.
 */
package com.brilatix.modules.viewall.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        ViewAllModuleModule::class
    ],
    dependencies = [AppComponent::class]
)
interface ViewAllModuleComponent {

    fun inject(destination: ViewAllModuleFragment)

    @Component.Factory
    interface Factory {

        // The fragment passed here is bound as an instance, which lets the router's injected
        // constructor receive it.
        fun create(
            component: AppComponent,
            @BindsInstance viewAllModuleFragment: ViewAllModuleFragment
        ): ViewAllModuleComponent
    }
}

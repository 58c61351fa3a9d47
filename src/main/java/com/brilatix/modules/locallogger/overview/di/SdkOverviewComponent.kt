/*
 * Builds the Dagger graph for the overview fragment, drawing shared bindings from AppComponent and
 * screen bindings from SdkOverviewModule.
 */
package com.brilatix.modules.locallogger.overview.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.locallogger.overview.view.SdkOverviewFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [ AppComponent::class ],
    modules = [ SdkOverviewModule::class ]
)
interface SdkOverviewComponent {

    @Component.Factory
    interface Factory {
        /**
         * Binding the fragment instance lets SdkOverviewRouter receive it through its constructor.
         */
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: SdkOverviewFragment
        ): SdkOverviewComponent
    }

    fun inject(fragment: SdkOverviewFragment)
}

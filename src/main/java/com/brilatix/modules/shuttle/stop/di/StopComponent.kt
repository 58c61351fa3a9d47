/*
 * Dagger component for the stop screen that uses AppComponent's exposed dependencies and
 * StopModule's bindings to inject a StopFragment.
 */
package com.brilatix.modules.shuttle.stop.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.shuttle.stop.view.StopFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [StopModule::class])
interface StopComponent {

    fun inject(fragment: StopFragment)

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance stopFragment: StopFragment
        ): StopComponent
    }
}

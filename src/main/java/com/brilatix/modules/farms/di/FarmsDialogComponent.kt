/*
 * Dagger component for the farms dialog. It takes the application component as a dependency and
 * the dialog fragment as a bound instance, then injects that fragment using the dialog module's
 * bindings.
 */
package com.brilatix.modules.farms.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.farms.view.FarmsDialogFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [FarmsDialogModule::class])
interface FarmsDialogComponent {

    fun inject(view: FarmsDialogFragment)

    @Component.Factory
    interface Factory {
        abstract fun create(
            appComponent: AppComponent,
            @BindsInstance view: FarmsDialogFragment
        ): FarmsDialogComponent
    }
}

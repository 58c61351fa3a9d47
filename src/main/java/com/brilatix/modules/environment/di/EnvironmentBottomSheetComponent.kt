/*
 * Builds the Dagger graph for EnvironmentBottomSheet from the app-wide component plus
 * EnvironmentBottomSheetModule, then injects the fragment's fields.
 */
package com.brilatix.modules.environment.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [EnvironmentBottomSheetModule::class]
)
interface EnvironmentBottomSheetComponent {

    @Component.Factory
    interface Factory {
        /**
         * The fragment passed here is bound as an instance, so bindings in this graph can receive
         * that exact fragment.
         */
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: EnvironmentBottomSheet
        ): EnvironmentBottomSheetComponent
    }

    fun inject(fragment: EnvironmentBottomSheet)
}

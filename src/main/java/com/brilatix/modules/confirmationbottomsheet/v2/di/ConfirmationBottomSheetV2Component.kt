/*
 * A Dagger component that depends on the app-wide component and takes the fragment as a bound
 * instance. It fills the fragment's injected fields from the app component and the V2 module.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ConfirmationBottomSheetV2Module::class])
interface ConfirmationBottomSheetV2Component {

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent,
                   @BindsInstance fragment: ConfirmationBottomSheetV2,
        ): ConfirmationBottomSheetV2Component
    }

    fun inject(fragment: ConfirmationBottomSheetV2)
}

/*
 * Dagger component that injects the bottom sheet, drawing dependencies from the app component and
 * the MidaVo module. Its factory takes the app component and the fragment. The fragment is bound
 * as an instance so other bindings can inject it.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.midavo.di.MidaVoModule
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        MidaVoModule::class
    ]
)
interface ConfirmationBottomSheetV1Component {

    fun inject(fragment: ConfirmationBottomSheetV1)

    @Component.Factory
    interface Factory {
        fun create(
            component: AppComponent,
            @BindsInstance fragment: ConfirmationBottomSheetV1
        ): ConfirmationBottomSheetV1Component
    }
}

/*
 * Dagger component that injects the enter-code fragment, taking app-wide bindings from
 * AppComponent and binding the fragment instance itself through the factory so it can be injected
 * within this component.
 */
package com.brilatix.modules.forgotpassword.entercode.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [ForgotPasswordEnterCodeModule::class], dependencies = [AppComponent::class])
interface ForgotPasswordEnterCodeComponent {
    @Component.Factory
    interface Factory {
        fun create(component: AppComponent,
            @BindsInstance fragment: ForgotPasswordEnterCodeFragment): ForgotPasswordEnterCodeComponent
    }

    fun inject(forgotPasswordEnterCodeFragment: ForgotPasswordEnterCodeFragment)
}

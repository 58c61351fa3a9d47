/*
 * Dagger component for the reset-password screen. Its factory builds it from the app component
 * plus the fragment instance. It is then used to inject that same fragment.
 */
package com.brilatix.modules.forgotpassword.password.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [ResetPasswordModule::class]
)
interface ResetPasswordComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: ResetPasswordFragment
        ): ResetPasswordComponent
    }

    fun inject(fragment: ResetPasswordFragment)
}

/*
 * Dagger component for the password screen: it depends on the app component, receives the fragment
 * as a bound instance through its factory, and injects that same fragment.
 */
package com.brilatix.modules.password.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.password.view.PasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [PasswordModule::class]
)
interface PasswordComponent {
    fun inject(passwordFragment: PasswordFragment)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent, @BindsInstance passwordFragment: PasswordFragment): PasswordComponent
    }
}

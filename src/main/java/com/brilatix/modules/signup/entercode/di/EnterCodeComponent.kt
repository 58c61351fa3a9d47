/*
 * Dagger component for the enter-code screen: it depends on the app-wide AppComponent, binds the
 * fragment instance itself, and injects that fragment using EnterCodeModule.
 */
package com.brilatix.modules.signup.entercode.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [EnterCodeModule::class],
    dependencies = [AppComponent::class]
)
interface EnterCodeComponent {
    fun inject(view: EnterCodeFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance view: EnterCodeFragment
        ): EnterCodeComponent
    }
}

/*
 * Dagger component for the congratulations screen: it draws dependencies from AppComponent, adds
 * the CongratsModule bindings, and binds the fragment instance supplied at creation so it can be
 * injected.
 */
package com.brilatix.modules.signup.congrats.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        CongratsModule::class
    ]
)
interface CongratsComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: CongratsFragment
        ): CongratsComponent
    }

    fun inject(fragment: CongratsFragment)

}

/*
 * A Dagger component that injects VerifyAccountFragment, taking app-wide bindings from
 * AppComponent and the fragment itself as a bound instance, which VerifyAccountRouter's
 * constructor requires.
 */
package com.brilatix.modules.signup.verify.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [VerifyAccountModule::class])
interface VerifyAccountComponent {
    fun inject(fragment: VerifyAccountFragment)

    @Component.Factory
    interface Factory {
        fun create(component: AppComponent, @BindsInstance fragment: VerifyAccountFragment): VerifyAccountComponent
    }
}

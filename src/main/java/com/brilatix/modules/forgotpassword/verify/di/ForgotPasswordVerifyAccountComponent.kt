/*
 * Dagger component that builds this screen's object graph from the app-wide AppComponent plus the
 * fragment itself. The fragment is bound as an instance at creation so the router can receive it
 * by constructor injection, and inject fills the fragment's injected fields.
 */
package com.brilatix.modules.forgotpassword.verify.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [ForgotPasswordVerifyAccountModule::class],
    dependencies = [AppComponent::class])
interface ForgotPasswordVerifyAccountComponent {
    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: ForgotPasswordVerifyAccountFragment): ForgotPasswordVerifyAccountComponent
    }
    fun inject(fragment: ForgotPasswordVerifyAccountFragment)
}

/*
 * Dagger component for the update password screen. It takes AppComponent as a dependency and the
 * fragment as a bound instance, and injects that fragment using the presenter and router bindings
 * from UpdatePasswordModule.
 */
package com.brilatix.modules.updatepassword.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        UpdatePasswordModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface UpdatePasswordComponent {

    fun inject(view: UpdatePasswordFragment)

    @Component.Factory
    interface Factory {

        fun create(
            appComponent: AppComponent,
            @BindsInstance view: UpdatePasswordFragment
        ): UpdatePasswordComponent
    }
}

/*
 * Builds the dialog's dependency graph from the app-wide component plus this module's bindings;
 * the factory binds the fragment itself so the router can receive it, and inject fills the
 * fragment's fields.
 */
package com.brilatix.modules.nopermissions.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [MissingCredentialsModule::class]
)
interface MissingCredentialsComponent {

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: MissingCredentialsDialogFragment
        ): MissingCredentialsComponent
    }

    fun inject(fragment: MissingCredentialsDialogFragment)
}

/*
 * Dagger component for the update password result dialog, built from AppComponent and the dialog
 * fragment itself. With no modules, it supplies only what AppComponent exposes, classes with
 * @Inject constructors, and the bound fragment.
 */
package com.brilatix.modules.updatepassword.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class])
interface UpdatePasswordResultFragmentDialogComponent {

    fun inject(fragment: UpdatePasswordResultDialogFragment)

    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            @BindsInstance fragment: UpdatePasswordResultDialogFragment
        ): UpdatePasswordResultFragmentDialogComponent
    }

}

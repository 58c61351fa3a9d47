/*
 * Dagger subcomponent built with the dialog fragment bound as an instance. It injects that
 * fragment using NoConnectionDialogModule's bindings, so create must run before inject.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [NoConnectionDialogModule::class])
interface NoConnectionDialogComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: NoConnectionDialogFragment): NoConnectionDialogComponent
    }

    fun inject(fragment: NoConnectionDialogFragment)
}

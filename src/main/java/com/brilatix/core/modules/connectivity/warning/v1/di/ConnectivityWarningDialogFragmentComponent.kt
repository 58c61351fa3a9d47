/*
 * Dagger subcomponent that injects a connectivity warning dialog fragment from
 * ConnectivityWarningDialogModule bindings; its factory takes the fragment as a bound instance, so
 * anything in the graph can depend on it.
 */
package com.brilatix.core.modules.connectivity.warning.v1.di

import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ConnectivityWarningDialogModule::class])
interface ConnectivityWarningDialogFragmentComponent {
    fun inject(fragment: ConnectivityWarningDialogFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ConnectivityWarningDialogFragment): ConnectivityWarningDialogFragmentComponent
    }
}

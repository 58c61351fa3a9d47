/*
 * Dagger subcomponent whose factory takes the popup instance and binds it into the graph, where
 * the router can receive it, and whose inject fills the popup's injected fields.
 */
package com.brilatix.core.modules.connectivity.warning.v2.di

import com.brilatix.core.modules.connectivity.warning.v2.view.ConnectivityWarningV2Popup

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ConnectivityWarningV2PopupModule::class])
interface ConnectivityWarningV2PopupComponent {

    fun inject(connectivityWarningV2Popup: ConnectivityWarningV2Popup)

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: ConnectivityWarningV2Popup): ConnectivityWarningV2PopupComponent
    }
}

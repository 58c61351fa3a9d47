/*
 * Exposes the popup subcomponent's factory from a provider object.
 */
package com.brilatix.core.modules.connectivity.warning.v2.di

interface ConnectivityWarningV2PopupInjectionsProvider {

    fun connectivityWarningV2PopupComponentFactory(): ConnectivityWarningV2PopupComponent.Factory
}

/*
 * Exposes the factory used to create connectivity warning dialog subcomponents.
 */
package com.brilatix.core.modules.connectivity.warning.v1.di

interface ConnectivityWarningDialogInjectionsProvider {
    fun connectivityWarningDialogFragmentComponentFactory(): ConnectivityWarningDialogFragmentComponent.Factory
}

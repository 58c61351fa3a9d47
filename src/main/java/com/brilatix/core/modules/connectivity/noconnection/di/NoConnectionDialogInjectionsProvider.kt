/*
 * Exposes the factory used to build the dialog's subcomponent.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

interface NoConnectionDialogInjectionsProvider {
    fun noConnectionDialogComponentFactory(): NoConnectionDialogComponent.Factory
}

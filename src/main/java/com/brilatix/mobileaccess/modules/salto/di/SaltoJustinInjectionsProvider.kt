package com.brilatix.mobileaccess.modules.salto.di

internal interface SaltoJustinInjectionsProvider {
    /**
     * Exposes the factory that creates one component per fragment.
     */
    fun getComponentFactory(): SaltoJustinComponent.Factory
}

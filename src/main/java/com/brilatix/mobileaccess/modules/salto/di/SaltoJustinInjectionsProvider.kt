/*
 * Exposes the Dagger factory that builds a SaltoJustinComponent around a fragment.
 */
package com.brilatix.mobileaccess.modules.salto.di

interface SaltoJustinInjectionsProvider {
    fun saltoJustinComponentFactory(): SaltoJustinComponent.Factory
}

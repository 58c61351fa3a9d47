/*
 * Lets a dependency container obtain the SaltoHqoService implementation through one factory
 * method.
 */
package com.evradex.saltocontroller.data.di

import com.evradex.saltocontroller.repositories.SaltoHqoService

interface SaltoInjectionsProvider {
    fun provideHqoService(): SaltoHqoService
}

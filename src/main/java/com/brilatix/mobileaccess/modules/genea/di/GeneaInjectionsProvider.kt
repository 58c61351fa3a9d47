/*
 * Exposes the GeneaComponent factory so a parent graph can create Genea subcomponents.
 */
package com.brilatix.mobileaccess.modules.genea.di

interface GeneaInjectionsProvider {

    fun geneaComponentFactory(): GeneaComponent.Factory
}

/*
 * Lets a holder hand out a GeneaComponent built for a given fragment.
 */
package com.brilatix.mobileaccess.modules.genea.di

import com.brilatix.mobileaccess.modules.genea.view.GeneaFragment

interface GeneaComponentProvider {

    fun provideComponent(fragment: GeneaFragment): GeneaComponent
}

/*
 * The fragment casts its application context to this type to get its subcomponent.
 */
package com.brilatix.ixletra.modules.inperson.di

import com.brilatix.ixletra.modules.inperson.view.InPersonFragment

interface InPersonComponentProvider {
    fun provideComponent(fragment: InPersonFragment): InPersonComponent
}

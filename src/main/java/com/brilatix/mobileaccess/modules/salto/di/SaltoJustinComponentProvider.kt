/*
 * Returns a SaltoJustinComponent for the given SaltoJustinFragment; the implementer decides how it
 * is built.
 */
package com.brilatix.mobileaccess.modules.salto.di

import com.brilatix.mobileaccess.modules.salto.view.SaltoJustinFragment

interface SaltoJustinComponentProvider {
    fun provideComponent(fragment: SaltoJustinFragment): SaltoJustinComponent
}

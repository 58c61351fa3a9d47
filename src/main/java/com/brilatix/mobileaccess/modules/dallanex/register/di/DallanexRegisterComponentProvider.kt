/*
 * The fragment casts the application context to this to obtain its subcomponent.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.di

import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment

interface DallanexRegisterComponentProvider {

    fun provideComponent(fragment: DallanexRegisterFragment): DallanexRegisterComponent
}

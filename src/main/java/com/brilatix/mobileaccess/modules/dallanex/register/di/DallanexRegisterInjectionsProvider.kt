/*
 * Exposes the register subcomponent's factory so a caller can create it.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.di

interface DallanexRegisterInjectionsProvider {

    fun dallanexRegisterComponentFactory(): DallanexRegisterComponent.Factory
}

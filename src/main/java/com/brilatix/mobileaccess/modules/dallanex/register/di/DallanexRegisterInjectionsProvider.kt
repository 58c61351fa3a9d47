package com.brilatix.mobileaccess.modules.dallanex.register.di

internal interface DallanexRegisterInjectionsProvider {

    /**
     * Supplies the subcomponent factory, which takes the fragment as a bound instance.
     */
    fun getComponentFactory(): DallanexRegisterComponent.Factory
}

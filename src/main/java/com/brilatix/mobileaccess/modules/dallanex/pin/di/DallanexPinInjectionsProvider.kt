package com.brilatix.mobileaccess.modules.dallanex.pin.di

interface DallanexPinInjectionsProvider {

    /**
     * Factory for DallanexPinComponent, which takes the fragment as a bound instance.
     */
    fun dallanexPinComponentFactory(): DallanexPinComponent.Factory

}

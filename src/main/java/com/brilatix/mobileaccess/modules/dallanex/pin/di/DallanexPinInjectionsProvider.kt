package com.brilatix.mobileaccess.modules.dallanex.pin.di

internal interface DallanexPinInjectionsProvider {

    /**
     * Factory for DallanexPinComponent, which takes the fragment as a bound instance.
     */
    val componentFactory: DallanexPinComponent.Factory

}

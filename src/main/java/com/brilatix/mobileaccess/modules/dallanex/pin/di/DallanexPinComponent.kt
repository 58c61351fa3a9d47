package com.brilatix.mobileaccess.modules.dallanex.pin.di

import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DallanexPinModule::class])
interface DallanexPinComponent {
    fun inject(view: DallanexPinFragment)

    @Subcomponent.Factory
    interface Factory {
        // The fragment bound here is what DallanexPinRouter receives through its constructor.
        fun create(@BindsInstance fragment: DallanexPinFragment): DallanexPinComponent
    }

}

/*
 * Dagger subcomponent whose factory binds the fragment instance into the graph, so the router can
 * be built from it; inject then fills the fragment's injected fields.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.di

import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DallanexRegisterModule::class])
interface DallanexRegisterComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DallanexRegisterFragment): DallanexRegisterComponent
    }

    fun inject(fragment: DallanexRegisterFragment)

}

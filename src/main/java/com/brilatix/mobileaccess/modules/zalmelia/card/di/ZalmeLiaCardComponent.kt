package com.brilatix.mobileaccess.modules.zalmelia.card.di

import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ZalmeLiaCardModule::class])
interface ZalmeLiaCardComponent {

    fun inject(fragment: ZalmeLiaCardFragment)

    @Subcomponent.Factory
    interface Factory {
        // Binds the fragment itself into the graph, which is how ZalmeLiaCardRouter receives
        // it.
        fun create(@BindsInstance fragment: ZalmeLiaCardFragment): ZalmeLiaCardComponent
    }
}

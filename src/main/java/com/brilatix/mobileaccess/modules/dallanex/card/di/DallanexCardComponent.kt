/*
 * Dagger subcomponent that injects DallanexCardFragment. Its factory takes the fragment as a bound
 * instance, which makes the fragment available inside the graph.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.di

import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DallanexCardModule::class])
interface DallanexCardComponent {
    fun inject(fragment: DallanexCardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance fragment: DallanexCardFragment
        ): DallanexCardComponent
    }
}

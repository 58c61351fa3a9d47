/*
 * Dagger subcomponent that injects MobileAccessParentFragment. Its factory binds the fragment
 * instance into the graph, so the router can take it as a constructor argument.
 */
package com.brilatix.mobileaccess.modules.parent.di

import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [MobileAccessParentModule::class]
)
interface MobileAccessParentComponent {

    fun inject(mobileAccessParentFragment: MobileAccessParentFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance fragment: MobileAccessParentFragment
        ): MobileAccessParentComponent
    }
}

/*
 * Dagger subcomponent that injects ZensarixParentFragment with the presenter and router bound in
 * ZensarixParentModule; its factory takes the fragment itself as a bound instance, so one is built
 * per fragment.
 */
package com.brilatix.zensarix.modules.parent.di

import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ZensarixParentModule::class])
interface ZensarixParentComponent {

    fun inject(fragment: ZensarixParentFragment)

    @Subcomponent.Factory
    interface Factory {
        // The bound fragment is what ZensarixParentRouter injects and navigates from.
        fun create(@BindsInstance fragment: ZensarixParentFragment): ZensarixParentComponent
    }
}

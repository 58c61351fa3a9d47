/*
 * Dagger subcomponent that injects a take-action fragment; its factory binds that fragment
 * instance so the router can receive it.
 */
package com.brilatix.zensarix.modules.action.di

import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [TakeActionModule::class])
interface TakeActionComponent {

    fun inject(fragment: TakeActionFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: TakeActionFragment): TakeActionComponent
    }
}

/*
 * Dagger subcomponent that injects a single CardFragment using CardModule's bindings.
 */
package com.brilatix.mobileaccess.modules.card.di

import com.brilatix.mobileaccess.modules.card.view.CardFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CardModule::class])
interface CardComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * Binds the given fragment so that CardRouter's constructor can receive it.
         */
        fun create(@BindsInstance fragment: CardFragment): CardComponent
    }

    fun inject(target: CardFragment)
}

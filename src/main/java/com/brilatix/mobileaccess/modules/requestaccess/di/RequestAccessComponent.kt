/*
 * Dagger subcomponent that injects RequestAccessFragment. The factory binds the fragment instance
 * so RequestAccessRouter can receive it, and RequestAccessModule supplies the presenter and router
 * bindings.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [RequestAccessModule::class]
)
interface RequestAccessComponent {

    fun inject(requestAccessFragment: RequestAccessFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance fragment: RequestAccessFragment
        ): RequestAccessComponent
    }
}

/*
 * Dagger subcomponent that injects a landing fragment, drawing its presenter and router bindings
 * from SCMobileAccessModule.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SCMobileAccessModule::class])
interface SCMobileAccessComponent {
    fun inject(fragment: ZalmeLiaLandFragment)

    @Subcomponent.Factory
    interface Factory {
        // @BindsInstance puts the passed fragment into the graph, so bindings can request it.
        fun createComponent(@BindsInstance fragment: ZalmeLiaLandFragment): SCMobileAccessComponent
    }
}

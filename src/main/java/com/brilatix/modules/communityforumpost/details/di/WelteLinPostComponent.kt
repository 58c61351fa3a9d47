/*
 * Dagger component that builds the post details graph from AppComponent and WelteLinPostModule,
 * then injects it into WelteLinPostFragment.
 */
package com.brilatix.modules.communityforumpost.details.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment
import dagger.BindsInstance
import dagger.Component

@Component(modules = [WelteLinPostModule::class], dependencies = [AppComponent::class])
interface WelteLinPostComponent {
    @Component.Factory
    interface Factory {
        /**
         * The bound fragment is what WelteLinPostRouter's constructor receives.
         */
        fun create (appComponent: AppComponent,
                    @BindsInstance fragment: WelteLinPostFragment
        ): WelteLinPostComponent
    }

    fun inject(fragment: WelteLinPostFragment)
}

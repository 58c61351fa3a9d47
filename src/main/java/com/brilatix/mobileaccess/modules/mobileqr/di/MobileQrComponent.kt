/*
 * Dagger subcomponent that injects a MobileQrFragment, with its factory binding the fragment
 * instance for MobileQrModule's bindings.
 */
package com.brilatix.mobileaccess.modules.mobileqr.di

import com.brilatix.mobileaccess.modules.mobileqr.view.MobileQrFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MobileQrModule::class])
interface MobileQrComponent {

    fun inject(fragment: MobileQrFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MobileQrFragment): MobileQrComponent
    }
}

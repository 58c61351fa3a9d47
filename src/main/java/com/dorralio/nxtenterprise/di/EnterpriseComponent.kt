/*
 * Dagger subcomponent in EnterpriseScope, created through its Factory from an
 * EnterpriseDaggerModule. It injects members into LsActivityWrapper.InjectionReceiver and the
 * location delegate.
 */
package com.dorralio.nxtenterprise.di

import com.dorralio.nxtenterprise.location.LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete
import com.dorralio.nxtenterprise.utils.LsActivityWrapper

import dagger.Subcomponent

@EnterpriseScope
@Subcomponent(
    modules = [
        EnterpriseDaggerModule::class
    ]
)
interface EnterpriseComponent {

    @Subcomponent.Factory
    interface Factory {
        fun make(enterpriseDaggerModule: EnterpriseDaggerModule): EnterpriseComponent
    }


    fun inject(lsActivityWrapperInjectionReceiver: LsActivityWrapper.InjectionReceiver)
    fun inject(locationDelegateWithExpandedGoogleMapAndPlacesAutocomplete: LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete)

    companion object {
        // Must be assigned before the first read, or Kotlin throws
        // UninitializedPropertyAccessException. @JvmStatic lets Java callers reach it as a static
        // field of EnterpriseComponent.
        @JvmStatic
        lateinit var instance: EnterpriseComponent
    }
}

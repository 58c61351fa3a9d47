/*
 * Dagger subcomponent that injects the country picker bottom sheet using the bindings from
 * CountryPickerModule.
 */
package com.brilatix.ixletra.modules.countrypicker.di

import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        CountryPickerModule::class
    ]
)
interface CountryPickerComponent {
    fun inject(fragment: CountryPickerBottomSheet)

    @Subcomponent.Factory
    interface Factory {
        // The bottom sheet instance becomes available for injection within this subcomponent's
        // graph.
        fun create(@BindsInstance fragment: CountryPickerBottomSheet): CountryPickerComponent
    }
}

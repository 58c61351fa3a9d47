/*
 * Hands out a country picker subcomponent built for a given bottom sheet.
 */
package com.brilatix.ixletra.modules.countrypicker.di

import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet

interface CountryPickerComponentProvider {
    fun provideComponent(fragment: CountryPickerBottomSheet): CountryPickerComponent
}

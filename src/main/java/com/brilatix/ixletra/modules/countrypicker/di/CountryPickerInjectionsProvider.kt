/*
 * Exposes the factory used to create country picker subcomponents.
 */
package com.brilatix.ixletra.modules.countrypicker.di

interface CountryPickerInjectionsProvider {
    fun countryPickerComponentFactory(): CountryPickerComponent.Factory
}

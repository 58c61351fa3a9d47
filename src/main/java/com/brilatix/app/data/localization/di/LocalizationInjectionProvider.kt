/*
 * Declares one accessor through which a component exposes its LocalizedStringsProvider.
 */
package com.brilatix.app.data.localization.di

import com.brilatix.core.services.LocalizedStringsProvider

interface LocalizationInjectionProvider {
    fun getLocalizedStringsProvider(): LocalizedStringsProvider
}

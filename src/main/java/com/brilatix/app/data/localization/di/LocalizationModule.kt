/*
 * Dagger module binding LocalizedStringsProviderImpl as the component's single
 * LocalizedStringsProvider.
 */
package com.brilatix.app.data.localization.di

import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import com.brilatix.core.services.LocalizedStringsProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LocalizationModule {
    /**
     * The scope comes from this binding, because the implementation class has no scope annotation
     * of its own.
     */
    @Binds
    @Singleton
    abstract fun bindLocalizedStringsProvider(provider: LocalizedStringsProviderImpl): LocalizedStringsProvider
}

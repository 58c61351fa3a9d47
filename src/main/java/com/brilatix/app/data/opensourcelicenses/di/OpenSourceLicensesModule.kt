/*
 * Dagger module that answers requests for OpenSourceLicensesRepository with
 * OpenSourceLicensesRepositoryImpl, kept as one singleton instance within the component's scope.
 */
package com.brilatix.app.data.opensourcelicenses.di

import com.brilatix.app.data.opensourcelicenses.repositories.OpenSourceLicensesRepositoryImpl
import com.brilatix.services.OpenSourceLicensesRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class OpenSourceLicensesModule {

    @Binds
    @Singleton
    abstract fun bindRepository(repository: OpenSourceLicensesRepositoryImpl): OpenSourceLicensesRepository
}

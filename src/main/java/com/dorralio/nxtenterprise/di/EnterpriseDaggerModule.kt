/*
 * Dagger module that provides the Application given to its constructor, bound once per
 * EnterpriseScope component.
 */
package com.dorralio.nxtenterprise.di

import android.app.Application

import com.zensarix.androidannotations.OpenForTesting

import dagger.Module
import dagger.Provides

@OpenForTesting
@Module
class EnterpriseDaggerModule(private val app: Application) {
    @Provides
    @EnterpriseScope
    fun provideApp(): Application {
        return app
    }
}

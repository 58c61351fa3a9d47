/*
 * Creates UpdateBlockerRepositoryImpl around the UpdateBlockerApiService that
 * UpdateBlockerModule_Companion_ProvideApiServiceFactory supplies.
 */
package com.brilatix.app.data.updateblocker.repositories;

import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding is unscoped, so each get() constructs a new repository and reads the service
 * provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBlockerRepositoryImpl_Factory
implements Factory<UpdateBlockerRepositoryImpl> {
    public final Provider<UpdateBlockerApiService> apiServiceProvider;

    public UpdateBlockerRepositoryImpl_Factory(Provider<UpdateBlockerApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UpdateBlockerRepositoryImpl get() {
        return new UpdateBlockerRepositoryImpl(this.apiServiceProvider.get());
    }
}

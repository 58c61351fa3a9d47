/*
 * Assembles UtilityButtonsRepositoryImpl from SharedPreferences, the remote API service and the
 * local DAO. It joins the network side and the database side that the TraitsModule factories
 * produce.
 */
package com.brilatix.app.data.traits.repositories;

import android.content.SharedPreferences;

import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.traits.services.UtilityButtonsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means the binding is unscoped. Because get() calls the constructor
 * directly, every request yields a new repository instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilityButtonsRepositoryImpl_Factory
implements Factory<UtilityButtonsRepositoryImpl> {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<UtilityButtonsApiService> apiServiceProvider;
    public final Provider<UtilityButtonDao> daoProvider;

    public UtilityButtonsRepositoryImpl_Factory(Provider<SharedPreferences> preferencesProvider, Provider<UtilityButtonsApiService> apiServiceProvider, Provider<UtilityButtonDao> daoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.daoProvider = daoProvider;
    }

    /**
     * Arguments are resolved in the order preferences, API service, DAO. A constructor call cannot
     * return null, so no null check wraps the result here.
     */
    @Override
    public UtilityButtonsRepositoryImpl get() {
        return new UtilityButtonsRepositoryImpl(this.preferencesProvider.get(), this.apiServiceProvider.get(), this.daoProvider.get());
    }
}

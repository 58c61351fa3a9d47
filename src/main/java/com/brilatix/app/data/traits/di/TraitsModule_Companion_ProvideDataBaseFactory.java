/*
 * Builds the UtilityButtonsDatabase from an Android Context through
 * TraitsModule.Companion.provideDataBase. It is the first link of the chain whose DAO ends up in
 * UtilityButtonsRepositoryImpl.
 */
package com.brilatix.app.data.traits.di;

import android.content.Context;

import com.brilatix.app.data.traits.database.UtilityButtonsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TraitsModule_Companion_ProvideDataBaseFactory
implements Factory<UtilityButtonsDatabase> {
    public final Provider<Context> contextProvider;

    public TraitsModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is fetched only when get() runs, and a null database from provideDataBase fails
     * at once with a NullPointerException.
     */
    @Override
    public UtilityButtonsDatabase get() {
        return Preconditions.checkNotNullFromProvides(TraitsModule.Companion.provideDataBase(this.contextProvider.get()));
    }
}

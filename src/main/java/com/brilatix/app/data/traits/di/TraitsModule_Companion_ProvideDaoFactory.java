/*
 * Turns the UtilityButtonsDatabase into its UtilityButtonDao by passing it to
 * TraitsModule.Companion.provideDao. This is the middle link between the database factory and the
 * repository factory.
 */
package com.brilatix.app.data.traits.di;

import com.brilatix.app.data.traits.database.UtilityButtonsDatabase;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TraitsModule_Companion_ProvideDaoFactory
implements Factory<UtilityButtonDao> {
    public final Provider<UtilityButtonsDatabase> databaseProvider;

    public TraitsModule_Companion_ProvideDaoFactory(Provider<UtilityButtonsDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * Reads the database provider on every call, and checkNotNullFromProvides throws a
     * NullPointerException if provideDao yields null.
     */
    @Override
    public UtilityButtonDao get() {
        return Preconditions.checkNotNullFromProvides(TraitsModule.Companion.provideDao(this.databaseProvider.get()));
    }
}

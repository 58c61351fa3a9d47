/*
 * Supplies the ThemeDao by fetching the ThemeDatabase from its provider when get() runs and
 * passing it to ThemeModule.Companion.provideDao; a null result raises an exception rather than
 * being injected.
 */
package com.brilatix.app.data.theme.di;

import com.brilatix.app.data.theme.database.ThemeDatabase;
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory, written by hand in the shape Dagger gives (the first commit lacks it).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ThemeModule_Companion_ProvideDaoFactory implements Factory<ThemeDao> {
  public final Provider<ThemeDatabase> dataBaseProvider;

  public ThemeModule_Companion_ProvideDaoFactory(Provider<ThemeDatabase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ThemeDao get() {
    // The database is resolved on every call, so the DAO is tied to whichever database instance
    // the provider returns at that moment.
    return Preconditions.checkNotNullFromProvides(ThemeModule.Companion.provideDao(dataBaseProvider.get()));
  }
}

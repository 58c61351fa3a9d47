/*
 * Supplies the BuildingDao binding: it fetches the BuildingsDatabase from its provider, asks
 * BuildingsModule.Companion.provideBuildingsDao for the DAO and rejects a null result.
 */
package com.brilatix.app.data.buildings.di;

import com.brilatix.app.data.buildings.database.BuildingsDatabase;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;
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
public final class BuildingsModule_Companion_ProvideBuildingsDaoFactory implements Factory<BuildingDao> {
  public final Provider<BuildingsDatabase> dataBaseProvider;

  public BuildingsModule_Companion_ProvideBuildingsDaoFactory(Provider<BuildingsDatabase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public BuildingDao get() {
    // The database provider is asked again on every call. A null DAO from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(BuildingsModule.Companion.provideBuildingsDao(dataBaseProvider.get()));
  }
}

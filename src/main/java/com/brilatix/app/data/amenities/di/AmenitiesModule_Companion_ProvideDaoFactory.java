/*
 * Supplies the amenity DAO by fetching the database from its provider and passing it to
 * AmenitiesModule.Companion.provideDao; the factory stores no instance, so each get() repeats both
 * steps.
 */
package com.brilatix.app.data.amenities.di;

import com.brilatix.app.data.amenities.database.AmenitiesDatabase;
import com.brilatix.app.data.amenities.database.dao.AmenityDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmenitiesModule_Companion_ProvideDaoFactory implements Factory<AmenityDao> {
  public final Provider<AmenitiesDatabase> databaseProvider;

  public AmenitiesModule_Companion_ProvideDaoFactory(
      Provider<AmenitiesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AmenityDao get() {
    // A null return from provideDao is rejected with a NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(AmenitiesModule.Companion.provideDao(databaseProvider.get()));
  }
}

/*
 * Supplies the BuildingsDatabase binding: each get() takes a Context from its provider, hands it
 * to BuildingsModule.Companion.provideBuildingsDataBase and null-checks the result.
 */
package com.brilatix.app.data.buildings.di;

import android.content.Context;
import com.brilatix.app.data.buildings.database.BuildingsDatabase;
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
public final class BuildingsModule_Companion_ProvideBuildingsDataBaseFactory implements Factory<BuildingsDatabase> {
  public final Provider<Context> contextProvider;

  public BuildingsModule_Companion_ProvideBuildingsDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildingsDatabase get() {
    // No instance is kept here, so every call reaches the module method. A null database from the
    // module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(BuildingsModule.Companion.provideBuildingsDataBase(contextProvider.get()));
  }
}

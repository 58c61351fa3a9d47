/*
 * Supplies the home promoted content DAO by taking the home screen content database from its
 * provider and passing it to the companion's provideHomePromotedContentDao method. The promoted
 * content repository factory in this document receives this DAO, so both depend on the same
 * database binding.
 */
package com.brilatix.app.data.homecontent.di;

import com.brilatix.app.data.homecontent.database.HomeScreenContentDatabase;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;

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
public final class HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory implements Factory<HomePromotedContentDao> {
  public final Provider<HomeScreenContentDatabase> databaseProvider;

  public HomeScreenContentModule_Companion_ProvideHomePromotedContentDaoFactory(
      Provider<HomeScreenContentDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomePromotedContentDao get() {
    // No instance is kept here. Each call goes back to the database provider, and a null result
    // from the provides method raises an exception.
    return Preconditions.checkNotNullFromProvides(HomeScreenContentModule.Companion.provideHomePromotedContentDao(databaseProvider.get()));
  }
}

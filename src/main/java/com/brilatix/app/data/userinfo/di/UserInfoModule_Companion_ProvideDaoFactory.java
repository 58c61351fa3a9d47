/*
 * Derives the UserInfoDao from UserInfoDatabase through UserInfoModule.Companion.provideDao, so
 * the DAO depends on the database binding built by the neighbouring factory.
 */
package com.brilatix.app.data.userinfo.di;

import com.brilatix.app.data.userinfo.database.UserInfoDatabase;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserInfoModule_Companion_ProvideDaoFactory
implements Factory<UserInfoDao> {
    public final Provider<UserInfoDatabase> databaseProvider;

    public UserInfoModule_Companion_ProvideDaoFactory(Provider<UserInfoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * The database provider is read on each call, and a null DAO from provideDao is rejected with
     * a NullPointerException by checkNotNullFromProvides.
     */
    @Override
    public UserInfoDao get() {
        return Preconditions.checkNotNullFromProvides(UserInfoModule.Companion.provideDao(this.databaseProvider.get()));
    }
}

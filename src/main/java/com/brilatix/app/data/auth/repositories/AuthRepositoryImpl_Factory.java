/*
 * Assembles an AuthRepositoryImpl from fifteen providers: the Android context, the auth API
 * service, shared preferences, a token provider, nine DAOs covering buildings, payments, theme,
 * user info, payment cards, utility buttons, home content, promoted home content and companies,
 * plus a coroutine scope and a dispatchers provider. The constructor only stores the providers.
 * Each get call then resolves every one of them and hands the results to a new repository in
 * constructor order.
 */
package com.brilatix.app.data.auth.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.auth.services.AuthApiService;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.companies.database.dao.CompanyDao;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.theme.database.dao.ThemeDao;
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata names the two qualifiers attached to this binding's inputs, the default
 * coroutine scope and the default dispatchers provider, so those two dependencies come from
 * qualified bindings rather than plain ones.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthApiService> authApiServiceProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public final Provider<PaymentDao> paymentDaoProvider;

  public final Provider<ThemeDao> themeDaoProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<PaymentCardDao> paymentCardDaoProvider;

  public final Provider<UtilityButtonDao> utilityButtonDaoProvider;

  public final Provider<HomeContentDao> homeContentDaoProvider;

  public final Provider<HomePromotedContentDao> homePromotedContentDaoProvider;

  public final Provider<CompanyDao> companyDaoProvider;

  // The constructor fills this field only from the concrete CoroutinesModule scope factory, so a
  // caller must pass that factory and cannot substitute another Provider of CoroutineScope.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  // Stores each provider without calling it, so creating this factory resolves no dependency and
  // cannot fail on one; all resolution waits for get.
  public AuthRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthApiService> authApiServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<BuildingDao> buildingDaoProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<ThemeDao> themeDaoProvider,
      Provider<UserInfoDao> userInfoDaoProvider,
      Provider<PaymentCardDao> paymentCardDaoProvider,
      Provider<UtilityButtonDao> utilityButtonDaoProvider,
      Provider<HomeContentDao> homeContentDaoProvider,
      Provider<HomePromotedContentDao> homePromotedContentDaoProvider,
      Provider<CompanyDao> companyDaoProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.contextProvider = contextProvider;
    this.authApiServiceProvider = authApiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.buildingDaoProvider = buildingDaoProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.paymentCardDaoProvider = paymentCardDaoProvider;
    this.utilityButtonDaoProvider = utilityButtonDaoProvider;
    this.homeContentDaoProvider = homeContentDaoProvider;
    this.homePromotedContentDaoProvider = homePromotedContentDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Every call builds a separate repository. Java evaluates the arguments left to right, so if a
    // provider throws, the ones before it have already been resolved, no repository is created,
    // and the exception reaches the caller of get.
    return new AuthRepositoryImpl(contextProvider.get(), authApiServiceProvider.get(), preferencesProvider.get(), tokenProviderProvider.get(), buildingDaoProvider.get(), paymentDaoProvider.get(), themeDaoProvider.get(), userInfoDaoProvider.get(), paymentCardDaoProvider.get(), utilityButtonDaoProvider.get(), homeContentDaoProvider.get(), homePromotedContentDaoProvider.get(), companyDaoProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }
}

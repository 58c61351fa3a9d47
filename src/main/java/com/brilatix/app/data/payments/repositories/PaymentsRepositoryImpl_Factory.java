/*
 * Builds PaymentsRepositoryImpl by calling its constructor directly. It passes a payments API
 * service, a payment DAO, a user info DAO and a payment card DAO, each taken from its own
 * provider. No module method sits in between, so the argument order here must follow the
 * constructor's parameter order.
 */
package com.brilatix.app.data.payments.repositories;

import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.payments.services.PaymentsApiService;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope marks the binding as unscoped, so every get() creates a new repository even if
 * its dependencies are shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  public final Provider<PaymentsApiService> paymentsApiServiceProvider;

  public final Provider<PaymentDao> paymentDaoProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<PaymentCardDao> paymentCardDaoProvider;

  public PaymentsRepositoryImpl_Factory(Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<UserInfoDao> userInfoDaoProvider,
      Provider<PaymentCardDao> paymentCardDaoProvider) {
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.paymentCardDaoProvider = paymentCardDaoProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    return new PaymentsRepositoryImpl(paymentsApiServiceProvider.get(), paymentDaoProvider.get(), userInfoDaoProvider.get(), paymentCardDaoProvider.get());
  }
}

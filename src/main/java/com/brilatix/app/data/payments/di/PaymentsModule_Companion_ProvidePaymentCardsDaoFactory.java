/*
 * Supplies PaymentCardDao the same way the PaymentDao factory does. It takes the PaymentDatabase
 * from its provider and hands it to PaymentsModule.Companion.providePaymentCardsDao, so both DAOs
 * come from whatever database that provider returns.
 */
package com.brilatix.app.data.payments.di;

import com.brilatix.app.data.payments.database.PaymentDatabase;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;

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
public final class PaymentsModule_Companion_ProvidePaymentCardsDaoFactory implements Factory<PaymentCardDao> {
  public final Provider<PaymentDatabase> paymentDatabaseProvider;

  public PaymentsModule_Companion_ProvidePaymentCardsDaoFactory(
      Provider<PaymentDatabase> paymentDatabaseProvider) {
    this.paymentDatabaseProvider = paymentDatabaseProvider;
  }

  @Override
  public PaymentCardDao get() {
    // The database provider is queried once per call; a null DAO raises a NullPointerException
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.providePaymentCardsDao(paymentDatabaseProvider.get()));
  }
}

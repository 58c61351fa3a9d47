/*
 * Supplies PaymentDao by fetching a PaymentDatabase from its provider and passing it to
 * PaymentsModule.Companion.provideDao, so the database must be resolvable before the DAO is; this
 * factory caches nothing itself.
 */
package com.brilatix.app.data.payments.di;

import com.brilatix.app.data.payments.database.PaymentDatabase;
import com.brilatix.app.data.payments.database.dao.PaymentDao;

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
public final class PaymentsModule_Companion_ProvideDaoFactory implements Factory<PaymentDao> {
  public final Provider<PaymentDatabase> paymentDatabaseProvider;

  public PaymentsModule_Companion_ProvideDaoFactory(
      Provider<PaymentDatabase> paymentDatabaseProvider) {
    this.paymentDatabaseProvider = paymentDatabaseProvider;
  }

  @Override
  public PaymentDao get() {
    // A null DAO from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.provideDao(paymentDatabaseProvider.get()));
  }
}

/*
 * Creates the PaymentDatabase from an Android Context by delegating to
 * PaymentsModule.Companion.provideDataBase; the DAO factories in this package consume this type.
 */
package com.brilatix.app.data.payments.di;

import android.content.Context;

import com.brilatix.app.data.payments.database.PaymentDatabase;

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
public final class PaymentsModule_Companion_ProvideDataBaseFactory implements Factory<PaymentDatabase> {
  public final Provider<Context> contextProvider;

  public PaymentsModule_Companion_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentDatabase get() {
    // Each call runs provideDataBase again, so keeping one database depends on the Singleton scope
    // being applied around this factory, not on this method.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.provideDataBase(contextProvider.get()));
  }
}

/*
 * Returns a new payments router wrapping the fragment from the held provider. Each get constructs
 * another router, and caching is left to the DoubleCheck wrapper in the component.
 */
package com.brilatix.modules.payment.router;

import com.brilatix.modules.payment.view.PaymentsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentsRouter_Factory implements Factory {
  public final Provider<PaymentsFragment> fragmentProvider;

  public PaymentsRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return new PaymentsRouter(fragmentProvider.get());
  }
}

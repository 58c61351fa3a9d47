/*
 * Creates AddPaymentRouter objects on request. It fetches the fragment from its provider and
 * passes it to the router constructor.
 */
package com.brilatix.modules.addpayment.router;

import com.brilatix.modules.addpayment.view.AddPaymentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddPaymentRouter_Factory implements Factory<AddPaymentRouter> {
  public final Provider<AddPaymentFragment> fragmentProvider;

  public AddPaymentRouter_Factory(Factory<AddPaymentFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AddPaymentRouter get() {
    // A new router comes back on every call. Single-instance behaviour comes only from the
    // DoubleCheck wrapper the component adds.
    return new AddPaymentRouter(fragmentProvider.get());
  }
}

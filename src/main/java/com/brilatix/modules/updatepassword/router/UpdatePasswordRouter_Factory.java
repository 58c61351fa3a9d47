/*
 * Creates UpdatePasswordRouter instances from a fragment provider on demand. get() asks the
 * provider for the fragment and wraps it in a new router on every call; reuse of one router comes
 * from DaggerUpdatePasswordComponent wrapping this factory in DoubleCheck.
 */
package com.brilatix.modules.updatepassword.router;

import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePasswordRouter_Factory implements Factory {
  public final Provider<UpdatePasswordFragment> fragmentProvider;

  // Accepts a raw Factory and stores it as a Provider of the fragment; if it yields anything other
  // than an UpdatePasswordFragment, get() fails with ClassCastException.
  public UpdatePasswordRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // Read on each call, so the router always gets whatever the provider currently returns.
    UpdatePasswordFragment fragment = fragmentProvider.get();
    return new UpdatePasswordRouter(fragment);
  }
}

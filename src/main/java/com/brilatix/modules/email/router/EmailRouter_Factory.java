/*
 * Builds an EmailRouter on request: each get() pulls an EmailFragment from the supplied provider
 * and wraps it in a new router, so no router is cached here.
 */
package com.brilatix.modules.email.router;

import com.brilatix.modules.email.view.EmailFragment;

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
public final class EmailRouter_Factory implements Factory<EmailRouter> {
  public final Provider<EmailFragment> fragmentProvider;

  public EmailRouter_Factory(Factory<EmailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EmailRouter get() {
    // The provider is asked again on every call, so the router gets whatever fragment the provider
    // yields at that moment.
    return new EmailRouter(fragmentProvider.get());
  }
}

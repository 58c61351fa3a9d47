/*
 * Serves as a Dagger Factory that builds a ForgotPasswordVerifyAccountRouter around the fragment
 * its provider returns.
 */
package com.brilatix.modules.forgotpassword.verify.router;

import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment;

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
        "rawtypes"
})
public final class ForgotPasswordVerifyAccountRouter_Factory implements Factory<ForgotPasswordVerifyAccountRouter> {
    public final Provider<ForgotPasswordVerifyAccountFragment> fragmentProvider;

    // Takes a Dagger Factory but stores it as a plain Provider, which is all get() needs. The
    // verify-account component passes in its InstanceFactory that holds the fragment.
    public ForgotPasswordVerifyAccountRouter_Factory(
            Factory<ForgotPasswordVerifyAccountFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    // A new router is built on every call with no caching. DoubleCheck in the component is what
    // keeps a single instance.
    @Override
    public ForgotPasswordVerifyAccountRouter get() {
        return new ForgotPasswordVerifyAccountRouter(fragmentProvider.get());
    }
}

/*
 * Builds a ForgotPasswordEnterCodeRouter around a fragment that it takes from a provider, and
 * serves as a Dagger Factory for that router.
 */
package com.brilatix.modules.forgotpassword.entercode.router;

import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment;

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
public final class ForgotPasswordEnterCodeRouter_Factory implements Factory<ForgotPasswordEnterCodeRouter> {
    // This provider is read again on every get(), so each call makes a new router around whatever
    // fragment it returns. Keeping one shared router is up to whoever wraps this factory.
    public final Provider<ForgotPasswordEnterCodeFragment> fragmentProvider;

    public ForgotPasswordEnterCodeRouter_Factory(Factory<ForgotPasswordEnterCodeFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ForgotPasswordEnterCodeRouter get() {
        return new ForgotPasswordEnterCodeRouter(fragmentProvider.get());
    }
}

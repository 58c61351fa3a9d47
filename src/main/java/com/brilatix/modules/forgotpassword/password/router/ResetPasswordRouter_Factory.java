/*
 * Serves as a Dagger Factory that makes a new ResetPasswordRouter each time get() runs, around the
 * fragment taken from its provider.
 */
package com.brilatix.modules.forgotpassword.password.router;

import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment;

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
public final class ResetPasswordRouter_Factory implements Factory<ResetPasswordRouter> {
    public final Provider<ResetPasswordFragment> fragmentProvider;

    public ResetPasswordRouter_Factory(Factory<ResetPasswordFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    // Nothing is cached here, so two calls give two routers. DaggerResetPasswordComponent wraps
    // this factory in DoubleCheck to keep just one.
    @Override
    public ResetPasswordRouter get() {
        return new ResetPasswordRouter(fragmentProvider.get());
    }
}

/*
 * Provides the UserInfoApiService by feeding five interceptors into
 * UserInfoModule.Companion.provideApiService. The constructor just keeps the providers, and they
 * are resolved lazily inside get(), so creating the factory has no side effects on the
 * interceptors.
 */
package com.brilatix.app.data.userinfo.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding. get() itself recomputes on every call, so reuse of one instance relies
 * on the component holding this factory.
 */
@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserInfoModule_Companion_ProvideApiServiceFactory
implements Factory<UserInfoApiService> {
    /**
     * Providers are stored instead of resolved values so that each get() pulls current interceptor
     * instances from the graph.
     */
    public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
    public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
    public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;
    public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;
    public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

    public UserInfoModule_Companion_ProvideApiServiceFactory(Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider, Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
        this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
        this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
        this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
        this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
        this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    }

    /**
     * Arguments are evaluated in declaration order: base URL, auth header, universal header,
     * language parameter, Chucker. If the module method returns null, checkNotNullFromProvides
     * raises a NullPointerException at this point rather than later at a use site.
     */
    @Override
    public UserInfoApiService get() {
        return Preconditions.checkNotNullFromProvides(UserInfoModule.Companion.provideApiService(this.baseUrlInterceptorProvider.get(), this.authHeaderInterceptorProvider.get(), this.hqoUniversalHeaderInterceptorProvider.get(), this.languageParameterInterceptorProvider.get(), this.chuckerInterceptorProvider.get()));
    }
}

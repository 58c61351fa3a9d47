/*
 * Produces the UpdateBlockerApiService by passing five interceptors to
 * UpdateBlockerModule.Companion.provideApiService. The providers are only stored at construction
 * and are read when get() is called. UpdateBlockerRepositoryImpl_Factory consumes the resulting
 * service as its single dependency.
 */
package com.brilatix.app.data.updateblocker.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService;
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
 * Declares a singleton-scoped binding. This factory holds no cached result, so any single-instance
 * behaviour comes from the component wrapping it.
 */
@ScopeMetadata(value="javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UpdateBlockerModule_Companion_ProvideApiServiceFactory
implements Factory<UpdateBlockerApiService> {
    /**
     * All five fields stay as providers rather than values, so each get() asks them afresh and may
     * receive different interceptor instances if those bindings are unscoped.
     */
    public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
    public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
    public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;
    public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;
    public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

    public UpdateBlockerModule_Companion_ProvideApiServiceFactory(Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider, Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
        this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
        this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
        this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
        this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
        this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    }

    /**
     * The providers are resolved left to right, from base URL through Chucker, before the module
     * method runs. A null return from provideApiService makes checkNotNullFromProvides throw a
     * NullPointerException instead of handing null to dependents.
     */
    @Override
    public UpdateBlockerApiService get() {
        return Preconditions.checkNotNullFromProvides(UpdateBlockerModule.Companion.provideApiService(this.baseUrlInterceptorProvider.get(), this.authHeaderInterceptorProvider.get(), this.hqoUniversalHeaderInterceptorProvider.get(), this.languageParameterInterceptorProvider.get(), this.chuckerInterceptorProvider.get()));
    }
}

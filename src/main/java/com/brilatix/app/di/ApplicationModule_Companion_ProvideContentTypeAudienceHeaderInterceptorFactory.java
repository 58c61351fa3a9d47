/*
 * Supplies ContentTypeAudienceHeaderInterceptor from
 * ApplicationModule.Companion.provideContentTypeAudienceHeaderInterceptor, which takes no inputs,
 * so the factory has no fields.
 */
package com.brilatix.app.di;

import com.brilatix.app.interceptors.ContentTypeAudienceHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory implements Factory<ContentTypeAudienceHeaderInterceptor> {
  @Override
  public final ContentTypeAudienceHeaderInterceptor get() {
    // The factory caches nothing despite the Singleton scope marker, so each call goes back to the
    // module method. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideContentTypeAudienceHeaderInterceptor());
  }

  // Holds one shared factory object, created the first time this holder class is initialized.
  public static final class InstanceHolder {
    public static final ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory INSTANCE = new ApplicationModule_Companion_ProvideContentTypeAudienceHeaderInterceptorFactory();

    private InstanceHolder() {}
  }
}

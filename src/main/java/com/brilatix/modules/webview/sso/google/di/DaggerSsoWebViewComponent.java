/*
 * Builds the component that fills a Google SSO web view fragment's fields. create rejects null
 * arguments and keeps only the AppComponent. inject builds a new presenter from five AppComponent
 * dependencies, then sets the same seven shared fields as the payment component, each checked for
 * null.
 */
package com.brilatix.modules.webview.sso.google.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter;
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSsoWebViewComponent {
  private DaggerSsoWebViewComponent() {
  }

  public static SsoWebViewComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SsoWebViewComponent.Factory {
    private Factory() {
    }

    @Override
    public SsoWebViewComponent create(AppComponent appComponent,
        SsoWebViewFragment ssoWebViewFragment) {
      Preconditions.checkNotNull(appComponent);
      // The fragment is null-checked but not stored; only inject receives a fragment to fill.
      Preconditions.checkNotNull(ssoWebViewFragment);
      return new SsoWebViewComponentImpl(appComponent);
    }
  }

  public static final class SsoWebViewComponentImpl implements SsoWebViewComponent {
    public final AppComponent appComponent;

    public SsoWebViewComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(SsoWebViewFragment ssoWebViewFragment) {
      injectSsoWebViewFragment(ssoWebViewFragment);
    }

    private SsoWebViewFragment injectSsoWebViewFragment(SsoWebViewFragment instance) {
      // Each inject builds a fresh presenter, and a null from any of these AppComponent calls
      // throws before the fragment is touched.
      instance.presenter = new SsoWebViewPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // The remaining fields are assigned in order, so a failure partway leaves the earlier ones
      // set.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}

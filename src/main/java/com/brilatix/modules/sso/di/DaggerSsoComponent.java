/*
 * Wires the dependencies of an SsoSignInFragment from an app-wide AppComponent. factory() returns
 * a Factory whose create checks both arguments for null and wraps them in a SsoComponentImpl.
 * inject then reads each dependency from the app component, checks it for null, builds a new
 * SsoPresenter with an SsoRouter over the stored fragment, and writes the presenter and the view
 * helpers into the fragment's fields.
 */
package com.brilatix.modules.sso.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.sso.presenter.SsoPresenter;
import com.brilatix.modules.sso.router.SsoRouter;
import com.brilatix.modules.sso.view.SsoSignInFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSsoComponent {
  private DaggerSsoComponent() {
  }

  // Each call returns a new Factory; it holds no state, so any instance works the same.
  public static SsoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SsoComponent.Factory {
    private Factory() {
    }

    @Override
    public SsoComponent create(AppComponent appComponent, SsoSignInFragment fragment) {
      // A null argument throws NullPointerException here, at creation, rather than later inside
      // inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SsoComponentImpl(appComponent, fragment);
    }
  }

  public static final class SsoComponentImpl implements SsoComponent {
    public final AppComponent appComponent;

    /**
     * Kept only so inject can bind the router to it, whichever fragment inject receives.
     */
    public final SsoSignInFragment ssoSignInFragment;

    public SsoComponentImpl(AppComponent appComponent, SsoSignInFragment ssoSignInFragment) {
      this.appComponent = appComponent;
      this.ssoSignInFragment = ssoSignInFragment;
    }

    /**
     * Each call builds a new presenter and router, so a second inject replaces the first
     * presenter. Arguments are evaluated left to right, so the first getter that returns null
     * throws NullPointerException, later getters are not called and the presenter field keeps its
     * old value.
     */
    @Override
    public void inject(SsoSignInFragment fragment) {
      // The router is bound to the fragment the component was created with.
      fragment.presenter = new SsoPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSsoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          new SsoRouter(ssoSignInFragment),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.themeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These are set after the presenter, one by one; if a getter here returns null, the
      // presenter and earlier fields are already set while later fields keep their previous
      // values.
      fragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      fragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      fragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      fragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      fragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}

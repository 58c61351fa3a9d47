/*
 * Wires the password screen on top of an app-wide component. create rejects null arguments, keeps
 * the fragment in an instance factory and caches the router behind DoubleCheck, so one component
 * yields one router. Each inject builds a fresh presenter from that router and from app component
 * services, then fills the fragment's listener, preference, font, color and connection fields. The
 * router is bound to the fragment given to create, not to the one later passed to inject.
 */
package com.brilatix.modules.password.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.password.contract.PasswordContract;
import com.brilatix.modules.password.presenter.PasswordPresenter;
import com.brilatix.modules.password.router.PasswordRouter_Factory;
import com.brilatix.modules.password.view.PasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPasswordComponent {
  public static PasswordComponent.Factory factory() {
    return new Factory();
  }

  private DaggerPasswordComponent() {}

  public static final class Factory implements PasswordComponent.Factory {
    private Factory() {}

    @Override
    public PasswordComponent create(AppComponent appComponent, PasswordFragment fragment) {
      // A NullPointerException is thrown here if either argument is null, so no component is
      // created.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PasswordComponentImpl(appComponent, fragment);
    }
  }

  public static final class PasswordComponentImpl implements PasswordComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentInstanceFactory;

    /**
     * This is filled once in initialize, and its first get fixes the router for the component's
     * whole life.
     */
    public Provider<PasswordContract.Router> routerProvider;

    public PasswordComponentImpl(AppComponent appComponentParam, PasswordFragment fragmentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fragmentParam);
    }

    /**
     * Suppression is needed because a raw Factory is handed to a constructor whose field is a
     * typed Provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final AppComponent appComponentParam, final PasswordFragment fragmentParam) {
      // InstanceFactory.create refuses a null fragment, though create has already checked it.
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      this.routerProvider =
          DoubleCheck.provider(new PasswordRouter_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(PasswordFragment fragment) {
      injectPasswordFragment2(fragment);
    }

    private PasswordFragment injectPasswordFragment2(PasswordFragment instance) {
      // Building the presenter first means a null from any of its twelve dependencies aborts
      // before any fragment field is written.
      instance.presenter = passwordPresenter();
      instance.darklyListener =
          Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener =
          Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences =
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor =
          Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    /**
     * Arguments follow the presenter constructor's order, twelve in all, from context through
     * dispatchers. Shared preferences come from the same getter that fills the fragment's field.
     * Any null getter result throws NullPointerException through checkNotNullFromComponent.
     */
    private PasswordPresenter passwordPresenter() {
      return new PasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),
          routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.themeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getForgotPasswordRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }
  }
}

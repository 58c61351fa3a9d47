/*
 * Wires a CreateAccountFragment from an AppComponent and the fragment. create keeps the fragment
 * in an instance provider, from which a single CreateAccountRouter is built lazily through
 * CreateAccountRouter_Factory and DoubleCheck. inject passes that router, together with string,
 * preference, token, building, tracking, coroutine scope and dispatcher dependencies, into a new
 * CreateAccountPresenter, then assigns seven more app-level fields on the fragment.
 */
package com.brilatix.modules.signup.account.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.account.contract.CreateAccountContract;
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter;
import com.brilatix.modules.signup.account.router.CreateAccountRouter_Factory;
import com.brilatix.modules.signup.account.view.CreateAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCreateAccountComponent {
  private DaggerCreateAccountComponent() {
  }

  public static CreateAccountComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CreateAccountComponent.Factory {
    private Factory() {
    }

    @Override
    public final CreateAccountComponent create(AppComponent appComponent, CreateAccountFragment fragment) {
      // A null for either argument throws NullPointerException here, before the component or its
      // providers exist.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CreateAccountComponentImpl(appComponent, fragment);
    }
  }

  public static final class CreateAccountComponentImpl implements CreateAccountComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public Provider<CreateAccountContract.Router> routerProvider;

    public CreateAccountComponentImpl(AppComponent appComponent,
        CreateAccountFragment fragmentParam) {
      this.appComponent = appComponent;
      // The fragment given here is the one the router is built from for the life of this
      // component.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the first router it creates, so every later get, across any number of
      // inject calls, returns that same CreateAccountRouter.
      this.routerProvider = DoubleCheck.provider(new CreateAccountRouter_Factory(fragmentProvider));
    }

    @Override
    public final void inject(CreateAccountFragment fragment) {
      // The presenter is new on each call but shares the cached router; getSharedPreferences is
      // called twice, once for the presenter and once for the fragment field, so whether both get
      // the same object depends on the AppComponent, and any null getter result throws
      // NullPointerException from checkNotNullFromComponent.
      fragment.presenter = new CreateAccountPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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

/*
 * Assembles the objects for the create-password screen from an AppComponent and a
 * CreatePasswordFragment. The static factory checks both inputs and builds
 * CreatePasswordComponentImpl. Its constructor calls initialize, which wraps the fragment and
 * places the router factory behind DoubleCheck so one router serves the component. inject then
 * creates the presenter from the AppComponent's context, that router and services from the
 * AppComponent, and fills the fragment's UI fields.
 */
package com.brilatix.modules.signup.password.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract;
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter;
import com.brilatix.modules.signup.password.v1.router.CreatePasswordRouter_Factory;
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCreatePasswordComponent {
  private DaggerCreatePasswordComponent() {
  }

  // Returns a new, stateless Factory on each call.
  public static CreatePasswordComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CreatePasswordComponent.Factory {
    private Factory() {
    }

    @Override
    public CreatePasswordComponent create(AppComponent appComponent,
        CreatePasswordFragment fragment) {
      // Rejects a null app component or fragment with a NullPointerException before the
      // implementation is constructed.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CreatePasswordComponentImpl(appComponent, fragment);
    }
  }

  public static final class CreatePasswordComponentImpl implements CreatePasswordComponent {
    public final AppComponent appComponent;

    /**
     * Fixed to the fragment given to create; the router is built against it even if inject is
     * later called with a different fragment.
     */
    public dagger.internal.Factory<CreatePasswordFragment> fragmentInstanceFactory;

    public Provider<CreatePasswordContract.Router> createPasswordRouterProvider;

    public CreatePasswordComponentImpl(AppComponent appComponentParam,
        CreatePasswordFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final CreatePasswordFragment fragmentParam) {
      // Assigned before the router provider because the router factory keeps this field when it is
      // constructed; reversing the two would pass null.
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The router factory is exposed under the contract's Router type
      this.createPasswordRouterProvider = DoubleCheck.provider((Provider) new CreatePasswordRouter_Factory(fragmentInstanceFactory));
    }

    /**
     * Creates a new CreatePasswordPresenter on every call, while the router argument comes from
     * the memoized provider and is the same object each time.
     */
    @Override
    public void inject(CreatePasswordFragment createPasswordFragment) {
      injectCreatePasswordFragment(createPasswordFragment);
    }

    private CreatePasswordFragment injectCreatePasswordFragment(CreatePasswordFragment instance) {
      // Arguments follow the presenter's constructor order, with the AppComponent's context first
      // and the router second; each AppComponent value is null-checked as it is fetched.
      instance.presenter = new CreatePasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),
          createPasswordRouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // If any getter below returns null, checkNotNullFromComponent throws and the fragment keeps
      // the presenter and fields already assigned.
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

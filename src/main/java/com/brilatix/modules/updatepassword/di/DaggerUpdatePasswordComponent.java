/*
 * Wires the dependencies of an UpdatePasswordFragment, with a router made once per component. The
 * constructor wraps the creation fragment in an InstanceFactory and puts an
 * UpdatePasswordRouter_Factory behind DoubleCheck, so the first routerProvider.get() builds the
 * router and every later get returns it. inject builds a new UpdatePasswordPresenter each time
 * from null-checked app component dependencies plus that shared router, then fills the fragment's
 * view helper fields.
 */
package com.brilatix.modules.updatepassword.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract;
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter;
import com.brilatix.modules.updatepassword.router.UpdatePasswordRouter_Factory;
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment;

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
public final class DaggerUpdatePasswordComponent {
  private DaggerUpdatePasswordComponent() {
  }

  public static UpdatePasswordComponent.Factory factory() {
    // Returns a new, stateless Factory on every call.
    return new Factory();
  }

  public static final class Factory implements UpdatePasswordComponent.Factory {
    private Factory() {
    }

    @Override
    public UpdatePasswordComponent create(AppComponent appComponent, UpdatePasswordFragment fragment) {
      // Both arguments must be non-null; a null throws NullPointerException before the component
      // is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UpdatePasswordComponentImpl(appComponent, fragment);
    }
  }

  public static final class UpdatePasswordComponentImpl implements UpdatePasswordComponent {
    public final AppComponent appComponent;

    /**
     * The creation fragment wrapped as a factory; it is the only fragment the router ever
     * receives.
     */
    public dagger.internal.Factory fragmentProvider;

    /**
     * Memoizing provider: one router per component instance, built lazily on the first get.
     */
    public Provider<UpdatePasswordContract.Router> routerProvider;

    public UpdatePasswordComponentImpl(AppComponent appComponent, UpdatePasswordFragment fragment) {
      this.appComponent = appComponent;
      // Scoped router, created once for the fragment the component was built with.
      dagger.internal.Factory factory = this.fragmentProvider = InstanceFactory.create(fragment);
      // No router is created here; construction waits until inject first calls
      // routerProvider.get().
      this.routerProvider = DoubleCheck.provider(new UpdatePasswordRouter_Factory(factory));
    }

    @Override
    public void inject(UpdatePasswordFragment fragment) {
      // The presenter is new per call but the router is shared, so two inject calls give two
      // presenters holding the same router, bound to the creation fragment rather than the
      // argument. A null from any getter, read left to right, throws before the presenter is
      // assigned.
      fragment.presenter = new UpdatePasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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

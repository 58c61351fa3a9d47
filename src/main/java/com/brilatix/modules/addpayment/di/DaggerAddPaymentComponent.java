/*
 * Wires the add-payment screen. factory() returns a Factory whose create takes the app-wide
 * AppComponent and the fragment; the resulting component is then used to inject that fragment. The
 * fragment goes into an instance factory, which the router factory reads. A DoubleCheck provider
 * around it makes sure only one router is built per component, on first demand. Injection creates
 * a presenter from that router plus the payments, tracking, localized-string, coroutine-scope and
 * dispatcher services of AppComponent. It then fills the fragment's UI fields from the same
 * component.
 */
package com.brilatix.modules.addpayment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.addpayment.contract.AddPaymentContract;
import com.brilatix.modules.addpayment.presenter.AddPaymentPresenter;
import com.brilatix.modules.addpayment.router.AddPaymentRouter_Factory;
import com.brilatix.modules.addpayment.view.AddPaymentFragment;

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
public final class DaggerAddPaymentComponent {
  private DaggerAddPaymentComponent() {
  }

  public static AddPaymentComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AddPaymentComponent.Factory {
    private Factory() {
    }

    @Override
    public final AddPaymentComponent create(AppComponent appComponent, AddPaymentFragment fragment) {
      // Rejects null inputs with NullPointerException, so the component is never built with a
      // missing parent or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AddPaymentComponentImpl(appComponent, fragment);
    }
  }

  public static final class AddPaymentComponentImpl implements AddPaymentComponent {
    public final AppComponent appComponent;

    /**
     * The fragment captured at creation. The router is always built on this instance, not on the
     * argument later passed to inject.
     */
    public dagger.internal.Factory<AddPaymentFragment> fragmentFactory;

    public Provider<AddPaymentContract.Router> routerProvider;

    public AddPaymentComponentImpl(AppComponent appComponent, AddPaymentFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final AddPaymentFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // Memoizes the router: the first get() constructs it and later calls return the same object
      // for the life of this component.
      this.routerProvider = DoubleCheck.provider((Provider) new AddPaymentRouter_Factory(fragmentFactory));
    }

    @Override
    public final void inject(AddPaymentFragment fragment) {
      injectAddPaymentFragment(fragment);
    }

    private AddPaymentFragment injectAddPaymentFragment(AddPaymentFragment instance) {
      // The router is first created on this line during the first injection. Arguments are passed
      // positionally, so their order must match the presenter's constructor. Any null from an
      // AppComponent getter throws before the fragment's fields are touched.
      instance.presenter = new AddPaymentPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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

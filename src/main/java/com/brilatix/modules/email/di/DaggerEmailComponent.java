/*
 * Builds the object graph for an EmailFragment. create stores the fragment in an InstanceFactory,
 * turns it into an EmailRouter_Factory, and wraps that in DoubleCheck so one router is created on
 * first use and shared afterwards. inject builds a new EmailPresenter from that router and twelve
 * constructor arguments in total, most taken from AppComponent, such as authentication, SSO,
 * token, tracking, preferences and coroutine services. It then sets the fragment's own listener,
 * color, font, preferences and connection fields.
 */
package com.brilatix.modules.email.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.email.contract.EmailContract;
import com.brilatix.modules.email.presenter.EmailPresenter;
import com.brilatix.modules.email.router.EmailRouter_Factory;
import com.brilatix.modules.email.view.EmailFragment;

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
public final class DaggerEmailComponent {
  private DaggerEmailComponent() {
  }

  public static EmailComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements EmailComponent.Factory {
    private Factory() {
    }

    @Override
    public EmailComponent create(AppComponent appComponent, EmailFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new EmailComponentImpl(appComponent, fragment);
    }
  }

  public static final class EmailComponentImpl implements EmailComponent {
    public final AppComponent appComponent;

    /**
     * Wraps the fragment passed to create. The router always targets this instance, not the
     * argument of inject.
     */
    public dagger.internal.Factory<EmailFragment> fragmentFactory;

    public Provider<EmailContract.Router> routerProvider;

    public EmailComponentImpl(AppComponent appComponent, EmailFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // Memoized by DoubleCheck. A second inject on the same component reuses the first router
      // while still creating a fresh presenter. The cast presents the concrete factory as a
      // provider of EmailContract.Router.
      this.routerProvider = DoubleCheck.provider((Provider) new EmailRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(EmailFragment fragment) {
      // Argument order must match the EmailPresenter constructor exactly. SharedPreferences and
      // the fonts provider are requested from AppComponent here and again below, so whether
      // presenter and fragment hold the same object depends on AppComponent's bindings.
      fragment.presenter = new EmailPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.context()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSsoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // A null from any getter from here on throws NullPointerException, leaving the presenter set
      // but later fields unassigned.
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

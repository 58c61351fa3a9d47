/*
 * Wires the forum post comments fragment with Dagger. create checks its arguments and builds a
 * component that wraps the fragment in an InstanceFactory and feeds it to
 * WelteLinPostCommentsRouter_Factory. That factory is wrapped in DoubleCheck, so each component
 * makes the router only once. inject then builds a presenter around that router plus app-level
 * repositories and services, and sets the fragment's other fields from AppComponent. The
 * constructor has set routerProvider before inject can be called, which inject relies on.
 */
package com.brilatix.modules.communityforumpost.comments.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.communityforumpost.comments.contract.WelteLinPostCommentsContract;
import com.brilatix.modules.communityforumpost.comments.presenter.WelteLinPostCommentsPresenter;
import com.brilatix.modules.communityforumpost.comments.router.WelteLinPostCommentsRouter_Factory;
import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment;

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
public final class DaggerWelteLinPostCommentsComponent {
  private DaggerWelteLinPostCommentsComponent() {
  }

  public static WelteLinPostCommentsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinPostCommentsComponent.Factory {
    @Override
    public WelteLinPostCommentsComponent create(AppComponent appComponent,
        WelteLinPostCommentsFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinPostCommentsComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class WelteLinPostCommentsComponentImpl implements WelteLinPostCommentsComponent {
    public final AppComponent appComponent;

    /**
     * Holds the fragment given to create; the router is built from this one, not from the fragment
     * later passed to inject.
     */
    public dagger.internal.Factory<WelteLinPostCommentsFragment> fragmentFactory;

    /**
     * Creates the router lazily on the first get and returns the same instance afterwards, using
     * double-checked locking so concurrent callers still share one router.
     */
    public Provider<WelteLinPostCommentsContract.Router> routerProvider;

    public WelteLinPostCommentsComponentImpl(AppComponent appComponent,
        WelteLinPostCommentsFragment fragmentParam) {
      this.appComponent = appComponent;
      // Must be set before routerProvider, whose factory captures it.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // Raw cast: the router is exposed through its contract interface.
      this.routerProvider = DoubleCheck.provider((Provider) new WelteLinPostCommentsRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(WelteLinPostCommentsFragment fragment) {
      // Each call makes a new presenter, with arguments in constructor order: router, forum
      // repository, user info, Embrace events listener, strings, tracking, coroutine scope,
      // dispatchers. A null from any AppComponent getter raises an exception here.
      fragment.presenter = new WelteLinPostCommentsPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getEmbraceEventsListener()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These seven view dependencies are each taken straight from AppComponent and replaced on
      // every call.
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

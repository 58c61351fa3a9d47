/*
 * Wires the community forum email fragment to its dependencies with Dagger. factory() hands out a
 * Factory whose create checks both arguments and returns a component bound to the app component,
 * and inject then fills the fragment's fields. Every dependency is read from AppComponent; this
 * component has no router and keeps no cached state of its own.
 */
package com.brilatix.modules.communityforumemail.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter;
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerWelteLinEmailComponent {
  // Private so the class is used only through factory().
  private DaggerWelteLinEmailComponent() {
  }

  public static WelteLinEmailComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinEmailComponent.Factory {
    @Override
    public WelteLinEmailComponent create(AppComponent appComponent,
        WelteLinEmailFragment fragment) {
      // Both arguments must be non-null, yet only appComponent is kept; the fragment to fill is
      // the one passed to inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinEmailComponentImpl(appComponent);
    }

    private Factory() {
    }
  }

  public static final class WelteLinEmailComponentImpl implements WelteLinEmailComponent {
    public final AppComponent appComponent;

    public WelteLinEmailComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(WelteLinEmailFragment fragment) {
      // Each call builds a fresh presenter from five AppComponent dependencies in the order its
      // constructor expects; checkNotNullFromComponent throws if a getter returns null.
      fragment.presenter = new WelteLinEmailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // The remaining fields are assigned directly, so they must stay accessible from this class,
      // and every inject call overwrites them.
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

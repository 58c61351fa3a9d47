/*
 * Wires the dependencies of an UpdateBlockerFragment from the app-wide AppComponent. factory()
 * hands out a Factory, create checks both arguments and stores them in an
 * UpdateBlockerComponentImpl, and inject builds a new UpdateBlockerPresenter whose router wraps
 * the stored fragment before copying the shared view helpers into the fragment.
 */
package com.brilatix.modules.updateblocker.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter;
import com.brilatix.modules.updateblocker.router.UpdateBlockerRouter;
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUpdateBlockerComponent {
  private DaggerUpdateBlockerComponent() {
  }

  public static UpdateBlockerComponent.Factory factory() {
    // Stateless factory; a new instance on each call behaves the same as any other.
    return new Factory();
  }

  public static final class Factory implements UpdateBlockerComponent.Factory {
    private Factory() {
    }

    @Override
    public UpdateBlockerComponent create(AppComponent appComponent, UpdateBlockerFragment fragment) {
      // Fails fast with NullPointerException on a null app component or fragment, before any
      // component exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UpdateBlockerComponentImpl(appComponent, fragment);
    }
  }

  public static final class UpdateBlockerComponentImpl implements UpdateBlockerComponent {
    public final AppComponent appComponent;

    /**
     * Source of the router's fragment in inject, independent of the fragment passed to inject.
     */
    public final UpdateBlockerFragment updateBlockerFragment;

    public UpdateBlockerComponentImpl(AppComponent appComponent,
        UpdateBlockerFragment updateBlockerFragment) {
      this.appComponent = appComponent;
      this.updateBlockerFragment = updateBlockerFragment;
    }

    /**
     * Presenter arguments are positional and evaluated left to right; a null from any app
     * component getter throws before the presenter is built. Every call creates a fresh presenter
     * and router.
     */
    @Override
    public void inject(UpdateBlockerFragment fragment) {
      // The router is bound to the fragment the component was created with.
      fragment.presenter = new UpdateBlockerPresenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getUpdateBlockerRepository()),
          new UpdateBlockerRouter(updateBlockerFragment),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Assigned in order after the presenter; a null getter here stops injection with the earlier
      // fields already written.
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

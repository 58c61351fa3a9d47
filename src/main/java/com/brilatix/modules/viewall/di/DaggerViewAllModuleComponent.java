/*
 * Wires the dependencies of a ViewAllModuleFragment from the app-wide AppComponent. factory()
 * returns a Factory, create checks both arguments and stores them in a ViewAllModuleComponentImpl,
 * and inject builds a new ViewAllModulesPresenter whose router wraps the stored fragment, then
 * fills the fragment's view helper fields, which here include an icons provider.
 */
package com.brilatix.modules.viewall.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter;
import com.brilatix.modules.viewall.router.ViewAllModulesRouter;
import com.brilatix.modules.viewall.view.ViewAllModuleFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerViewAllModuleComponent {
  private DaggerViewAllModuleComponent() {
  }

  public static ViewAllModuleComponent.Factory factory() {
    // Stateless; each call returns a fresh but equivalent Factory.
    return new Factory();
  }

  public static final class Factory implements ViewAllModuleComponent.Factory {
    private Factory() {
    }

    @Override
    public ViewAllModuleComponent create(AppComponent appComponent, ViewAllModuleFragment fragment) {
      // A null app component or fragment throws NullPointerException at creation rather than
      // during inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ViewAllModuleComponentImpl(appComponent, fragment);
    }
  }

  public static final class ViewAllModuleComponentImpl implements ViewAllModuleComponent {
    public final AppComponent appComponent;

    /**
     * Read by inject to build the router, so the router's fragment is fixed when the component is
     * created.
     */
    public final ViewAllModuleFragment viewAllModuleFragment;

    public ViewAllModuleComponentImpl(AppComponent appComponent,
        ViewAllModuleFragment viewAllModuleFragment) {
      this.appComponent = appComponent;
      this.viewAllModuleFragment = viewAllModuleFragment;
    }

    /**
     * Each call replaces the fragment's presenter with a new one and makes a new router. The
     * presenter takes thirteen positional arguments, evaluated left to right; the first app
     * component getter that returns null throws NullPointerException and no later getter runs.
     */
    @Override
    public void inject(ViewAllModuleFragment fragment) {
      // The router is bound to the fragment the component was created with.
      fragment.presenter = new ViewAllModulesPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), new ViewAllModulesRouter(viewAllModuleFragment), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.utilityButtonsRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getZendeskCredentialsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getMacRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Written one after another once the presenter is set; a null getter partway leaves the
      // earlier fields written and the rest unchanged.
      fragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      fragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      fragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      fragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      fragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      // This component also sets the icons provider, which the other fragments wired here do not
      // receive.
      fragment.iconsProvider = Preconditions.checkNotNullFromComponent(appComponent.getGecinaIconsProvider());
    }
  }
}

/*
 * Wires a SelectBuildingFragment from an AppComponent and the fragment. create stores the fragment
 * in an instance provider and builds the router from it through SelectBuildingRouter_Factory
 * behind DoubleCheck, so one router serves the component. inject combines that router with eleven
 * app-level dependencies, among them the context, auth, SSO, token and building sources, into a
 * new SelectBuildingPresenter, then sets seven more fields on the fragment.
 */
package com.brilatix.modules.signup.building.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.building.contract.SelectBuildingContract;
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter;
import com.brilatix.modules.signup.building.router.SelectBuildingRouter_Factory;
import com.brilatix.modules.signup.building.view.SelectBuildingFragment;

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
public final class DaggerSelectBuildingComponent {
  private DaggerSelectBuildingComponent() {
  }

  public static SelectBuildingComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SelectBuildingComponent.Factory {
    private Factory() {
    }

    @Override
    public final SelectBuildingComponent create(AppComponent appComponent,
        SelectBuildingFragment fragment) {
      // Null for either argument fails here with NullPointerException; these two are checked when
      // the component is created, whereas the presenter's dependencies are checked only when
      // inject runs.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SelectBuildingComponentImpl(appComponent, fragment);
    }
  }

  public static final class SelectBuildingComponentImpl implements SelectBuildingComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory fragmentProvider;

    public Provider<SelectBuildingContract.Router> routerProvider;

    public SelectBuildingComponentImpl(AppComponent appComponent,
        SelectBuildingFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck builds the router on the first get and returns that same instance afterwards,
      // so all inject calls on this component share it.
      this.routerProvider = DoubleCheck.provider((Provider) new SelectBuildingRouter_Factory(fragmentProvider));
    }

    @Override
    public final void inject(SelectBuildingFragment fragment) {
      // Every argument after the router is fetched from the AppComponent on each call and checked
      // by checkNotNullFromComponent; the arguments are evaluated before the constructor runs, so
      // a null binding throws NullPointerException while the fragment's presenter is still unset.
      fragment.presenter = new SelectBuildingPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.context()),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getSsoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These seven assignments follow the presenter; getSharedPreferences is called again here,
      // separately from the presenter's argument.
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

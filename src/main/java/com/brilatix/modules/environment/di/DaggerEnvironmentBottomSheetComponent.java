/*
 * Wires an EnvironmentBottomSheet with its presenter and UI helpers, all taken from the
 * application-wide AppComponent. A caller gets a Factory from factory(), calls create() with the
 * app component and the sheet, and then calls inject() on the sheet. The component keeps only the
 * AppComponent. inject() builds a new presenter on every call, so injecting twice gives the sheet
 * a fresh presenter each time.
 */
package com.brilatix.modules.environment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter;
import com.brilatix.modules.environment.view.EnvironmentBottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEnvironmentBottomSheetComponent {
  private DaggerEnvironmentBottomSheetComponent() {
  }

  public static EnvironmentBottomSheetComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements EnvironmentBottomSheetComponent.Factory {
    private Factory() {
    }

    @Override
    public EnvironmentBottomSheetComponent create(AppComponent appComponent,
        EnvironmentBottomSheet sheet) {
      // Both arguments are checked before anything is built, so a null fails here with a
      // NullPointerException rather than later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(sheet);
      return new EnvironmentBottomSheetComponentImpl(appComponent);
    }
  }

  public static final class EnvironmentBottomSheetComponentImpl implements EnvironmentBottomSheetComponent {
    public final AppComponent appComponent;

    public EnvironmentBottomSheetComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(EnvironmentBottomSheet environmentBottomSheet) {
      // Each AppComponent getter is wrapped so that a null return throws a NullPointerException at
      // injection time instead of leaving the sheet with a missing collaborator. The arguments
      // must stay in the order the presenter constructor declares.
      environmentBottomSheet.presenter = new EnvironmentBottomSheetPresenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getFarmsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      environmentBottomSheet.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      environmentBottomSheet.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      environmentBottomSheet.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // Shared preferences are requested from appComponent a second time here: once for the
      // presenter and once for the sheet's own field.
      environmentBottomSheet.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
    }
  }
}

/*
 * Wires a ConfirmationBottomSheetV1 entirely from the application-wide AppComponent. A caller gets
 * a Factory from factory(), calls create with the AppComponent and the sheet, then calls inject on
 * the result. inject builds a fresh presenter from the localized strings provider and copies the
 * font and color providers onto the sheet.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter;
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfirmationBottomSheetV1Component {
  private DaggerConfirmationBottomSheetV1Component() {
  }

  public static ConfirmationBottomSheetV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ConfirmationBottomSheetV1Component.Factory {
    private Factory() {
    }

    @Override
    public ConfirmationBottomSheetV1Component create(AppComponent appComponent,
        ConfirmationBottomSheetV1 fragment) {
      // Both arguments must be non-null or NullPointerException is thrown. Only appComponent is
      // kept; the sheet that gets filled is whichever one is passed to inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ConfirmationBottomSheetV1ComponentImpl(appComponent);
    }
  }

  public static final class ConfirmationBottomSheetV1ComponentImpl implements ConfirmationBottomSheetV1Component {
    public final AppComponent appComponent;

    public ConfirmationBottomSheetV1ComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConfirmationBottomSheetV1 fragment) {
      // The presenter is assigned first, so a null from a later AppComponent getter makes
      // checkNotNullFromComponent throw and leaves the sheet half filled.
      fragment.presenter = new ConfirmationBottomSheetV1Presenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
    }
  }
}

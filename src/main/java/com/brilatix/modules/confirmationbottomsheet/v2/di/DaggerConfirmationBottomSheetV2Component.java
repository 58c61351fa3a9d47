/*
 * Wires a ConfirmationBottomSheetV2 from the application-wide AppComponent, using the same call
 * order: factory(), then create, then inject. inject gives the sheet a new presenter built on the
 * localized strings provider, plus the shared font and color providers. The component keeps no
 * per-sheet state between inject calls.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter;
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfirmationBottomSheetV2Component {
  private DaggerConfirmationBottomSheetV2Component() {
  }

  public static ConfirmationBottomSheetV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ConfirmationBottomSheetV2Component.Factory {
    private Factory() {
    }

    @Override
    public ConfirmationBottomSheetV2Component create(AppComponent appComponent,
        ConfirmationBottomSheetV2 fragment) {
      // Null for either argument throws NullPointerException here. The sheet itself is not stored;
      // inject fills the instance it is given.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ConfirmationBottomSheetV2ComponentImpl(appComponent);
    }
  }

  public static final class ConfirmationBottomSheetV2ComponentImpl implements ConfirmationBottomSheetV2Component {
    public final AppComponent appComponent;

    public ConfirmationBottomSheetV2ComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ConfirmationBottomSheetV2 fragment) {
      // Each inject call makes a new presenter. A null from any getter throws, and fields after
      // the failing line stay unassigned.
      fragment.presenter = new ConfirmationBottomSheetV2Presenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
    }
  }
}

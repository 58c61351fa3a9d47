/*
 * Holds final references to the drawer footer's text views, share button and root, all set once
 * through the constructor. Unlike the inflated bindings it has no inflate or bind, so callers must
 * find the views themselves.
 */
package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the drawer footer (nav_footer_main). FragmentMainV1BindingInflater finds them under the
 * footer and builds this binding; navFooterMain is the footer view itself.
 */
public final class NavFooterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawerMyProfileBottomHeader;

  @NonNull
  public final TextView drawerMyProfileShareInfo;

  @NonNull
  public final TextView drawerSelectedFarm;

  @NonNull
  public final AppCompatButton drawerShareLinkButton;

  @NonNull
  public final View navFooterMain;

  public NavFooterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drawerMyProfileBottomHeader, @NonNull TextView drawerMyProfileShareInfo,
      @NonNull TextView drawerSelectedFarm, @NonNull AppCompatButton drawerShareLinkButton,
      @NonNull View navFooterMain) {
    this.rootView = rootView;
    this.drawerMyProfileBottomHeader = drawerMyProfileBottomHeader;
    this.drawerMyProfileShareInfo = drawerMyProfileShareInfo;
    this.drawerSelectedFarm = drawerSelectedFarm;
    this.drawerShareLinkButton = drawerShareLinkButton;
    this.navFooterMain = navFooterMain;
  }

  /**
   * Returns rootView, which the constructor takes separately from navFooterMain; nothing here
   * requires them to be the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

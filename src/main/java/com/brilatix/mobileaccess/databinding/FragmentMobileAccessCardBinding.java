package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brilatix.mobileaccess.views.CardActionView;
import com.brilatix.mobileaccess.views.LocationBannerView;
import com.brilatix.mobileaccess.views.PermissionView;

public final class FragmentMobileAccessCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CardActionView actionView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * statusGroup and contentGroup each set visibility for their referenced views as a unit, and can
   * be toggled independently.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LocationBannerView locationBanner;

  @NonNull
  public final PermissionView permissionView;

  /**
   * Twelve parameters, several sharing a type: four TextViews and two Groups. Swapped arguments
   * compile silently and bind the wrong views.
   */
  public FragmentMobileAccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerText, @NonNull Group contentGroup, @NonNull TextView statusText,
      @NonNull CardActionView actionView, @NonNull RecyclerView cardList,
      @NonNull MaterialButton actionButton, @NonNull TextView subtitleText,
      @NonNull Group statusGroup, @NonNull TextView titleText,
      @NonNull LocationBannerView locationBanner, @NonNull PermissionView permissionView) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.contentGroup = contentGroup;
    this.statusText = statusText;
    this.actionView = actionView;
    this.cardList = cardList;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.statusGroup = statusGroup;
    this.titleText = titleText;
    this.locationBanner = locationBanner;
    this.permissionView = permissionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

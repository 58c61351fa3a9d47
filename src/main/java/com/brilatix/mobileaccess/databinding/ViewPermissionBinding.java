package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerView and its title; references are stored as passed, without runtime null
 * checks.
 */
public final class ViewPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final TextView titleText;

  public ViewPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView permissionList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.permissionList = permissionList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

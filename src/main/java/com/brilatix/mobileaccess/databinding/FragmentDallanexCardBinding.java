package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.mobileaccess.views.LocationBannerView;
import com.brilatix.mobileaccess.views.PermissionView;

public final class FragmentDallanexCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group sets visibility for all views it references at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final LocationBannerView locationBanner;

  @NonNull
  public final PermissionView permissionView;

  @NonNull
  public final RecyclerView permissionList;

  /**
   * refreshLayout is a child here; the root stays the ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Several parameters share a type (two TextViews, two RecyclerViews), so swapped arguments
   * compile and bind the wrong views.
   */
  public FragmentDallanexCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText, @NonNull Group contentGroup, @NonNull TextView titleText,
      @NonNull RecyclerView cardList, @NonNull LocationBannerView locationBanner,
      @NonNull PermissionView permissionView, @NonNull RecyclerView permissionList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.cardList = cardList;
    this.locationBanner = locationBanner;
    this.permissionView = permissionView;
    this.permissionList = permissionList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds the card screen layout to typed fields. The inflate methods create the view tree and hand
 * its root to bind, which finds each required child by id and either returns a fully populated
 * binding or throws. The binding holds the root constraint layout, two text labels, a content
 * group, two recycler lists, a location banner, a permission view and a swipe-to-refresh
 * container. Callers use getRoot() as the screen's view and the fields to fill it.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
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

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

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

  @NonNull
  public static FragmentDallanexCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDallanexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done separately below, and a true flag with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dallanex_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDallanexCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the block is left at the first missing view with id still
    // set to that view's resource id. Later views are not checked, so only one missing id is ever
    // reported.
    missingId: {
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }
      id = R.id.location_banner;
      LocationBannerView locationBanner = ViewBindings.findChildViewById(rootView, id);
      if (locationBanner == null) {
        break missingId;
      }
      id = R.id.permission_view;
      PermissionView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }
      id = R.id.permission_list;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Reached only when all eight children were found. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDallanexCardBinding((ConstraintLayout) rootView, subtitleText, contentGroup, titleText, cardList, locationBanner, permissionView, permissionList, refreshLayout);
    }
    // For example, if the title label is absent while the subtitle and content group are present,
    // id holds the title's resource id and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

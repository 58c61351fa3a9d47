/*
 * Binds the card screen with status and action controls. The root constraint layout holds title,
 * subtitle, status and footer labels, content and status groups, a card action view, a card list,
 * a material button, a location banner and a permission view. Both inflate paths end in bind,
 * which resolves the eleven children by id in declaration order and builds the binding only when
 * every one is present. Callers then drive the screen through these fields and show getRoot().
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

  /**
   * Held as MaterialButton rather than a plain Button, so Material-specific methods can be called
   * without a cast.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is a constraint Group, so a visibility change on it applies to each view it references in
   * the layout.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LocationBannerView locationBanner;

  @NonNull
  public final PermissionView permissionView;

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

  @NonNull
  public static FragmentMobileAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it when asked. A true flag combined
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mobile_access_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAccessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so on a miss the block exits with id naming exactly
    // that view. For example, with the footer and content group found but the status text missing,
    // id is the status text's id and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.action_view;
      CardActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }
      id = R.id.action_button;
      // The result is typed as MaterialButton, so a view of another class under this id fails the
      // assignment with ClassCastException.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.status_group;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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
      // All eleven children were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentMobileAccessCardBinding((ConstraintLayout) rootView, footerText, contentGroup, statusText, actionView, cardList, actionButton, subtitleText, statusGroup, titleText, locationBanner, permissionView);
    }
    // getResourceName gives the readable resource name for the failing id, which is appended to
    // the fixed message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

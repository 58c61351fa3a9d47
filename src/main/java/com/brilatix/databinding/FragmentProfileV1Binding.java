/*
 * Binds fragment_profile_v1 to a holder of profile texts, menu rows, an avatar and toolbars under
 * a CoordinatorLayout root. inflate builds the tree and passes it to bind. bind looks up seventeen
 * ids in the same order as the constructor parameters. Several ids differ from the field that
 * receives the view, so a missing-view error names the layout id rather than the field.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.views.ProfileMenuItemView;

/**
 * Eighteen references: six ProfileMenuItemView rows, seven TextViews, an avatar, toolbar,
 * collapsing toolbar and two layouts. rootLayout is a CoordinatorLayout and userInfoTextContainer a
 * ConstraintLayout; only rootLayout is returned as the root.
 */
public final class FragmentProfileV1Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Filled from R.id.name_text.
   */
  @NonNull
  public final TextView name;

  /**
   * Filled from R.id.collapsing_toolbar, not an id named collapsing.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Filled from R.id.first_menu_item.
   */
  @NonNull
  public final ProfileMenuItemView myBuildings;

  /**
   * Filled from R.id.email_text.
   */
  @NonNull
  public final TextView email;

  /**
   * Filled from R.id.phone_text, a TextView.
   */
  @NonNull
  public final TextView changePicture;

  /**
   * Filled from R.id.address_text.
   */
  @NonNull
  public final TextView company;

  /**
   * Filled from R.id.second_menu_item.
   */
  @NonNull
  public final ProfileMenuItemView payment;

  /**
   * Filled from R.id.third_menu_item, a ProfileMenuItemView. The phone_text view goes to
   * changePicture instead.
   */
  @NonNull
  public final ProfileMenuItemView phone;

  /**
   * Filled from R.id.fourth_text.
   */
  @NonNull
  public final TextView featurePreferencesTitle;

  /**
   * Filled from R.id.fourth_menu_item.
   */
  @NonNull
  public final ProfileMenuItemView welteLin;

  /**
   * Filled from R.id.fifth_text.
   */
  @NonNull
  public final TextView primaryBuildingTitle;

  /**
   * Filled from R.id.fifth_menu_item.
   */
  @NonNull
  public final ProfileMenuItemView updatePassword;

  /**
   * Filled from R.id.avatar_image and typed as the Material ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView picture;

  /**
   * Filled from R.id.header_text.
   */
  @NonNull
  public final TextView personalInfoTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.sixth_menu_item, the last menu row looked up.
   */
  @NonNull
  public final ProfileMenuItemView logout;

  /**
   * Filled from R.id.content_layout. It is a nested ConstraintLayout, separate from the
   * CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout userInfoTextContainer;

  /**
   * Seven TextView and six ProfileMenuItemView parameters are interleaved. Because types repeat, a
   * misplaced argument among them compiles and binds the wrong view.
   */
  public FragmentProfileV1Binding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView name, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ProfileMenuItemView myBuildings, @NonNull TextView email,
      @NonNull TextView changePicture, @NonNull TextView company,
      @NonNull ProfileMenuItemView payment, @NonNull ProfileMenuItemView phone,
      @NonNull TextView featurePreferencesTitle, @NonNull ProfileMenuItemView welteLin,
      @NonNull TextView primaryBuildingTitle, @NonNull ProfileMenuItemView updatePassword,
      @NonNull ShapeableImageView picture, @NonNull TextView personalInfoTitle,
      @NonNull Toolbar toolbar, @NonNull ProfileMenuItemView logout,
      @NonNull ConstraintLayout userInfoTextContainer) {
    this.rootLayout = rootLayout;
    this.name = name;
    this.collapsing = collapsing;
    this.myBuildings = myBuildings;
    this.email = email;
    this.changePicture = changePicture;
    this.company = company;
    this.payment = payment;
    this.phone = phone;
    this.featurePreferencesTitle = featurePreferencesTitle;
    this.welteLin = welteLin;
    this.primaryBuildingTitle = primaryBuildingTitle;
    this.updatePassword = updatePassword;
    this.picture = picture;
    this.personalInfoTitle = personalInfoTitle;
    this.toolbar = toolbar;
    this.logout = logout;
    this.userInfoTextContainer = userInfoTextContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CoordinatorLayout, never userInfoTextContainer.
    return rootLayout;
  }

  @NonNull
  public static FragmentProfileV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_profile_v1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it holds the layout id of the missing view.
    missingId: {
      id = R.id.name_text;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root-level lookup by collapsing_toolbar. A layout that uses a different id here fails
      // with that id in the message.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.first_menu_item;
      ProfileMenuItemView myBuildings = ViewBindings.findChildViewById(rootView, id);
      if (myBuildings == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The TextView found under phone_text is stored as changePicture. The local name follows the
      // field, not the id.
      id = R.id.phone_text;
      TextView changePicture = ViewBindings.findChildViewById(rootView, id);
      if (changePicture == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.second_menu_item;
      ProfileMenuItemView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.third_menu_item;
      ProfileMenuItemView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView featurePreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (featurePreferencesTitle == null) {
        break missingId;
      }

      id = R.id.fourth_menu_item;
      ProfileMenuItemView welteLin = ViewBindings.findChildViewById(rootView, id);
      if (welteLin == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView primaryBuildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryBuildingTitle == null) {
        break missingId;
      }

      id = R.id.fifth_menu_item;
      ProfileMenuItemView updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView personalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sixth_menu_item;
      ProfileMenuItemView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout userInfoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextContainer == null) {
        break missingId;
      }

      // Arguments follow the lookup order after the root. A root that is not a CoordinatorLayout
      // throws ClassCastException.
      return new FragmentProfileV1Binding((CoordinatorLayout) rootView, name, collapsing, myBuildings, email, changePicture, company, payment, phone, featurePreferencesTitle, welteLin, primaryBuildingTitle, updatePassword, picture, personalInfoTitle, toolbar, logout, userInfoTextContainer);
    }
    // For example, if address_text is missing, the message ends in id/address_text, although the
    // field it fills is company.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

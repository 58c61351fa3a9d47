/*
 * Gives typed access to the sixteen required child views of the version-two company details layout
 * and to its ConstraintLayout root. inflate builds the view tree from that layout and hands its
 * root to bind. bind can also take a tree that already exists. It tries each id in turn, keeping
 * the current id in one local variable. On the first id it cannot find, it throws a
 * NullPointerException with that id's resource name, and the constructor never runs. The resulting
 * object keeps final references into that one tree, which stay valid while the tree is alive.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCompanyDetailsV2Binding implements ViewBinding {
  /**
   * Only getRoot exposes this; it is the view passed to bind, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView address1Line;

  /**
   * The field is named appBar, but bind fills it from the id R.id.appbar, so a search by field
   * name will not match the id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final Button companyUrlButton;

  @NonNull
  public final TextView description;

  /**
   * Group is a constraint-layout helper that is itself a View, so it is found by id like any other
   * child and must be present for bind to succeed.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView openInMaps;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView topLogo;

  /**
   * A plain assignment of all seventeen references, without validation; the order of the arguments
   * must match the call at the end of bind.
   */
  public FragmentCompanyDetailsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull TextView address1Line,
      @NonNull AppBarLayout appBar,
      @NonNull ImageView backdrop,
      @NonNull ImageView companyLogo,
      @NonNull Button companyUrlButton,
      @NonNull TextView description,
      @NonNull Group locationGroup,
      @NonNull ImageView locationIcon,
      @NonNull TextView mapButton,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView openInMaps,
      @NonNull TextView title,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle,
      @NonNull ImageView topLogo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.address1Line = address1Line;
    this.appBar = appBar;
    this.backdrop = backdrop;
    this.companyLogo = companyLogo;
    this.companyUrlButton = companyUrlButton;
    this.description = description;
    this.locationGroup = locationGroup;
    this.locationIcon = locationIcon;
    this.mapButton = mapButton;
    this.nestedScrollView = nestedScrollView;
    this.openInMaps = openInMaps;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topLogo = topLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout params on the layout's root are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentCompanyDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here always returns the layout's own root, which bind needs; attaching to
    // parent happens in the next step only if it was asked for.
    View root = inflater.inflate(R.layout.fragment_company_details_v2, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child of rootView in a fixed order and builds the binding only if none
   * is missing; otherwise it throws.
   */
  @NonNull
  public static FragmentCompanyDetailsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the id that came back null
    // and skipping the constructor call.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.address_1_line;
      TextView address1Line = ViewBindings.findChildViewById(rootView, id);
      if (address1Line == null) {
        break missingId;
      }

      // The id changes before each lookup; with sixteen lookups, a missing company_logo stops the
      // search at the fifth step and the later eleven ids are never tried.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_url_button;
      Button companyUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (companyUrlButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.location_group;
      // Each lookup's result type comes from the variable it is assigned to, so a view with the
      // right id but the wrong class throws ClassCastException instead of breaking out.
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.map_button;
      TextView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.open_in_maps;
      TextView openInMaps = ViewBindings.findChildViewById(rootView, id);
      if (openInMaps == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups are non-null; a rootView that is not a
      // ConstraintLayout fails on the cast.
      return new FragmentCompanyDetailsV2Binding((ConstraintLayout) rootView, actionButton, address1Line, appBar, backdrop, companyLogo, companyUrlButton, description, locationGroup, locationIcon, mapButton, nestedScrollView, openInMaps, title, toolbar, toolbarTitle, topLogo);
    }
    // Converts the numeric id left by the break into its full resource name, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Has the same root, collapsing toolbar, list and toolbar types as the maintenance binding, minus
 * its two texts. Here openSourceLicensesList comes before toolbar in the constructor, so calls cannot be
 * copied between them unchanged.
 */
public final class FragmentOpenSourceLicensesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final RecyclerView openSourceLicensesList;

  @NonNull
  public final Toolbar toolbar;

  public FragmentOpenSourceLicensesBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull RecyclerView openSourceLicensesList,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.collapsing = collapsing;
    this.openSourceLicensesList = openSourceLicensesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_source_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.open_source_licenses_list;
      RecyclerView openSourceLicensesList = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicensesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOpenSourceLicensesBinding((CoordinatorLayout) rootView, collapsing, openSourceLicensesList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

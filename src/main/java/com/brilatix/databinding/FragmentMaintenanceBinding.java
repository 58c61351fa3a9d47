package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds one reference per view of a layout so callers skip repeated lookups. Every field is final
 * and set once, so a binding cannot be repointed; a different set of views needs a new instance.
 */
public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMaintenanceBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    // No null check runs here. @NonNull only guides static analysis, so a null argument is stored
    // and fails at first use.
    this.rootLayout = rootLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

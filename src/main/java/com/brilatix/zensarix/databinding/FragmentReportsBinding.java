/*
 * Binds the fragment_reports layout: a RecyclerView plus an icon, a title, two description lines
 * and a Group, all under a ConstraintLayout root. inflate creates the view tree and passes its
 * root to bind. bind resolves all six children by ID before building the binding, so a binding is
 * never returned with a view missing.
 */
package com.brilatix.zensarix.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.zensarix.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noActivityFoundDescriptionLine1;

  @NonNull
  public final TextView noActivityFoundDescriptionLine2;

  @NonNull
  public final Group noActivityFoundGroup;

  @NonNull
  public final ImageView noActivityFoundIcon;

  @NonNull
  public final TextView noActivityFoundTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * noActivityFoundDescriptionLine1, noActivityFoundDescriptionLine2 and noActivityFoundTitle are all TextViews;
   * swapping them still compiles, so keep this argument order.
   */
  public FragmentReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noActivityFoundDescriptionLine1, @NonNull TextView noActivityFoundDescriptionLine2,
      @NonNull Group noActivityFoundGroup, @NonNull ImageView noActivityFoundIcon,
      @NonNull TextView noActivityFoundTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noActivityFoundDescriptionLine1 = noActivityFoundDescriptionLine1;
    this.noActivityFoundDescriptionLine2 = noActivityFoundDescriptionLine2;
    this.noActivityFoundGroup = noActivityFoundGroup;
    this.noActivityFoundIcon = noActivityFoundIcon;
    this.noActivityFoundTitle = noActivityFoundTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no parent to
    // apply to and the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is only used for layout params. When it is true,
    // parent must be non-null, because the root is added to it with addView after inflation.
    // Inflating with false also keeps root pointing at the inflated layout instead of at the
    // parent.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks here with id holding that view's ID.
    // For example, if no_activity_found_icon is absent, the three earlier views are found and the
    // fourth lookup fails. The exception then names the icon, and the title and RecyclerView are
    // never looked up.
    missingId: {
      id = R.id.no_activity_found_description_line1;
      TextView noActivityFoundDescriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundDescriptionLine1 == null) {
        break missingId;
      }

      id = R.id.no_activity_found_description_line2;
      TextView noActivityFoundDescriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundDescriptionLine2 == null) {
        break missingId;
      }

      id = R.id.no_activity_found_group;
      Group noActivityFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundGroup == null) {
        break missingId;
      }

      id = R.id.no_activity_found_icon;
      ImageView noActivityFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundIcon == null) {
        break missingId;
      }

      id = R.id.no_activity_found_title;
      TextView noActivityFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      FragmentReportsBinding binding = new FragmentReportsBinding((ConstraintLayout) rootView, noActivityFoundDescriptionLine1, noActivityFoundDescriptionLine2, noActivityFoundGroup, noActivityFoundIcon, noActivityFoundTitle, recyclerView);
      return binding;
    }
    // getResourceName renders the ID in package:type/entry form, so the message names the layout
    // ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

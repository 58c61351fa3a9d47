/*
 * Exposes the views of R.layout.fragment_filters as typed fields. inflate loads the layout
 * detached, attaches it to a parent on request, and calls bind. bind looks up eight required ids
 * in order and, if all are found, constructs the binding with the root cast to CoordinatorLayout.
 * If an id is not found, bind throws a NullPointerException whose message carries the resource
 * name of the first missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Bundles the filters screen views. filtersList and contentList are separate fields, as are
 * showResults and footer.
 */
public final class FragmentFiltersBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView clearAll;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    /**
     * A NestedScrollView rather than a RecyclerView, found under R.id.content_list.
     */
    @NonNull
    public final NestedScrollView contentList;

    @NonNull
    public final RecyclerView filtersList;

    /**
     * filtersTitle and showResults are independent views. Updating one does not change the other.
     */
    @NonNull
    public final TextView filtersTitle;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * Typed AppCompatButton, so the view under show_results must be of that class or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatButton showResults;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Nine arguments are stored unchanged. clearAll and filtersTitle are both TextView, so their
     * order must match the signature.
     */
    public FragmentFiltersBinding(@NonNull CoordinatorLayout root, @NonNull TextView clearAll,
            @NonNull CollapsingToolbarLayout collapsing, @NonNull NestedScrollView contentList,
            @NonNull RecyclerView filtersList, @NonNull TextView filtersTitle,
            @NonNull ConstraintLayout footer, @NonNull AppCompatButton showResults,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.clearAll = clearAll;
        this.collapsing = collapsing;
        this.contentList = contentList;
        this.filtersList = filtersList;
        this.filtersTitle = filtersTitle;
        this.footer = footer;
        this.showResults = showResults;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CoordinatorLayout passed to bind.
        return root;
    }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent. The parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is written before each lookup. For example, if clear_all is present but collapsing is
      // not, the break leaves R.id.collapsing in id for the message.
      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.content_list;
      NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.show_results;
      AppCompatButton showResults = ViewBindings.findChildViewById(rootView, id);
      if (showResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a CoordinatorLayout.
      return new FragmentFiltersBinding((CoordinatorLayout) rootView, clearAll, collapsing, contentList, filtersList, filtersTitle, footer, showResults, toolbar);
    }
    // Reached only through a break. The id is resolved to its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

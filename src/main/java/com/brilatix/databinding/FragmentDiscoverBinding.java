/*
 * Gives typed access to the views of R.layout.fragment_discover. inflate loads the layout
 * detached, adds it to the parent if asked, and delegates to bind. bind can also be called on a
 * view tree that is already inflated. It looks up nine required ids in order and passes them, with
 * the root cast to CoordinatorLayout, to the constructor. If an id cannot be found, bind throws a
 * NullPointerException naming the first such id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;

/**
 * Bundles the views of the discover screen. filterOptionsList, recyclerView and swipeRefreshLayout are held
 * as separate fields, so each list is driven through its own reference.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
    /**
     * Not looked up by id: this is the view bind received, cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final RecyclerView filterOptionsList;

    @NonNull
    public final TextView noContentBody;

    @NonNull
    public final TextView noContentTitle;

    /**
     * A ConstraintLayout Group is itself a View with an id, so bind finds it and requires it like
     * any other child.
     */
    @NonNull
    public final Group noResultsGroup;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The lookup result is cast to SRHorizontalRecyclerLayout on assignment. A view of another
     * class under swipe_refresh_layout makes bind fail with a ClassCastException rather than the
     * missing-id exception.
     */
    @NonNull
    public final SRHorizontalRecyclerLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * All ten arguments are stored without checks. filterOptionsList and recyclerView share a type, as do
     * noContentBody and noContentTitle, so their order must match the signature.
     */
    public FragmentDiscoverBinding(@NonNull CoordinatorLayout root,
            @NonNull CollapsingToolbarLayout collapsing, @NonNull ImageView filter,
            @NonNull RecyclerView filterOptionsList, @NonNull TextView noContentBody, @NonNull TextView noContentTitle,
            @NonNull Group noResultsGroup, @NonNull RecyclerView recyclerView,
            @NonNull SRHorizontalRecyclerLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
        this.root = root;
        this.collapsing = collapsing;
        this.filter = filter;
        this.filterOptionsList = filterOptionsList;
        this.noContentBody = noContentBody;
        this.noContentTitle = noContentTitle;
        this.noResultsGroup = noResultsGroup;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CoordinatorLayout that bind received as rootView.
        return root;
    }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout containing all nine ids, whether it
   * was inflated here or elsewhere.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is written before each lookup so it names the failing id after a break. For example, if
      // filter_options_list is absent, the exception names it and the six later lookups are
      // skipped.
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_options_list;
      RecyclerView filterOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsList == null) {
        break missingId;
      }

      id = R.id.no_content_body;
      TextView noContentBody = ViewBindings.findChildViewById(rootView, id);
      if (noContentBody == null) {
        break missingId;
      }

      id = R.id.no_content_title;
      TextView noContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (noContentTitle == null) {
        break missingId;
      }

      id = R.id.no_results_group;
      Group noResultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noResultsGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SRHorizontalRecyclerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a CoordinatorLayout.
      return new FragmentDiscoverBinding((CoordinatorLayout) rootView, collapsing, filter, filterOptionsList, noContentBody, noContentTitle, noResultsGroup, recyclerView, swipeRefreshLayout, toolbar);
    }
    // Reached only through a break. The id is converted to its resource name so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_community_forum layout: a collapsing toolbar, a
 * toolbar, four text views, two frame layouts and two RecyclerViews. Both inflate overloads end in
 * bind, which finds every required id under the root and then calls the constructor. The
 * constructor can also be called directly with views already in hand. All fields are final and set
 * once, so an instance stays tied to the one view tree it was built from.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentWelteLinBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView createPost;

  @NonNull
  public final TextView createPostButton;

  @NonNull
  public final TextView createPostDescription;

  @NonNull
  public final FrameLayout noContentLayout;

  @NonNull
  public final TextView noContentTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * bind fills this from the id community_forum_categories_list, so the field name and the layout
   * id differ; search the layout by that id, not by the field name.
   */
  @NonNull
  public final RecyclerView welteLinCategoriesList;

  /**
   * Filled from the id community_forum_posts_list, the last lookup in bind, so it is checked only
   * after all nine other views were found.
   */
  @NonNull
  public final RecyclerView welteLinPostsList;

  public FragmentWelteLinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull TextView createPost,
      @NonNull TextView createPostButton,
      @NonNull TextView createPostDescription,
      @NonNull FrameLayout noContentLayout,
      @NonNull TextView noContentTitle,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout topLayout,
      @NonNull RecyclerView welteLinCategoriesList,
      @NonNull RecyclerView welteLinPostsList) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.createPost = createPost;
    this.createPostButton = createPostButton;
    this.createPostDescription = createPostDescription;
    this.noContentLayout = noContentLayout;
    this.noContentTitle = noContentTitle;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.welteLinCategoriesList = welteLinCategoriesList;
    this.welteLinPostsList = welteLinPostsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the new view itself rather than the parent; a
    // non-null parent here only supplies layout params. Passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_community_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the view is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // missing view in lookup order; if both toolbar and top_layout are absent, the error names
    // toolbar.
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.create_post;
      TextView createPost = ViewBindings.findChildViewById(rootView, id);
      if (createPost == null) {
        break missingId;
      }

      id = R.id.create_post_button;
      TextView createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      id = R.id.create_post_description;
      TextView createPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (createPostDescription == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      FrameLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.no_content_title;
      TextView noContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (noContentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.community_forum_categories_list;
      RecyclerView welteLinCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (welteLinCategoriesList == null) {
        break missingId;
      }

      id = R.id.community_forum_posts_list;
      RecyclerView welteLinPostsList = ViewBindings.findChildViewById(rootView, id);
      if (welteLinPostsList == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentWelteLinBinding((ConstraintLayout) rootView, collapsing, createPost, createPostButton, createPostDescription, noContentLayout, noContentTitle, toolbar, topLayout, welteLinCategoriesList, welteLinPostsList);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so that is the type a caller must
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

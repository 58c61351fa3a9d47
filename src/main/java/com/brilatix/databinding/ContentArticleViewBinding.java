/*
 * Binds the content_article_view layout, in which five children are required and the toolbar title
 * may be absent. inflate builds the tree and passes it to bind. bind checks the required IDs in
 * order, throws on the first missing one, and only then looks up the optional title. toolbarTitle
 * is therefore null when the layout has no such view.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ContentArticleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View collapsibleView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null on layouts without a toolbar_title view, so callers must check it before use.
   */
  @Nullable
  public final TextView toolbarTitle;

  /**
   * Public, so a binding can be built around views found elsewhere; of its arguments, only
   * toolbarTitle may be null.
   */
  public ContentArticleViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View collapsibleView, @NonNull TextView descriptionText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @Nullable TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsibleView = collapsibleView;
    this.descriptionText = descriptionText;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the root itself. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Some field names differ from their IDs: appBar is R.id.appbar, descriptionText is
    // R.id.description and swipeRefresh is R.id.swipe_refresh_layout. A missing-view message shows
    // the ID's name.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsible_view;
      View collapsibleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Optional: only some layout variants show a title in the collapsed toolbar.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);

      // Reached only when all five required views exist. The cast needs a ConstraintLayout root.
      return new ContentArticleViewBinding((ConstraintLayout) rootView, appBar, collapsibleView,
          descriptionText, swipeRefresh, toolbar, toolbarTitle);
    }
    // id holds the last ID checked before the break. A layout lacking both toolbar and description
    // reports description, because description is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

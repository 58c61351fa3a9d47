/*
 * Binds R.layout.fragment_community_forum_post_profile to typed fields looked up by ids whose
 * names differ from the fields. inflate loads the layout detached, attaches it on request, and
 * calls bind. bind requires collapsing_toolbar, name_text, avatar, role_text, bio_text and toolbar
 * under the root and stores them with the root cast to CoordinatorLayout. If an id is not found,
 * bind throws a NullPointerException naming the first missing one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentWelteLinPostProfileBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Found under R.id.collapsing_toolbar.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsing;

    /**
     * Found under R.id.name_text.
     */
    @NonNull
    public final TextView welteLinProfileTitle;

    @NonNull
    public final ShapeableImageView welteLinProfileAvatar;

    /**
     * Found under R.id.role_text.
     */
    @NonNull
    public final TextView welteLinCompanyTitle;

    /**
     * Found under R.id.bio_text and typed TextView.
     */
    @NonNull
    public final TextView createPostButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are stored in order without checks. welteLinProfileTitle, welteLinCompanyTitle and createPostButton are all
     * TextView, so swapping two of them still compiles.
     */
    public FragmentWelteLinPostProfileBinding(@NonNull CoordinatorLayout root,
            @NonNull CollapsingToolbarLayout collapsing, @NonNull TextView welteLinProfileTitle,
            @NonNull ShapeableImageView welteLinProfileAvatar, @NonNull TextView welteLinCompanyTitle, @NonNull TextView createPostButton,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.collapsing = collapsing;
        this.welteLinProfileTitle = welteLinProfileTitle;
        this.welteLinProfileAvatar = welteLinProfileAvatar;
        this.welteLinCompanyTitle = welteLinCompanyTitle;
        this.createPostButton = createPostButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CoordinatorLayout that bind received as rootView.
        return root;
    }

  @NonNull
  public static FragmentWelteLinPostProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinPostProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_community_forum_post_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinPostProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed id. For example, if
      // name_text is absent, the message names it and the remaining four lookups are skipped.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView welteLinProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (welteLinProfileTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView welteLinProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (welteLinProfileAvatar == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView welteLinCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (welteLinCompanyTitle == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentWelteLinPostProfileBinding((CoordinatorLayout) rootView, collapsing, welteLinProfileTitle, welteLinProfileAvatar, welteLinCompanyTitle, createPostButton, toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

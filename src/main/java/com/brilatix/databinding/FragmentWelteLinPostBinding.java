/*
 * Gives typed access to the views of the fragment_community_forum_post layout: a button, a
 * collapsing toolbar, a toolbar, two frame layouts and nine text views. Callers either inflate,
 * which creates the tree and passes it to bind, or call bind on a tree that already exists. bind
 * checks all fourteen ids in a fixed order and builds the instance through the constructor only if
 * every lookup succeeds. getRoot returns the ConstraintLayout root; the remaining public final
 * fields point into that same tree for the life of the binding.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentWelteLinPostBinding implements ViewBinding {
  /**
   * Private so the root is reached only via getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so bind rejects a view with this id that is not a Button with a
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView comments;

  /**
   * A FrameLayout bound from the id container; it is found like every other view, by id under the
   * root passed to bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final TextView deletePost;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView postIsLive;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentWelteLinPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull TextView comments,
      @NonNull FrameLayout container,
      @NonNull TextView date,
      @NonNull FrameLayout deleteLayout,
      @NonNull TextView deletePost,
      @NonNull TextView description,
      @NonNull TextView details,
      @NonNull TextView postIsLive,
      @NonNull TextView senderName,
      @NonNull TextView time,
      @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collapsing = collapsing;
    this.comments = comments;
    this.container = container;
    this.date = date;
    this.deleteLayout = deleteLayout;
    this.deletePost = deletePost;
    this.description = description;
    this.details = details;
    this.postIsLive = postIsLive;
    this.senderName = senderName;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and returns the new view; parent, when non-null, only
    // shapes the layout params used for it.
    View root = inflater.inflate(R.layout.fragment_community_forum_post, parent, false);
    // Attaching happens here instead of inside inflate; with a null parent this branch throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fourteen lookups run in field order from action_button to toolbar; id is set before each, so
    // breaking out leaves it naming the first view found missing, e.g. delete_layout when
    // delete_layout and title are both absent.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_post;
      TextView deletePost = ViewBindings.findChildViewById(rootView, id);
      if (deletePost == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.post_is_live;
      TextView postIsLive = ViewBindings.findChildViewById(rootView, id);
      if (postIsLive == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // All fourteen views were found; the cast still throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new FragmentWelteLinPostBinding((ConstraintLayout) rootView, actionButton, collapsing, comments, container, date, deleteLayout, deletePost, description, details, postIsLive, senderName, time, title, toolbar);
    }
    // Converts the id left at the break into a package:type/entry resource name, such as one
    // ending in id/action_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException whose message carries its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

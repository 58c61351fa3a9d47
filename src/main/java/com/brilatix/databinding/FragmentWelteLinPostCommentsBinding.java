/*
 * Binds R.layout.fragment_community_forum_post_comments to typed fields, several of whose names
 * differ from the ids they are looked up by. inflate loads the layout detached, attaches it on
 * request, and calls bind. bind looks up eleven required ids in a fixed order and passes the
 * views, with the root cast to ConstraintLayout, to the constructor. If an id is not found, bind
 * throws a NullPointerException that names the first missing id, not the field.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentWelteLinPostCommentsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Found under R.id.avatar.
     */
    @NonNull
    public final ShapeableImageView welteLinCreateReplyAvatar;

    /**
     * Found under R.id.recycler_view.
     */
    @NonNull
    public final RecyclerView welteLinRepliesList;

    /**
     * Found under R.id.empty_text.
     */
    @NonNull
    public final TextView noContentLayout;

    /**
     * Found under R.id.comment_input.
     */
    @NonNull
    public final EditText createReplyInput;

    @NonNull
    public final LinearLayout inputContainer;

    /**
     * Found under R.id.send_button. Typed AppCompatTextView, so the view under that id must be of
     * that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView createReplyAction;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tapBelow;

    @NonNull
    public final TextView noReplies;

    /**
     * Stores the twelve arguments unchanged. Four parameters are TextView, and an
     * AppCompatTextView can also be passed to any of them, so arguments out of order may still
     * compile.
     */
    public FragmentWelteLinPostCommentsBinding(@NonNull ConstraintLayout root,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ShapeableImageView welteLinCreateReplyAvatar,
            @NonNull RecyclerView welteLinRepliesList, @NonNull TextView noContentLayout, @NonNull EditText createReplyInput,
            @NonNull LinearLayout inputContainer, @NonNull AppCompatTextView createReplyAction,
            @NonNull TextView counterText, @NonNull Toolbar toolbar, @NonNull TextView tapBelow,
            @NonNull TextView noReplies) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.welteLinCreateReplyAvatar = welteLinCreateReplyAvatar;
        this.welteLinRepliesList = welteLinRepliesList;
        this.noContentLayout = noContentLayout;
        this.createReplyInput = createReplyInput;
        this.inputContainer = inputContainer;
        this.createReplyAction = createReplyAction;
        this.counterText = counterText;
        this.toolbar = toolbar;
        this.tapBelow = tapBelow;
        this.noReplies = noReplies;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received as rootView.
        return root;
    }

  @NonNull
  public static FragmentWelteLinPostCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinPostCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_community_forum_post_comments. attachToRoot false keeps
    // the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_community_forum_post_comments, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinPostCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup. For example, if avatar is missing, the message names the
      // avatar id even though the field is welteLinCreateReplyAvatar.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView welteLinCreateReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (welteLinCreateReplyAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView welteLinRepliesList = ViewBindings.findChildViewById(rootView, id);
      if (welteLinRepliesList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText createReplyInput = ViewBindings.findChildViewById(rootView, id);
      if (createReplyInput == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatTextView createReplyAction = ViewBindings.findChildViewById(rootView, id);
      if (createReplyAction == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tap_below;
      TextView tapBelow = ViewBindings.findChildViewById(rootView, id);
      if (tapBelow == null) {
        break missingId;
      }

      id = R.id.no_replies;
      TextView noReplies = ViewBindings.findChildViewById(rootView, id);
      if (noReplies == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentWelteLinPostCommentsBinding((ConstraintLayout) rootView, collapsingToolbar, welteLinCreateReplyAvatar, welteLinRepliesList, noContentLayout, createReplyInput, inputContainer, createReplyAction, counterText, toolbar, tapBelow, noReplies);
    }
    // Reached only through a break. The message carries the id's resource name, which for these
    // fields is not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

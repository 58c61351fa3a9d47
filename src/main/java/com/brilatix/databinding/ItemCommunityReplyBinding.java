/*
 * Gives typed access to the views of the item_community_reply layout: four text views, an image
 * view and a frame layout under a ConstraintLayout root. inflate produces the view tree and passes
 * it to bind, which finds all six ids in order and builds the instance through the constructor
 * only when every one is present. A missing id ends bind with an exception naming it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemCommunityReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView companyTitle;

  /**
   * A TextView bound from the id delete_reply; bind requires it, so the layout must contain it
   * even when it is not shown.
   */
  @NonNull
  public final TextView deleteReply;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout replyContentLayout;

  @NonNull
  public final TextView title;

  public ItemCommunityReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body,
      @NonNull TextView companyTitle,
      @NonNull TextView deleteReply,
      @NonNull ImageView image,
      @NonNull FrameLayout replyContentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.companyTitle = companyTitle;
    this.deleteReply = deleteReply;
    this.image = image;
    this.replyContentLayout = replyContentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the new view; parent, if given, only informs
    // layout params. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_community_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is body, company_title, delete_reply, image, reply_content_layout, title; the first
    // null breaks out with id set to that view.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.company_title;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.delete_reply;
      TextView deleteReply = ViewBindings.findChildViewById(rootView, id);
      if (deleteReply == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reply_content_layout;
      FrameLayout replyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyContentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemCommunityReplyBinding((ConstraintLayout) rootView, body, companyTitle, deleteReply, image, replyContentLayout, title);
    }
    // Converts the id left at the break into its package:type/entry name, e.g. one ending in
    // id/body.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so that is the type
    // a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_community_post layout: a ConstraintLayout root holding a body text, a
 * LinearLayout, a ShapeableImageView and two further texts. inflate builds the tree and passes its
 * root to bind. bind looks up the five children by id, one after another, and either returns a
 * binding holding all of them or throws naming the first id it could not find. getRoot hands back
 * the root so callers can attach the row.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommunityPostBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView body;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ShapeableImageView image;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView title;

	public ItemCommunityPostBinding(@NonNull final ConstraintLayout rootLayout,
                                    @NonNull final TextView body,
                                    @NonNull final LinearLayout contentLayout,
                                    @NonNull final ShapeableImageView image,
                                    @NonNull final TextView subtitle,
                                    @NonNull final TextView title) {
		this.rootLayout = rootLayout;
		this.body = body;
		this.contentLayout = contentLayout;
		this.image = image;
		this.subtitle = subtitle;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a lookup returns null and breaks out of this block, id
    // still names the view that was missing.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemCommunityPostBinding((ConstraintLayout) rootView, body, contentLayout, image, subtitle, title);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if body and
    // content_layout are found but image is not, id still holds R.id.image and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

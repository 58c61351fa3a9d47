/*
 * Binds the item_preferences layout, a ConstraintLayout row with an android.widget.Switch and two
 * texts. inflate creates the tree without attaching it in the inflater call and forwards its root
 * to bind, which resolves selector, text and title in turn and throws naming the first missing id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPreferencesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * A framework Switch; its checked state lives in the view, not in this binding.
	 */
	@NonNull
	public final Switch selector;

	@NonNull
	public final TextView text;

	@NonNull
	public final TextView title;

	/**
	 * text and title are both TextViews and adjacent, so a swapped pair still compiles; bind
	 * passes text before title.
	 */
	public ItemPreferencesBinding(@NonNull final ConstraintLayout rootLayout,
	                              @NonNull final Switch selector,
	                              @NonNull final TextView text,
	                              @NonNull final TextView title) {
		this.rootLayout = rootLayout;
		this.selector = selector;
		this.text = text;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id is reported when several are missing: selector wins
    // over text and title.
    missingId: {
      id = R.id.selector;
      Switch selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException unless it is a ConstraintLayout.
      return new ItemPreferencesBinding((ConstraintLayout) rootView, selector, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

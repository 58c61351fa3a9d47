/*
 * Binds the item_haptic_feedback_sample layout, a ConstraintLayout root holding a description text
 * and a name text. inflate builds the tree and passes its root to bind; bind resolves description
 * and then name and either returns the binding or throws with the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHapticFeedbackSampleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView description;

	@NonNull
	public final TextView name;

	/**
	 * description and name are both TextViews and adjacent, so the compiler cannot catch them
	 * passed in the wrong order; bind passes them as description, then name.
	 */
	public ItemHapticFeedbackSampleBinding(@NonNull final ConstraintLayout rootLayout,
	                                       @NonNull final TextView description,
	                                       @NonNull final TextView name) {
		this.rootLayout = rootLayout;
		this.description = description;
        this.name = name;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemHapticFeedbackSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHapticFeedbackSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_haptic_feedback_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHapticFeedbackSampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemHapticFeedbackSampleBinding((ConstraintLayout) rootView, description, name);
    }
    // For example, if description is found but name is not, id holds R.id.name and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

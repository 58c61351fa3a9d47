/*
 * Binds the item_office_capacity_term layout: a ConstraintLayout root with a checkbox, title,
 * description and an optional validation-error text. bind requires the first three children and
 * stops with an exception naming the first missing id, but looks up validation_error without
 * checking it. inflate builds the tree and forwards its root to bind.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGarvaRelTermBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final CheckBox checkbox;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView description;

	/**
	 * The only field here that may be null: bind stores whatever the validation_error lookup
	 * returns, so callers must check it before use.
	 */
	@Nullable
	public final TextView validationError;

	/**
	 * After the root and checkbox come the title, the description and the optional validation
	 * message, in that order.
	 */
	public ItemGarvaRelTermBinding(@NonNull final ConstraintLayout rootLayout,
	                                     @NonNull final CheckBox checkbox,
	                                     @NonNull final TextView title,
	                                     @NonNull final TextView description,
	                                     @Nullable final TextView validationError) {
		this.rootLayout = rootLayout;
		this.checkbox = checkbox;
		this.title = title;
		this.description = description;
		this.validationError = validationError;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemGarvaRelTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarvaRelTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_office_capacity_term; attachToRoot is false so the layout's
    // own root is returned.
    View root = inflater.inflate(R.layout.item_office_capacity_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGarvaRelTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.validation_error;
      // No null check follows, so a layout without validation_error still binds and the field is
      // null; id is updated but can no longer reach the error path.
      TextView validationError = ViewBindings.findChildViewById(rootView, id);

      return new ItemGarvaRelTermBinding((ConstraintLayout) rootView, checkbox, title, description, validationError);
    }
    // Only checkbox, title or description can be named here, since the block is left by break only
    // after one of those three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

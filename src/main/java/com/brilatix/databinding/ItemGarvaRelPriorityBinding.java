package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGarvaRelPriorityBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView description;

	@NonNull
	public final RadioButton radioButton;

	@NonNull
	public final TextView title;

	/**
	 * description and title are both TextViews, with the radio button between them, so
	 * swapping those two compiles. Only the view is held; its checked state is not stored here.
	 */
	public ItemGarvaRelPriorityBinding(@NonNull final ConstraintLayout rootLayout,
	                                         @NonNull final TextView description,
	                                         @NonNull final RadioButton radioButton,
	                                         @NonNull final TextView title) {
		this.rootLayout = rootLayout;
		this.description = description;
		this.radioButton = radioButton;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemGarvaRelPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarvaRelPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_office_capacity_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGarvaRelPriorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGarvaRelPriorityBinding((ConstraintLayout) rootView, description, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
	public final CheckBox termCheckBox;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView valueText;

	/**
	 * After the root and checkbox come three TextViews in the order title, subtitle, value. Any
	 * reordering of those three compiles and binds the fields to the wrong views.
	 */
	public ItemGarvaRelTermBinding(@NonNull final ConstraintLayout rootLayout,
	                                     @NonNull final CheckBox termCheckBox,
	                                     @NonNull final TextView titleText,
	                                     @NonNull final TextView subtitleText,
	                                     @NonNull final TextView valueText) {
		this.rootLayout = rootLayout;
		this.termCheckBox = termCheckBox;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
        this.valueText = valueText;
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
      id = R.id.term_check_box;
      CheckBox termCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termCheckBox == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemGarvaRelTermBinding((ConstraintLayout) rootView, termCheckBox, titleText, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

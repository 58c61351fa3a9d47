/*
 * Wraps the item_filter layout, whose only view is a CheckedTextView, so both fields refer to that
 * same view. Inflation creates the view and hands it to bind, which casts it and builds the
 * binding.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.brilatix.R;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
	@NonNull
	public final CheckedTextView primaryOption;

	@NonNull
	public final CheckedTextView title;

	public ItemFilterBinding(@NonNull final CheckedTextView primaryOption,
	                         @NonNull final CheckedTextView title) {
		this.primaryOption = primaryOption;
		this.title = title;
	}

	/**
	 * The root is primaryOption itself; the layout's one view, whose id is title, so title is
	 * the same view.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return primaryOption;
	}

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root view, which is then added below
    // only when requested.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless rootView is a CheckedTextView.
    CheckedTextView title = (CheckedTextView) rootView;

    return new ItemFilterBinding((CheckedTextView) rootView, title);
  }
}

/*
 * Binds the item_company layout, a ConstraintLayout row with an image and a title. bind looks up
 * the two children in turn and fails with the id of the first missing one; inflate only builds the
 * tree and forwards its root to bind.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCompanyBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView title;

	/**
	 * The root comes last in this constructor, after image and title, unlike most bindings here;
	 * bind passes the cast root in that last slot.
	 */
	public ItemCompanyBinding(@NonNull final ImageView image,
	                          @NonNull final TextView title,
	                          @NonNull final ConstraintLayout rootLayout) {
		this.rootLayout = rootLayout;
		this.image = image;
        this.title = title;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCompanyBinding(image, title, (ConstraintLayout) rootView);
    }
    // Reached only by a break: id holds R.id.image if the image was missing, or R.id.title if the
    // image was found and the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

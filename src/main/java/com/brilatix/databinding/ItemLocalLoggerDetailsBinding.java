/*
 * Binds the item_local_logger_details layout, a ConstraintLayout root holding a message text and
 * an sdk-name text. inflate builds the tree and passes it to bind, which resolves
 * local_logger_message then sdk_name and creates the binding only when both are present.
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

public final class ItemLocalLoggerDetailsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView localLoggerMessage;

	@NonNull
	public final TextView sdkName;

	/**
	 * The root is the last constructor argument, after the two TextViews; as both texts share a
	 * type, passing them in swapped order still compiles.
	 */
	public ItemLocalLoggerDetailsBinding(@NonNull final TextView localLoggerMessage,
	                                     @NonNull final TextView sdkName,
	                                     @NonNull final ConstraintLayout rootLayout) {
		this.rootLayout = rootLayout;
		this.localLoggerMessage = localLoggerMessage;
        this.sdkName = sdkName;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_logger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalLoggerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.local_logger_message;
      TextView localLoggerMessage = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerMessage == null) {
        break missingId;
      }

      id = R.id.sdk_name;
      TextView sdkName = ViewBindings.findChildViewById(rootView, id);
      if (sdkName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: message, sdk name, then the cast root.
      return new ItemLocalLoggerDetailsBinding(localLoggerMessage, sdkName, (ConstraintLayout) rootView);
    }
    // Names the first missing id, for example sdk_name when the message text was found but
    // sdk_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

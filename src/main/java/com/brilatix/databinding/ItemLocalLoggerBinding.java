package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a single message line. getRoot returns the ConstraintLayout, so messageText is read
 * through its own field.
 */
public final class ItemLocalLoggerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView messageText;

	public ItemLocalLoggerBinding(@NonNull final ConstraintLayout rootLayout,
	                              @NonNull final TextView messageText) {
		this.rootLayout = rootLayout;
		this.messageText = messageText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}
}

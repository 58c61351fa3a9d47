package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings, the root here is the Toolbar itself, so getRoot returns a Toolbar,
 * not a ConstraintLayout.
 */
public final class ToolbarWebViewBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final TextView titleText;

    public ToolbarWebViewBinding(
            @NonNull Toolbar rootView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }
}

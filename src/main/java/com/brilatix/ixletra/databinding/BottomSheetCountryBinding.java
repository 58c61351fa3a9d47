package com.brilatix.ixletra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brilatix.core.modules.components.DefaultProgressView;

/**
 * Holds the views of one inflated layout. Every field is final and non-null, so a new inflation
 * needs a new binding.
 */
public final class BottomSheetCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final DefaultProgressView progressView;

    @NonNull
    public final WheelPicker wheelPicker;

    /**
     * Arguments come wheelPicker then progressView, unlike the field order.
     */
    public BottomSheetCountryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull WheelPicker wheelPicker,
            @NonNull DefaultProgressView progressView) {
        this.rootLayout = rootLayout;
        this.wheelPicker = wheelPicker;
        this.progressView = progressView;
    }
}

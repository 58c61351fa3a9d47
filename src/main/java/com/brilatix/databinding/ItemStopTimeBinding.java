package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one time entry. getRoot returns rootLayout, and the caller sets the displayed time through
 * timeText.
 */
public final class ItemStopTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeText;

    public ItemStopTimeBinding(@NonNull final ConstraintLayout rootLayout,
                               @NonNull final TextView timeText) {
        this.rootLayout = rootLayout;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

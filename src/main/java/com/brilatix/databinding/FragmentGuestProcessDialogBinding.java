package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The smallest binding here: a root plus two TextViews. Because title and message share a type,
 * only argument order tells them apart.
 */
public final class FragmentGuestProcessDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    public FragmentGuestProcessDialogBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

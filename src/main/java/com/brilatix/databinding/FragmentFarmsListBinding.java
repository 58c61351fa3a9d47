package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFarmsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order. root comes third, after both TextViews, so callers
     * must not pass it first.
     */
    public FragmentFarmsListBinding(@NonNull TextView emptyText, @NonNull TextView titleText,
            @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Returns the third constructor argument, not the first.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

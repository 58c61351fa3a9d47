package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Bundles the filters screen views. recyclerView and scrollView are separate fields, as are
 * applyButton and bottomLayout.
 */
public final class FragmentFiltersBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * countText and applyButton are independent views. Updating one does not change the other.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Nine arguments are stored unchanged. titleText and countText are both TextView, so their
     * order must match the signature.
     */
    public FragmentFiltersBinding(@NonNull CoordinatorLayout root, @NonNull TextView titleText,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recyclerView, @NonNull TextView countText,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton applyButton,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.bottomLayout = bottomLayout;
        this.applyButton = applyButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;

/**
 * Bundles the views of the discover screen. featuredList, recentList and horizontalList are held
 * as separate fields, so each list is driven through its own reference.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView backdrop;

    @NonNull
    public final RecyclerView featuredList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
     * it references.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final SRHorizontalRecyclerLayout horizontalList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * All ten arguments are stored without checks. featuredList and recentList share a type, as do
     * titleText and subtitleText, so their order must match the signature.
     */
    public FragmentDiscoverBinding(@NonNull CoordinatorLayout root,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backdrop,
            @NonNull RecyclerView featuredList, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull Group contentGroup, @NonNull RecyclerView recentList,
            @NonNull SRHorizontalRecyclerLayout horizontalList, @NonNull Toolbar toolbar) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.backdrop = backdrop;
        this.featuredList = featuredList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentGroup = contentGroup;
        this.recentList = recentList;
        this.horizontalList = horizontalList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

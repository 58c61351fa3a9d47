package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Bundles the views of the post profile screen. All fields are final and assigned once, in the
 * constructor.
 */
public final class FragmentWelteLinPostProfileBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are stored in order without checks. nameText, roleText and bioText are all
     * TextView, so swapping two of them still compiles.
     */
    public FragmentWelteLinPostProfileBinding(@NonNull CoordinatorLayout root,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView nameText,
            @NonNull ShapeableImageView avatar, @NonNull TextView roleText, @NonNull TextView bioText,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.nameText = nameText;
        this.avatar = avatar;
        this.roleText = roleText;
        this.bioText = bioText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package com.brilatix.ixletra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.components.DefaultProgressView;

/**
 * Binding for one inflated layout. getRoot returns rootLayout, and progressView and menuList are
 * final, non-null and set only in the constructor.
 */
public final class FragmentMenuBinding implements ViewBinding {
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
    public final RecyclerView menuList;

    public FragmentMenuBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull DefaultProgressView progressView,
            @NonNull RecyclerView menuList) {
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.menuList = menuList;
    }
}

package com.brilatix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds final references to the views of one comments screen. It creates no views itself, so every
 * reference is exactly what the caller passed in.
 */
public final class FragmentWelteLinPostCommentsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final AppCompatTextView sendButton;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final Toolbar toolbar;

    public FragmentWelteLinPostCommentsBinding(@NonNull ConstraintLayout root,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ShapeableImageView avatar,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull EditText commentInput,
            @NonNull LinearLayout inputContainer, @NonNull AppCompatTextView sendButton,
            @NonNull TextView counterText, @NonNull Toolbar toolbar) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.commentInput = commentInput;
        this.inputContainer = inputContainer;
        this.sendButton = sendButton;
        this.counterText = counterText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same ConstraintLayout passed as root, never a new view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

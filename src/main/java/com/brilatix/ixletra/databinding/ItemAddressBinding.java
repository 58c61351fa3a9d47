package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one list-item view. getRoot returns rootLayout.
 */
public final class ItemAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView deleteIcon;

    /**
     * editIcon and deleteIcon are both ImageView, so swapping them compiles and binds each name to
     * the other's view.
     */
    public ItemAddressBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView addressText,
            @NonNull ImageView editIcon,
            @NonNull ImageView deleteIcon) {
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
    }
}

package com.brilatix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Bundles the views of the email screen: sixteen views plus a ConstraintLayout root. contentLayout
 * is a second ConstraintLayout distinct from root.
 */
public final class FragmentEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView fromText;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final TextView subjectText;

    /**
     * The four FloatingActionButton fields share one type. Only the field name tells sendFab,
     * replyFab, forwardFab and deleteFab apart.
     */
    @NonNull
    public final FloatingActionButton sendFab;

    @NonNull
    public final FloatingActionButton replyFab;

    @NonNull
    public final EditText bodyInput;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView recipientText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final FloatingActionButton forwardFab;

    @NonNull
    public final RelativeLayout attachmentsLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final FloatingActionButton deleteFab;

    @NonNull
    public final TextView footerText;

    /**
     * Seventeen arguments are stored in order. Many share TextView, ImageView, RelativeLayout or
     * FloatingActionButton, so a swapped pair still compiles and only shows up on screen.
     */
    public FragmentEmailBinding(@NonNull ConstraintLayout root, @NonNull TextView headerText,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView fromText,
            @NonNull ImageView attachmentIcon, @NonNull TextView subjectText,
            @NonNull FloatingActionButton sendFab, @NonNull FloatingActionButton replyFab,
            @NonNull EditText bodyInput, @NonNull ImageView avatar, @NonNull TextView recipientText,
            @NonNull TextView dateText, @NonNull FloatingActionButton forwardFab,
            @NonNull RelativeLayout attachmentsLayout, @NonNull RelativeLayout headerLayout,
            @NonNull FloatingActionButton deleteFab, @NonNull TextView footerText) {
        this.root = root;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.fromText = fromText;
        this.attachmentIcon = attachmentIcon;
        this.subjectText = subjectText;
        this.sendFab = sendFab;
        this.replyFab = replyFab;
        this.bodyInput = bodyInput;
        this.avatar = avatar;
        this.recipientText = recipientText;
        this.dateText = dateText;
        this.forwardFab = forwardFab;
        this.attachmentsLayout = attachmentsLayout;
        this.headerLayout = headerLayout;
        this.deleteFab = deleteFab;
        this.footerText = footerText;
    }

    /**
     * Returns root, the outer ConstraintLayout, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

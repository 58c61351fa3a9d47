package com.brilatix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.components.DefaultProgressView;

/**
 * Bundles the views of the farms dialog. Besides plain text views it holds a DefaultProgressView,
 * a Switch and a Group.
 */
public final class FragmentFarmsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final DefaultProgressView progressView;

    @NonNull
    public final TextView labelText;

    /**
     * This is the framework android.widget.Switch. Its state is read and set through isChecked and
     * setChecked.
     */
    @NonNull
    public final Switch enabledSwitch;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    /**
     * Group visibility applies to all views it references, so toggling group can show or hide
     * several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * Values are stored as given. The constructor performs no lookup or validation.
     */
    public FragmentFarmsDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull EditText nameInput,
            @NonNull DefaultProgressView progressView, @NonNull TextView labelText,
            @NonNull Switch enabledSwitch, @NonNull TextView hintText, @NonNull TextView errorText,
            @NonNull Group group, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
        this.nameInput = nameInput;
        this.progressView = progressView;
        this.labelText = labelText;
        this.enabledSwitch = enabledSwitch;
        this.hintText = hintText;
        this.errorText = errorText;
        this.group = group;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

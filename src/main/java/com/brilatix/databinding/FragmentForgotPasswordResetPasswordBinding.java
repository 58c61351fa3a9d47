package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Bundles the password reset views. Each requirement has its own CheckedTextView (lowercase,
 * uppercase, digit, symbol, length), and changing one never updates another.
 */
public final class FragmentForgotPasswordResetPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CheckedTextView lowercaseCheck;

    @NonNull
    public final TextView lowercaseLabel;

    @NonNull
    public final CheckedTextView uppercaseCheck;

    @NonNull
    public final TextView uppercaseLabel;

    @NonNull
    public final CheckedTextView digitCheck;

    @NonNull
    public final CheckedTextView symbolCheck;

    @NonNull
    public final TextView lengthLabel;

    /**
     * Both input references are kept. TextInputLayout handles hint and error display, while the
     * typed text lives in the TextInputEditText.
     */
    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final CheckBox showPasswordCheck;

    /**
     * lengthCheck is declared apart from the other checks, and its label field is lengthLabel.
     * digitCheck and symbolCheck have no label field.
     */
    @NonNull
    public final CheckedTextView lengthCheck;

    @NonNull
    public final TextView helpText;

    /**
     * Sixteen arguments are stored in order. Five share the type CheckedTextView and several share
     * TextView, so a swapped argument compiles without error.
     */
    public FragmentForgotPasswordResetPasswordBinding(@NonNull ConstraintLayout root,
            @NonNull TextView titleText, @NonNull CheckedTextView lowercaseCheck,
            @NonNull TextView lowercaseLabel, @NonNull CheckedTextView uppercaseCheck,
            @NonNull TextView uppercaseLabel, @NonNull CheckedTextView digitCheck,
            @NonNull CheckedTextView symbolCheck, @NonNull TextView lengthLabel,
            @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
            @NonNull TextView errorText, @NonNull TextView descriptionText,
            @NonNull CheckBox showPasswordCheck, @NonNull CheckedTextView lengthCheck,
            @NonNull TextView helpText) {
        this.root = root;
        this.titleText = titleText;
        this.lowercaseCheck = lowercaseCheck;
        this.lowercaseLabel = lowercaseLabel;
        this.uppercaseCheck = uppercaseCheck;
        this.uppercaseLabel = uppercaseLabel;
        this.digitCheck = digitCheck;
        this.symbolCheck = symbolCheck;
        this.lengthLabel = lengthLabel;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
        this.descriptionText = descriptionText;
        this.showPasswordCheck = showPasswordCheck;
        this.lengthCheck = lengthCheck;
        this.helpText = helpText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package com.brilatix.ixletra.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one inflated layout. getRoot returns rootLayout, and every view reference is final
 * and set once in the constructor.
 */
public final class FragmentAddAddressDeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Seven entries come as full label, input and action triples: address, postal, unit,
     * instructions, contact, note and phone.
     */
    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final EditText addressInput;

    /**
     * AppCompatTextView extends TextView, so an action view can be passed where a label is
     * expected without a compile error.
     */
    @NonNull
    public final AppCompatTextView addressAction;

    /**
     * cityLabel stands alone, with no matching input or action field.
     */
    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView postalLabel;

    @NonNull
    public final EditText postalInput;

    @NonNull
    public final AppCompatTextView postalAction;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final EditText unitInput;

    @NonNull
    public final AppCompatTextView unitAction;

    @NonNull
    public final TextView instructionsLabel;

    @NonNull
    public final EditText instructionsInput;

    @NonNull
    public final AppCompatTextView instructionsAction;

    @NonNull
    public final TextView contactLabel;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final AppCompatTextView contactAction;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final AppCompatTextView noteAction;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final AppCompatTextView phoneAction;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    /**
     * nameInput and nameAction have no label field, unlike the other entries.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final AppCompatTextView nameAction;

    /**
     * The 28 arguments must follow this exact order. Many share a type (TextView, EditText,
     * AppCompatTextView), so swapping two, such as addressInput and postalInput, still compiles
     * and binds the wrong view.
     */
    public FragmentAddAddressDeliveryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView addressLabel,
            @NonNull EditText addressInput,
            @NonNull AppCompatTextView addressAction,
            @NonNull TextView cityLabel,
            @NonNull TextView postalLabel,
            @NonNull EditText postalInput,
            @NonNull AppCompatTextView postalAction,
            @NonNull ImageView locationIcon,
            @NonNull TextView unitLabel,
            @NonNull EditText unitInput,
            @NonNull AppCompatTextView unitAction,
            @NonNull TextView instructionsLabel,
            @NonNull EditText instructionsInput,
            @NonNull AppCompatTextView instructionsAction,
            @NonNull TextView contactLabel,
            @NonNull EditText contactInput,
            @NonNull AppCompatTextView contactAction,
            @NonNull TextView noteLabel,
            @NonNull EditText noteInput,
            @NonNull AppCompatTextView noteAction,
            @NonNull TextView phoneLabel,
            @NonNull EditText phoneInput,
            @NonNull AppCompatTextView phoneAction,
            @NonNull TextView titleLabel,
            @NonNull TextView subtitleLabel,
            @NonNull EditText nameInput,
            @NonNull AppCompatTextView nameAction) {
        this.rootLayout = rootLayout;
        this.addressLabel = addressLabel;
        this.addressInput = addressInput;
        this.addressAction = addressAction;
        this.cityLabel = cityLabel;
        this.postalLabel = postalLabel;
        this.postalInput = postalInput;
        this.postalAction = postalAction;
        this.locationIcon = locationIcon;
        this.unitLabel = unitLabel;
        this.unitInput = unitInput;
        this.unitAction = unitAction;
        this.instructionsLabel = instructionsLabel;
        this.instructionsInput = instructionsInput;
        this.instructionsAction = instructionsAction;
        this.contactLabel = contactLabel;
        this.contactInput = contactInput;
        this.contactAction = contactAction;
        this.noteLabel = noteLabel;
        this.noteInput = noteInput;
        this.noteAction = noteAction;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.phoneAction = phoneAction;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.nameInput = nameInput;
        this.nameAction = nameAction;
    }
}

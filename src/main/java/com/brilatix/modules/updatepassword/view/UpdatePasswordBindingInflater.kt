/*
 * Builds the typed view holder for the update-password screen from its layout. It inflates the
 * layout, finds each required child by its ID, and passes the children, with the root, to the
 * FragmentUpdatePasswordBinding constructor. The object is itself a three-argument function, so it
 * can be handed to anything that expects an (inflater, parent, attach) factory. Lookups run in a
 * fixed order and stop at the first ID that is not found. That ID is reported through missingView
 * by its resource name, so a partly filled binding is never returned.
 */
package com.brilatix.modules.updatepassword.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.TextInputLayout
import com.brilatix.R
import com.brilatix.databinding.FragmentUpdatePasswordBinding

/**
 * A stateless singleton that implements Function3, so the fragment can return it directly as its
 * bindingInflater. Every call inflates the layout again and builds a fresh binding.
 */
internal object UpdatePasswordBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUpdatePasswordBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUpdatePasswordBinding {
        // Always inflated unattached so the lookups run on the new root; attaching, when asked,
        // happens just after. If attachToParent is true and parent is null, the !! throws.
        val root = inflater.inflate(R.layout.fragment_update_password, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id is reused for every lookup, so the value that was searched for is the same one passed
        // to missingView. If an ID is absent, inflation ends at that lookup with an exception and
        // the views after it are never looked up.
        var id = R.id.characters_count_verify
        val charactersCountVerify = ViewBindings.findChildViewById<CheckedTextView>(root, id)
            ?: missingView(root, id)
        id = R.id.confirm_new_password_error
        val confirmNewPasswordError = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.confirm_new_password_input_layout
        val confirmNewPasswordInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, id)
            ?: missingView(root, id)
        id = R.id.confirm_new_password_title
        val confirmNewPasswordTitle = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.confirm_new_password_toggle_button
        val confirmNewPasswordToggleButton = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.current_password_input_layout
        val currentPasswordInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, id)
            ?: missingView(root, id)
        id = R.id.current_password_title
        val currentPasswordTitle = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.current_password_toggle_button
        val currentPasswordToggleButton = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.error_text
        val errorText = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.input_field
        val inputField = ViewBindings.findChildViewById<EditText>(root, id)
            ?: missingView(root, id)
        id = R.id.input_field_new
        val inputFieldNew = ViewBindings.findChildViewById<EditText>(root, id)
            ?: missingView(root, id)
        id = R.id.input_field_repeat
        val inputFieldRepeat = ViewBindings.findChildViewById<EditText>(root, id)
            ?: missingView(root, id)
        id = R.id.input_warn_repeat
        val inputWarnRepeat = ViewBindings.findChildViewById<LinearLayout>(root, id)
            ?: missingView(root, id)
        id = R.id.letters_case_verify
        val lettersCaseVerify = ViewBindings.findChildViewById<CheckedTextView>(root, id)
            ?: missingView(root, id)
        id = R.id.new_password_input_layout
        val newPasswordInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, id)
            ?: missingView(root, id)
        id = R.id.new_password_title
        val newPasswordTitle = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.new_password_toggle_button
        val newPasswordToggleButton = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.next
        val next = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.one_number_verify
        val oneNumberVerify = ViewBindings.findChildViewById<CheckedTextView>(root, id)
            ?: missingView(root, id)
        id = R.id.one_special_symbol_verify
        val oneSpecialSymbolVerify = ViewBindings.findChildViewById<CheckedTextView>(root, id)
            ?: missingView(root, id)
        id = R.id.progress_password
        // The progress view is required in the layout but is not kept in the binding
        ViewBindings.findChildViewById<ImageView>(root, id)
            ?: missingView(root, id)
        id = R.id.title
        val titleText = ViewBindings.findChildViewById<TextView>(root, id)
            ?: missingView(root, id)
        id = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, id)
            ?: missingView(root, id)
        // The root is cast, not checked: if the layout's top-level view is not a ConstraintLayout,
        // this throws ClassCastException. The arguments are positional, so their order must match
        // the binding constructor's parameter order exactly. Swapping two views of the same type
        // would still compile but would bind the wrong widgets.
        return FragmentUpdatePasswordBinding(root as ConstraintLayout, charactersCountVerify,
            confirmNewPasswordError, confirmNewPasswordInputLayout, confirmNewPasswordTitle,
            confirmNewPasswordToggleButton, currentPasswordInputLayout, currentPasswordTitle,
            currentPasswordToggleButton, errorText, inputField, inputFieldNew, inputFieldRepeat,
            inputWarnRepeat, lettersCaseVerify, newPasswordInputLayout, newPasswordTitle,
            newPasswordToggleButton, next, oneNumberVerify, oneSpecialSymbolVerify,
            titleText, toolbar)
    }

    /**
     * Declared to return Nothing, so each `?: missingView(...)` leaves its lookup typed as
     * non-null; the function always throws. The message carries the resource name of the missing
     * ID rather than its raw integer. getResourceName itself throws Resources.NotFoundException if
     * the ID has no resource entry.
     */
    private fun missingView(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

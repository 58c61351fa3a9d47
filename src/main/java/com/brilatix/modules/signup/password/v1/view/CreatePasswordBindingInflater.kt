/*
 * Inflates the create-password sign-up layout and looks up its required child views by id,
 * returning a FragmentSignUpCreatePasswordBinding built from them. The lookups run in a fixed
 * order, each nested inside the success of the one before it. A single int variable records the id
 * currently being searched for. The first lookup that returns null skips all remaining nesting,
 * and that recorded id becomes a readable resource name in the thrown exception, so callers get
 * either a complete binding or an exception.
 */
package com.brilatix.modules.signup.password.v1.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brilatix.R
import com.brilatix.databinding.FragmentSignUpCreatePasswordBinding

/**
 * Implementing Function3 lets this object stand wherever a (LayoutInflater, ViewGroup?, Boolean)
 * -> binding function is expected, which is how CreatePasswordFragment supplies it as its
 * bindingInflater.
 */
object CreatePasswordBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSignUpCreatePasswordBinding> {
    /**
     * The parent may be null only when attachToParent is false; otherwise the attach step below
     * throws.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSignUpCreatePasswordBinding {
        // Inflating with attachToRoot set to false makes inflate return the layout's own root view
        // rather than the parent. The parent is still passed, so the root gets layout params
        // suited to that container.
        val root: View = inflater.inflate(
            R.layout.fragment_sign_up_create_password,
            parent,
            false
        )
        // Attaching happens here, before any lookup. If a lookup fails later, the root has already
        // been added to the parent when the exception is thrown.
        if (attachToParent) {
            parent!!.addView(root)
        }
        // i always holds the id of the lookup in progress, so a failed lookup leaves i on the
        // missing view's id. For example, if cancel and charactersCountVerify are found but
        // content_list is not, i equals R.id.content_list when control reaches the throw.
        var i = R.id.cancel
        // Each findChildViewById call searches below root and returns null when nothing with that
        // id exists. The null check directly after it decides whether to continue or fall through
        // to the error.
        val cancel: TextView? = ViewBindings.findChildViewById(root, i)
        if (cancel != null) {
            i = R.id.characters_count_verify
            val charactersCountVerify: CheckedTextView? =
                ViewBindings.findChildViewById(root, i)
            if (charactersCountVerify != null) {
                i = R.id.content_list
                val contentList: NestedScrollView? =
                    ViewBindings.findChildViewById(root, i)
                if (contentList != null) {
                    i = R.id.content_parent
                    // From this point the name parent refers to this ConstraintLayout, not to the
                    // function parameter. The parameter is only used above, before the shadowing.
                    val parent: ConstraintLayout? =
                        ViewBindings.findChildViewById(root, i)
                    if (parent != null) {
                        i = R.id.letters_case_verify
                        val lettersCaseVerify: CheckedTextView? =
                            ViewBindings.findChildViewById(root, i)
                        if (lettersCaseVerify != null) {
                            i = R.id.next
                            val next: TextView? = ViewBindings.findChildViewById(root, i)
                            if (next != null) {
                                i = R.id.one_number_verify
                                val oneNumberVerify: CheckedTextView? =
                                    ViewBindings.findChildViewById(root, i)
                                if (oneNumberVerify != null) {
                                    i = R.id.one_special_symbol_verify
                                    val oneSpecialSymbolVerify: CheckedTextView? =
                                        ViewBindings.findChildViewById(root, i)
                                    if (oneSpecialSymbolVerify != null) {
                                        i = R.id.password
                                        val password: TextView? =
                                            ViewBindings.findChildViewById(root, i)
                                        if (password != null) {
                                            i = R.id.password_input
                                            val passwordInput: TextInputEditText? =
                                                ViewBindings.findChildViewById(root, i)
                                            if (passwordInput != null) {
                                                i = R.id.password_input_layout
                                                val passwordInputLayout: TextInputLayout? =
                                                    ViewBindings.findChildViewById(root, i)
                                                if (passwordInputLayout != null) {
                                                    i = R.id.password_toggle_button
                                                    val passwordToggleButton: TextView? =
                                                        ViewBindings.findChildViewById(root, i)
                                                    if (passwordToggleButton != null) {
                                                        i = R.id.signin_opt_in_checkbox
                                                        val signinOptInCheckbox: CheckBox? =
                                                            ViewBindings.findChildViewById(root, i)
                                                        // The checkbox views and their texts are separate
                                                        // views. The checkboxes use CheckBox and the texts
                                                        // use CheckedTextView, so the types here must match
                                                        // the layout's element types for the lookups to
                                                        // return correctly typed references.
                                                        if (signinOptInCheckbox != null) {
                                                            i = R.id.signin_opt_in_text
                                                            val signinOptInText: CheckedTextView? =
                                                                ViewBindings.findChildViewById(root, i)
                                                            if (signinOptInText != null) {
                                                                i =
                                                                    R.id.terms_conditions_privacy_policy_checkbox
                                                                val termsConditionsPrivacyPolicyCheckbox: CheckBox? =
                                                                    ViewBindings.findChildViewById(
                                                                        root,
                                                                        i
                                                                    )
                                                                if (termsConditionsPrivacyPolicyCheckbox != null) {
                                                                    i =
                                                                        R.id.terms_conditions_privacy_policy_text
                                                                    val termsConditionsPrivacyPolicyText: CheckedTextView? =
                                                                        ViewBindings.findChildViewById(
                                                                            root,
                                                                            i
                                                                        )
                                                                    if (termsConditionsPrivacyPolicyText != null) {
                                                                        i = R.id.title
                                                                        val title: TextView? =
                                                                            ViewBindings.findChildViewById(
                                                                                root,
                                                                                i
                                                                            )
                                                                        // The title must be found for the binding to be
                                                                        // returned, just like the earlier views, even though
                                                                        // no later nesting depends on it.
                                                                        if (title != null) {
                                                                            i = R.id.toolbar
                                                                            val toolbar: Toolbar? =
                                                                                ViewBindings.findChildViewById(
                                                                                    root,
                                                                                    i
                                                                                )
                                                                            // Reaching this line means every lookup in the chain
                                                                            // succeeded. It is the only path that returns.
                                                                            if (toolbar != null) {
                                                                                // The root is cast to ConstraintLayout, so a layout
                                                                                // whose top element has another type throws
                                                                                // ClassCastException here rather than the
                                                                                // NullPointerException below. Arguments are
                                                                                // positional and must follow the binding
                                                                                // constructor's parameter order exactly.
                                                                                return FragmentSignUpCreatePasswordBinding(
                                                                                    root as ConstraintLayout,
                                                                                    cancel,
                                                                                    charactersCountVerify,
                                                                                    lettersCaseVerify,
                                                                                    next,
                                                                                    oneNumberVerify,
                                                                                    oneSpecialSymbolVerify,
                                                                                    password,
                                                                                    passwordInput,
                                                                                    passwordInputLayout,
                                                                                    passwordToggleButton,
                                                                                    signinOptInCheckbox,
                                                                                    signinOptInText,
                                                                                    termsConditionsPrivacyPolicyCheckbox,
                                                                                    termsConditionsPrivacyPolicyText,
                                                                                    title
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form, for example "com.brilatix:id/next",
        // which is clearer than the raw integer id.
        val missingId: String = root.resources.getResourceName(i)
        // Reached only when some lookup returned null, because full success returns from inside
        // the nesting. Throwing keeps callers from ever receiving a binding with missing views.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}

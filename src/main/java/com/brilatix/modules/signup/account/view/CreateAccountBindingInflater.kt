/*
 * Builds the create-account view binding: it inflates the layout, optionally attaches it to the
 * given parent, and binds the resulting view.
 */
package com.brilatix.modules.signup.account.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.R
import com.brilatix.databinding.FragmentSignUpCreateAccountBinding

internal object CreateAccountBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCreateAccountBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSignUpCreateAccountBinding {
        // The parent is passed only so the root gets layout params; attaching happens separately
        // below, and calling it with attachToRoot true and a null parent throws.
        val view = layoutInflater.inflate(
            R.layout.fragment_sign_up_create_account,
            viewGroup,
            false
        )
        if (attachToRoot)
            viewGroup!!.addView(view)
        return FragmentSignUpCreateAccountBinding.bind(view)
    }
}

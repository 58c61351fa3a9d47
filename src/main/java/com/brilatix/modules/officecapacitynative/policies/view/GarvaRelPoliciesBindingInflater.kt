/*
 * Builds FragmentGarvaRelPoliciesBinding by hand: it inflates the policies layout and finds its
 * title, policy text and toolbar views by id. The fragment uses this object as its bindingInflater
 * function.
 */
package com.brilatix.modules.officecapacitynative.policies.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brilatix.R
import com.brilatix.databinding.FragmentGarvaRelPoliciesBinding

object GarvaRelPoliciesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelPoliciesBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): FragmentGarvaRelPoliciesBinding {
        // Inflation never attaches the view itself; attaching happens below, so the same root view
        // is returned in both cases.
        val rootView = inflater.inflate(R.layout.fragment_office_capacity_policies, viewGroup, false)
        if (attachToRoot) {
            // When attachToRoot is true, viewGroup must not be null, or this line throws.
            viewGroup!!.addView(rootView)
        }

        // If a required view is absent from the layout, the inflater fails at once with an
        // exception naming its resource id, instead of building a binding with a null field.
        val policyDetails = ViewBindings.findChildViewById<TextView>(rootView, R.id.policy_details) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    R.id.policy_details
                )
            )
        )
        val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    R.id.title
                )
            )
        )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    R.id.toolbar
                )
            )
        )

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentGarvaRelPoliciesBinding(
            rootView as ConstraintLayout,
            policyDetails,
            title,
            toolbar
        )
    }
}

/*
 * Inflates the About screen layout and builds its view binding by hand, acting as a three-argument
 * function of inflater, parent and attach flag so it can be passed wherever a binding factory of
 * that shape is expected. Each required child is looked up by ID, and a missing one stops
 * inflation with an exception naming the resource. The views it finds are then passed to the
 * binding constructor in order.
 */
package com.brilatix.modules.about.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.databinding.FragmentAboutThisAppBinding
import com.brilatix.views.NewProfileItemView

class AboutThisAppBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean,
    FragmentAboutThisAppBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        FragmentAboutThisAppBinding {
            // Always inflated detached, so parent only supplies layout params. It is added by hand
            // below when attachToParent is set, which requires a non-null parent.
            val rootView = inflater.inflate(R.layout.fragment_about_this_app, parent, false)
            if (attachToParent) {
                parent!!.addView(rootView)
            }

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        // The fragment later titles these three items open source attributions, privacy policy and
        // terms of service, in first, second, third order.
        val firstItemView: NewProfileItemView = requireView(R.id.about_app_os_button)
        val secondItemView: NewProfileItemView = requireView(R.id.about_app_pp_button)
        val thirdItemView: NewProfileItemView = requireView(R.id.about_app_tos_button)
        val versionText: TextView = requireView(R.id.about_app_version)
        val appBarLayout: AppBarLayout = requireView(R.id.appbar)
        val collapsingToolbarLayout: CollapsingToolbarLayout =
            requireView(R.id.collapsing)
        // The scroll container is only checked for presence; the binding keeps no reference to it.
        requireView<NestedScrollView>(R.id.content_list)
        val toolbar: Toolbar = requireView(R.id.toolbar)
        // The cast requires the layout's top element to be a ConstraintLayout.
        return FragmentAboutThisAppBinding(
            rootView as ConstraintLayout,
            firstItemView,
            secondItemView,
            thirdItemView,
            versionText,
            appBarLayout,
            collapsingToolbarLayout,
            toolbar
        )
    }

    companion object {
        /**
         * The class holds no state, so one instance can be shared, and JvmStatic exposes it to
         * Java callers as a static getter.
         */
        @JvmStatic
        val instance = AboutThisAppBindingInflater()
    }
}

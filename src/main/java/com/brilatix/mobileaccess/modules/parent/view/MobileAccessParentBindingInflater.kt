/*
 * Inflates the mobile-access parent layout and wraps the resulting view in its generated binding.
 */
package com.brilatix.mobileaccess.modules.parent.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessParentBinding

internal fun inflateMobileAccessParentBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attach: Boolean
): FragmentMobileAccessParentBinding {
    val root = inflater.inflate(R.layout.fragment_mobile_access_parent, parent, false)
    // The view is inflated detached and then added by hand; if attach is true, parent must be
    // non-null or parent!! throws.
    if (attach) parent!!.addView(root)
    return FragmentMobileAccessParentBinding.bind(root)
}

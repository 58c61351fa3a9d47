/*
 * Hosts the Zensarix screen. The start method launches this activity with the trait name as an
 * intent extra, and onCreate passes that name to a new ZensarixParentFragment as its arguments.
 */
package com.brilatix.zensarix.modules

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment

class ZensarixActivity: BaseContentActivity() {

    companion object {
        private const val TRAIT_NAME = "trait_name"

        fun start(
            activity: Activity?,
            traitName: String?
        ) {
            val intent = Intent(activity, ZensarixActivity::class.java)
            intent.putExtra(TRAIT_NAME, traitName)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new fragment is created only on first launch, since a non-null savedInstanceState
        // skips this block.
        if (savedInstanceState == null) {
            val traitName = intent.getStringExtra(TRAIT_NAME)
            navigateTo(
                ZensarixParentFragment().apply {
                    // The same trait_name key is reused, and a missing extra is stored as null.
                    arguments = bundleOf(TRAIT_NAME to traitName)
                }
            )
        }
    }
}

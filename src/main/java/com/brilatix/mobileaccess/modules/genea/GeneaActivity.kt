/*
 * Activity that shows GeneaFragment as its content, placing it through navigateToFragment only
 * when first created.
 */
package com.brilatix.mobileaccess.modules.genea

import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.mobileaccess.modules.genea.view.GeneaFragment

class GeneaActivity : BaseContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore, the fragment manager brings back the earlier fragment itself, so a second
        // one is not added.
        if (savedInstanceState == null) {
            navigateToFragment(GeneaFragment())
        }
    }

    companion object
}

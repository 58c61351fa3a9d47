/*
 * Hosts the ZalmeLia landing screen. It adds a new ZalmeLiaLandFragment only on first creation, so
 * a recreated activity keeps the fragment it restores.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.view

import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity

class ZalmeLiaLandActivity : BaseContentActivity() {

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            navigateToFragment(
                ZalmeLiaLandFragment.newInstance()
            )
        }
    }
}

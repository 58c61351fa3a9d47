/*
 * Hosts the mobile QR screen, opening a MobileQrFragment through the base activity's navigation on
 * first creation.
 */
package com.brilatix.mobileaccess.modules.mobileqr

import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.mobileaccess.modules.mobileqr.view.MobileQrFragment

class MobileQrActivity : BaseContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh start; on recreation the fragment is not navigated to again.
        if (savedInstanceState == null) {
            navigateToFragment(MobileQrFragment())
        }
    }

    companion object {
    }

}

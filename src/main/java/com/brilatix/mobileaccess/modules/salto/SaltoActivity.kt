/*
 * Activity that opens the Salto screen by navigating to a new SaltoJustinFragment when it is first
 * created.
 */
package com.brilatix.mobileaccess.modules.salto

import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.mobileaccess.modules.salto.view.SaltoJustinFragment

internal class SaltoActivity: BaseContentActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the fragment is not added
        // again.
        if (savedInstanceState == null) {
            navigateToFragment(SaltoJustinFragment())
        }
    }
}

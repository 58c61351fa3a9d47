/*
 * Hosts the web flow: on creation it adds a fragment as the single root and passes the launching
 * intent's extras as its arguments.
 */
package com.brilatix.ixletra.modules.ssoauth.view

import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseWebViewActivity

class SsoAuthActivity : BaseWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addAsRootSingleInstance(
            SsoAuthFragment.newInstance(intent.extras)
        )
    }

    companion object
}

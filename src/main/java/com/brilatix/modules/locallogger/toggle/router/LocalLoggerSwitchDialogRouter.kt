/*
 * Routes from the switch dialog to the main screen by passing the fragment's host activity to the
 * main activity's start helper.
 */
package com.brilatix.modules.locallogger.toggle.router

import com.brilatix.modules.locallogger.toggle.contract.LocalLoggerSwitchDialogContract
import com.brilatix.modules.locallogger.toggle.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class LocalLoggerSwitchDialogRouter @Inject constructor(
    private val fragment: LocalLoggerSwitchDialogFragment
) : LocalLoggerSwitchDialogContract.Router {

    override fun openMain() {
        // fragment.activity is null while the fragment is not attached.
        MainActivity.startMainActivity(fragment.activity)
    }
}

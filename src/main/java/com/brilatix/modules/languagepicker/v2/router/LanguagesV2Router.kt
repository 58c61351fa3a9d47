/*
 * Implements the picker's restart step by handing the hosting fragment's activity, which is null
 * when the fragment is detached, to MainActivity.startMainActivity.
 */
package com.brilatix.modules.languagepicker.v2.router

import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class LanguagesV2Router @Inject constructor(
    private val fragment: LanguagesV2Fragment
): LanguagesV2Contract.Router {
    override fun restart() {
        MainActivity.startMainActivity(fragment.activity)
    }
}

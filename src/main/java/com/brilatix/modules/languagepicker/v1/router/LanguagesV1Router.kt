/*
 * Leaves the picker by starting the main activity from the fragment's host activity.
 */
package com.brilatix.modules.languagepicker.v1.router

import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.Router
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class LanguagesV1Router @Inject constructor(
    private val fragment: LanguagesV1Fragment
) : Router {

    override fun closeScreen() {
        MainActivity.startMainActivity(fragment.activity)
    }
}

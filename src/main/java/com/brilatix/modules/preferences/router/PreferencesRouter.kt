/*
 * Declares the router for the preferences screen, built by injection from the preferences
 * fragment.
 */
package com.brilatix.modules.preferences.router

import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.view.PreferencesFragment
import javax.inject.Inject

class PreferencesRouter @Inject constructor(fragment: PreferencesFragment) : PreferencesContract.Router

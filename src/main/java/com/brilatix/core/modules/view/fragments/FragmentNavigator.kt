/*
 * Declares what a fragment can ask of its host activity: moving between fragments, managing the
 * back stack, showing progress, reacting to connection changes and changing the status and system
 * bar look.
 */
package com.brilatix.core.modules.view.fragments

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

/**
 * Common fragment navigation.
 */
interface FragmentNavigator {
    fun getActivityInstance(): Activity?
    fun showActivityProgress(show: Boolean, payload: Any?)
    fun setActivityProgressUnderActionBar()
    fun onConnectionStatusChanged(isConnected: Boolean)
    fun navigateToFragment(targetFragment: Fragment, sharedElements: Map<View, String> = mapOf(), add: Boolean = false)
    /**
     * Forwards to navigateToFragment, passing addToBackStack as its add argument.
     */
    fun navigateTo(fragment: Fragment, sharedElements: Map<View, String> = mapOf(), addToBackStack: Boolean = false) =
        navigateToFragment(fragment, sharedElements, addToBackStack)
    fun popBackStack()
    fun setStatusBarColor(@ColorInt color: Int)
    fun isActivityProgressShown(): Boolean
    fun clearFragmentsBackStack()
    fun setDarkSystemBar(isSystemBarDark: Boolean)
}

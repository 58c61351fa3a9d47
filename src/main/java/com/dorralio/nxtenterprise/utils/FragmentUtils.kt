/*
 * Finds fragments by their reified type in a fragment manager, reads dimension resources and adds
 * fragments to an activity container. Each lookup returns the first matching fragment in the
 * manager's current list.
 */
package com.dorralio.nxtenterprise.utils

import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * first() throws NoSuchElementException when no child matches; check with hasChildFragment first
 * if absence is possible.
 */
inline fun <reified F: Fragment> Fragment.getChildFragment (): F {
  return childFragmentManager.fragments.filterIsInstance<F>().first()
}

inline fun <reified F: Fragment> Fragment.hasChildFragment (): Boolean {
  return childFragmentManager.fragments.filterIsInstance<F>().isNotEmpty()
}

inline fun <reified F: Fragment> FragmentManager.getFragmentOfType (): F {
  return fragments.filterIsInstance<F>().first()
}

inline fun <reified F: Fragment> FragmentActivity.getFragment (): F {
  return supportFragmentManager.fragments.filterIsInstance<F>().first()
}

fun Fragment.getDimension(@DimenRes dimenRes: Int): Float =
  requireContext().resources.getDimension(dimenRes)

/**
 * commit() schedules the transaction, so getFragment may not find this fragment until the
 * transaction has run.
 */
fun AppCompatActivity.addFragment(@IdRes container: Int, fragment: Fragment) {
  supportFragmentManager.beginTransaction().add(container, fragment).commit()
}

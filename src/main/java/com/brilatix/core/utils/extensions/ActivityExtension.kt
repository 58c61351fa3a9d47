/*
 * Activity helpers that read the theme's action bar height, install a toolbar with an up button,
 * swap fragments with shared elements, and stack several drawables into the up icon.
 */
package com.brilatix.core.utils.extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

fun Activity.getActionBarSize(): Int {
    return TypedValue().let {
        // Converts the theme's complex dimension to pixels; if the theme lacks the attribute, the
        // height is 0.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, it, true)) {
            TypedValue.complexToDimensionPixelSize(it.data, resources.displayMetrics)
        } else {
            0
        }
    }
}

fun AppCompatActivity.setupToolbar(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
}

fun AppCompatActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    sharedElements: Map<View, String>,
    addToBackStack: Boolean,
) {
    supportFragmentManager.beginTransaction().apply {
        // Lets the fragment manager reorder and merge the operations of this transaction.
        setReorderingAllowed(true)
        if (sharedElements.isNotEmpty()) {
            sharedElements.forEach {
                addSharedElement(it.key, it.value)
            }
        }
        replace(containerId, fragment)
    }.also {
        // The back stack entry is named by the fragment's simple class name, which is null for
        // anonymous classes; the commit still runs if state is already saved, and may then be
        // lost.
        if (addToBackStack) it.addToBackStack(fragment::class.simpleName)
        it.commitAllowingStateLoss()
    }
}

fun AppCompatActivity.setHomeAsUpIcon(
    vararg drawables: Drawable,
) {
    // Drawables are layered in argument order, the first at the bottom; nothing happens without a
    // support action bar.
    supportActionBar
        ?.setHomeAsUpIndicator(LayerDrawable(drawables))
}

/*
 * Runs onSingleClick only if 500 ms have passed since the last click on any instance, because the
 * timestamp is shared.
 */
package com.brilatix.core.ui.listeners

import android.view.View

abstract class SingleClickListener : View.OnClickListener {

    companion object {
        private var lastClickTime: Long = 0
    }

    private val minInterval: Long = 500

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= minInterval) {
            onSingleClick(v)
        }
        lastClickTime = currentTime
    }

}

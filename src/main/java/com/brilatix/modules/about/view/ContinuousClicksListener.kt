package com.brilatix.modules.about.view

import android.view.View

abstract class ContinuousClicksListener : View.OnClickListener {

    private var lastClickTime: Long = 0
    private var clickCount: Int = 0

    private val requiredClicks = 5
    private val intervalMillis = 500L // Time interval (in milliseconds) for clicks

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()

        // A gap of 500 ms or more only resets the count. That slow click is not counted, so the
        // next click starts a new run.
        if (lastClickTime != 0L && currentTime - lastClickTime >= intervalMillis) {
            // Reset the click count and last click time if the interval is exceeded
            lastClickTime = 0
            clickCount = 0
        } else {
            lastClickTime = currentTime
            clickCount++

            if (clickCount == requiredClicks) {
                // Fires once per run, because further quick clicks push the count past five.
                onContinuousClicks()
            }
        }
    }

    // Called when the required number of quick clicks has been reached
    abstract fun onContinuousClicks()
}

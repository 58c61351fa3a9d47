/*
 * Declares operations for playing vibration effects and tick, success, error and list-item haptic
 * feedback.
 */
package com.brilatix.core.di

import android.os.VibrationEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * Interface for haptic feedback
 */
interface HapticEngine {
    fun playEffect(effect: VibrationEffect)
    fun playLightTick()
    /**
     * Takes a feedback constant together with the RecyclerView it applies to.
     */
    fun performItemHaptic(feedbackConstant: Int, recyclerView: RecyclerView)
    fun playSuccessHaptic()
    fun playErrorHaptic()
}

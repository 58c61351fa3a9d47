/*
 * Plays vibration cues through the system Vibrator: a click for errors, a double click for success
 * and a tick for light feedback, plus view haptic feedback on a RecyclerView. The vibrator service
 * is looked up once, on first use. The vibrate and performHapticFeedback calls log any Throwable
 * at debug level instead of passing it to the caller.
 */
package com.brilatix.app.di.haptic

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.di.HapticEngine
import javax.inject.Inject
import timber.log.Timber

class HapticEngineImpl @Inject constructor(
    private val context: Context
) : HapticEngine {

    /**
     * The lookup result is cached after the first access, so a failed lookup stays null and every
     * later effect is skipped.
     */
    private val vibrator by lazy {
        try {
            context.getSystemService(Vibrator::class.java)
        } catch (t: Throwable) {
            Timber.d(t, "Unable to get instance of vibrator service")
            null
        }
    }

    override fun playErrorHaptic() {
        playEffect(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    }

    override fun playSuccessHaptic() {
        playEffect(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
    }

    override fun playEffect(effect: VibrationEffect) {
        try {
            // With a null vibrator, nothing plays and nothing is logged.
            vibrator?.vibrate(effect)
        } catch (t: Throwable) {
            Timber.d(t, "Unable to perform vibration effect")
        }
    }

    override fun playLightTick() {
        playEffect(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
    }

    override fun performItemHaptic(feedbackConstant: Int, view: RecyclerView) {
        try {
            view.performHapticFeedback(feedbackConstant)
        } catch (t: Throwable) {
            Timber.d(t, "Unable to perform haptic feedback")
        }
    }
}

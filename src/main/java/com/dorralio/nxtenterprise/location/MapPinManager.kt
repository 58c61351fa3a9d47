/*
 * Animates a pin view's vertical translation over 100 ms: up lifts it by a density-scaled 7 units,
 * and down returns it to zero.
 */
package com.dorralio.nxtenterprise.location

import android.view.View
import com.zensarix.reactive.LsProperty
import com.dorralio.nxtenterprise.customviews.LsViewUtils

object MapPinManager {
    /**
     * A negative translationY moves the view upward, and multiplying by density turns 7 into a
     * pixel offset.
     */
    private val PIN_HEIGHT = -7f * LsViewUtils.density
    private const val PIN_ANIMATION_DURATION: Long = 100

    fun animatePinDown(pin: View) {
        LsViewUtils.layoutParamTransitionAnimation(
            LsProperty.from(View.TRANSLATION_Y),
            0f,
            pin)
            .setDuration(PIN_ANIMATION_DURATION).start()
    }

    fun animatePinUp(pin: View) {
        LsViewUtils.layoutParamTransitionAnimation(
            LsProperty.from(View.TRANSLATION_Y),
            PIN_HEIGHT,
            pin)
            .setDuration(PIN_ANIMATION_DURATION).start()
    }
}

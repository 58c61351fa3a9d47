/*
 * A card action graphic made of a phone image, a circle overlay and a done mark. setCardState is
 * the single entry point. It moves the phone through its constraint vertical bias, toggles the
 * done mark, and always refreshes the circle overlay for the new state.
 */
package com.brilatix.mobileaccess.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewCardActionBinding

class CardActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCardActionBinding.inflate(LayoutInflater.from(context), this, true)

    private fun changeCircleImage(state: CardState) {
        val circleImage: Int? = when (state) {
            CardState.ACTIVE -> R.drawable.ic_card_action_circle_activated_layer
            CardState.DONE -> R.drawable.ic_card_action_circle_done_layer
            else -> null
        }
        // For any state other than ACTIVE or DONE the id is null, so the overlay image is cleared.
        binding.circleForeground.setImageDrawable(circleImage?.let { AppCompatResources.getDrawable(context, it) })
    }

    /**
     * Turns on CHANGING transitions in the parent's LayoutTransition, when the parent has one, so
     * the bias change animates instead of jumping.
     */
    private fun changePhonePosition(isCenter: Boolean) {
        (parent as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        (binding.phone.layoutParams as LayoutParams).also {
            it.verticalBias = if (isCenter) {
                CENTER_BIAS
            } else {
                // The resource is read as an integer, so the bias can only be a whole number: a
                // value of 1 becomes 1.0f, which is the bottom of the constraint range, while
                // CENTER_BIAS places the phone at 0.5.
                resources.getInteger(R.integer.card_action_view_phone_vertical_bias).toFloat()
            }
            // Reassigning layoutParams makes the view lay itself out again with the new bias.
            binding.phone.layoutParams = it
        }
    }

    /**
     * DONE does not move the phone, so it keeps the position set by the previous state. ACTIVE
     * does not touch the done mark.
     */
    fun setCardState(state: CardState) {
        when (state) {
            CardState.ACTIVE -> {
                changePhonePosition(true)
            }
            CardState.READY -> {
                binding.doneMark.setVisible(false)
                changePhonePosition(false)
            }
            CardState.DONE -> binding.doneMark.setVisible(true)
            else -> {}
        }
        // This runs for every state, including ones not matched above, and for those it clears the
        // circle.
        changeCircleImage(state)
    }

    companion object {
        private const val CENTER_BIAS: Float = 0.5f
    }
}

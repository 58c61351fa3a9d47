/*
 * Shows an access card as a constraint layout whose child views come from an inflated view
 * binding, and lets callers restyle it. The background comes either from a drawable resource or
 * from an image URL loaded with rounded corners. The text setters write the title and powered-by
 * labels directly, so whichever setter runs last decides what is shown.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.R.dimen
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewAccessCardBinding

class AccessCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attach set to true makes the layout's views children of this view, and it
     * happens at construction, before any setter reads the binding.
     */
    private val binding = ViewAccessCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var cardState: CardState? = CardState.READY

    private fun setCardBackground(
        @DrawableRes drawableResId: Int
    ) {
        // When the drawable lookup returns null, the previous background is kept.
        AppCompatResources.getDrawable(context, drawableResId)?.let { background ->
            binding.cardBackground.background = background
        }
    }

    fun setFont(font: Typeface?) {
        applyFontToViews(
            font,
            binding.title,
            binding.poweredBy
        )
    }

    /**
     * Navy card with a custom powered-by text, title and a visible logo.
     */
    fun setGecinaCardInfo(gecinaText: String, gecinaTitle: String) {
        // This overwrites any state-based background, and a later setState call replaces it again.
        setCardBackground(R.drawable.bg_card_navy_blue)
        binding.poweredBy.text = gecinaText
        binding.title.text = gecinaTitle
        binding.logo.visibility = View.VISIBLE
    }

    fun setLocalisedTitle(text: String?) {
        binding.title?.text = text
    }

    fun setLogo(logoUrl: String) {
        binding.logo.loadImage(logoUrl)
    }

    fun setState(state: CardState) {
        this.cardState = state
        // ACTIVE and GENERATING each get their own drawable, while READY and DONE share the
        // default one. Any other state is still recorded but leaves the background unchanged.
        when (state) {
            CardState.ACTIVE -> setCardBackground(R.drawable.bg_card_active)
            CardState.GENERATING -> setCardBackground(R.drawable.bg_card_generate)
            CardState.READY,
            CardState.DONE -> setCardBackground(R.drawable.bg_card_default)
            else -> { }
        }
    }

    fun updatePoweredBy(poweredByText: String?) {
        binding.poweredBy.text = poweredByText
    }

    fun updateTitle(titleText: String?) {
        binding.title.text = titleText
    }

    fun setCardBackground(backgroundUrl: String) {
        if (backgroundUrl != "") {
            // The corner radius is a pixel float that is truncated to Int, so 12.6 becomes 12.
            binding.cardBackground.loadImage(backgroundUrl, radius = context.resources.getDimension(dimen.image_corners_radius).toInt())
        } else {
            setCardBackground(R.drawable.bg_card_default)
        }
    }
}

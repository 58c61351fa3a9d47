/*
 * Displays one reader as a card. Callers fill the text views through setReaderInfo, setFont and
 * updatePoweredBy, and setState maps a DallanexReaderState to a background drawable. The layout is
 * inflated through view binding in the constructor, so every setter can run right after
 * construction and in any order.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.ViewDallanexCardBinding
import com.brilatix.mobileaccess.modules.dallanex.DallanexReaderState

/**
 * Card for one Dallanex reader. It shows the reader's details and uses the background to reflect its
 * current state.
 */
class DallanexCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared without a value, so the init block must assign it. It holds the state last given to
     * setState and starts as NONE.
     */
    private var cardState: DallanexReaderState

    private val binding: ViewDallanexCardBinding = ViewDallanexCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The inflated root is already attached, so detach it before adding it again
        removeAllViews()
        addView(binding.root)
        cardState = DallanexReaderState.NONE
    }

    private fun setCardBackground(@DrawableRes drawableResId: Int) {
        // If no drawable resolves for the id, the current background stays unchanged.
        AppCompatResources.getDrawable(context, drawableResId)?.let {
            binding.cardBackground.background = it
        }
    }

    fun setFont(font: Typeface?) {
        applyFontToViews(font, binding.readerId, binding.readerType, binding.deviceType, binding.rssi, binding.poweredBy)
    }

    fun setReaderInfo(readerId: String?, readerType: String?, deviceType: String?, readerRssi: String?) {
        binding.apply {
            // The receiver is spelled out because the parameters share these names. A bare
            // readerId would resolve to the String parameter, not the binding's view.
            this.readerId.text = readerId
            this.readerType.text = readerType
            this.deviceType.text = deviceType
            this.rssi.text = readerRssi
        }
    }

    fun setState(state: DallanexReaderState) {
        this.cardState = state

        // NONE and ORANGE use the same orange drawable. A state not listed falls to the empty
        // branch and keeps the previous background, even though cardState was already updated.
        when (state) {
            DallanexReaderState.NONE -> setCardBackground(R.drawable.bg_card_orange_zone)
            DallanexReaderState.PRESENCE -> setCardBackground(R.drawable.bg_card_presence_zone)
            DallanexReaderState.ACTION -> setCardBackground(R.drawable.bg_card_action_zone)
            DallanexReaderState.FAST_SCAN -> setCardBackground(R.drawable.bg_card_fast_scan_zone)
            DallanexReaderState.SURE_SHOT -> setCardBackground(R.drawable.bg_card_sure_shot_zone)
            DallanexReaderState.UNLOCKED -> setCardBackground(R.drawable.bg_card_unlocked)
            DallanexReaderState.ORANGE -> setCardBackground(R.drawable.bg_card_orange_zone)
            else -> {}
        }
    }

    fun updatePoweredBy(poweredByText: String?) {
        binding.poweredBy.text = poweredByText
    }

}

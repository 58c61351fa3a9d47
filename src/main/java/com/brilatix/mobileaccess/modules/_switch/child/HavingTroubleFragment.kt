/*
 * Shows the troubleshooting onboarding page. Depending on showLocationIcon, it shows either an
 * icon or a content group, then fills two texts from the translations map and styles them. Binding
 * lifetime and impression tracking come from the base class, and the page reports itself as the
 * second onboarding page.
 */
package com.brilatix.mobileaccess.modules._switch.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.FragmentHavingTroubleBinding

class HavingTroubleFragment(
    private val translations: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val textColor: Int,
    private val showLocationIcon: Boolean,
    trackEventListener: TrackEventListener
): BaseChildFragment<FragmentHavingTroubleBinding>(trackEventListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHavingTroubleBinding
        get() = FragmentHavingTroubleBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The icon and the content group get opposite values, so for example showLocationIcon
            // true makes the icon visible and hides the group.
            iconImage.setVisible(showLocationIcon)
            contentGroup.setVisible(!showLocationIcon)

            // A null map or a missing key sets null text, which a TextView shows as empty.
            actionText.text = translations?.get("mobile_access_screen_onboarding_having_trouble_hid")
            messageText.text = translations?.get("mobile_access_screen_onboarding_slide_three_hid_sub_title")

            fontsProvider.getSolidTypeface().let { typeface ->
                applyFontToViews(typeface, actionText, messageText)
            }

            // Only messageText takes the provider colour; actionText gets the adapter's textColor
            // on the next line.
            colorsProvider.getColor().let { color ->
                setTextViewColors(color, messageText)
            }
            actionText.setTextColor(textColor)
        }
    }

    override fun getTrackScreen(): TrackScreensV2 = TrackScreensV2.MAC_ONBOARDING_PAGE_2
}

/*
 * Shows the first onboarding page. It fills a title and description from the translations map,
 * applies the solid typeface to both and colours them. Through the base class it sends an
 * impression as onboarding page 1. Its setup mirrors the troubleshooting page but has no icon
 * toggle.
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
import com.brilatix.mobileaccess.databinding.FragmentMagicallyUnlockBinding

class MagicallyUnlockFragment(
    private val translations: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val textColor: Int,
    trackEventListener: TrackEventListener
): BaseChildFragment<FragmentMagicallyUnlockBinding>(trackEventListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMagicallyUnlockBinding
        get() = FragmentMagicallyUnlockBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // A null map or a missing key leaves either text empty.
            titleText.text = translations?.get("mobile_access_screen_onboarding_slide_one_hid_title")
            descriptionText.text = translations?.get("mobile_access_screen_onboarding_slide_one_hid_sub_title")

            fontsProvider.getSolidTypeface().let { typeface ->
                applyFontToViews(typeface, titleText, descriptionText)
            }

            // The description uses the provider colour, while the title uses the textColor passed
            // in by the adapter.
            colorsProvider.getColor().let { color ->
                setTextViewColors(color, descriptionText)
            }
            titleText.setTextColor(textColor)
        }
    }

    /**
     * The base class sends this value in its impression event each time the view is created.
     */
    override fun getTrackScreen(): TrackScreensV2 = TrackScreensV2.MAC_ONBOARDING_PAGE_1

}

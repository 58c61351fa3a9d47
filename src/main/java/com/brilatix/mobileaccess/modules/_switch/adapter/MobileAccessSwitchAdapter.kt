/*
 * Feeds a two-page ViewPager2 from a host fragment, building the unlock intro page and the
 * troubleshooting page when the pager asks for them. Every constructor value goes straight into
 * the page fragments, so both pages share the same translations, fonts, colours, text colour and
 * tracking listener. Only the troubleshooting page receives showLocationIcon.
 */
package com.brilatix.mobileaccess.modules._switch.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.modules._switch.child.HavingTroubleFragment
import com.brilatix.mobileaccess.modules._switch.child.MagicallyUnlockFragment

class MobileAccessSwitchAdapter(
    fragment: Fragment,
    private val translations: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val textColor: Int,
    private val showLocationIcon: Boolean,
    private val trackEventListener: TrackEventListener
    ) : FragmentStateAdapter(fragment) {

    /**
     * Must stay in step with the branches of createFragment: while this returns 2, the pager only
     * requests positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Page 0 is the unlock intro, page 1 the troubleshooting page
        return when (position) {
            0 -> {
                MagicallyUnlockFragment(
                    translations = translations,
                    fontsProvider = fontsProvider,
                    colorsProvider = colorsProvider,
                    textColor = textColor,
                    trackEventListener = trackEventListener)
            }
            1 -> {
                HavingTroubleFragment(
                    translations = translations,
                    fontsProvider = fontsProvider,
                    colorsProvider = colorsProvider,
                    textColor = textColor,
                    showLocationIcon = showLocationIcon,
                    trackEventListener = trackEventListener)
            }
            else -> {
                // Not reached while getItemCount is 2; it returns an empty fragment instead of
                // throwing.
                Fragment()
            }
        }
    }
}

/*
 * Shows an onboarding pager with dot tabs, where the bottom button is a "next" button on most
 * pages and an "activate card" button on the second page. Through the contract callbacks,
 * applyColors resolves the primary colour and wires the dot styling, setLocalization stores the
 * texts and builds the pager adapter from them, and onViewCreated wires page changes and clicks.
 * Both buttons pass control to the parent fragment through the communicator. The adapter is built
 * with whatever primary colour is held at that moment, so colours should be applied before the
 * localization arrives.
 */
package com.brilatix.mobileaccess.modules._switch.view

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSelectableItemBackground
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessSwitchBinding
import com.brilatix.mobileaccess.modules._switch.MobileAccessSwitchCommunicator
import com.brilatix.mobileaccess.modules._switch.adapter.MobileAccessSwitchAdapter
import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponent
import com.brilatix.mobileaccess.modules._switch.di.MobileAccessSwitchComponentProvider
import javax.inject.Inject

class MobileAccessSwitchFragment :
    BaseFragment<MobileAccessSwitchContract.Presenter, MobileAccessSwitchContract.View, FragmentMobileAccessSwitchBinding>(),
    MobileAccessSwitchContract.View {

    @Inject
    lateinit var trackEventListener: TrackEventListener
    private var localization: Map<String, String>? = null
    private var adapter: MobileAccessSwitchAdapter? = null
    private var communicator: MobileAccessSwitchCommunicator? = null
    /**
     * Zero until applyColors runs. It is read by the adapter created in setLocalization and again
     * by the dot listener each time a tab is selected.
     */
    private var primaryColor: Int = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileAccessSwitchBinding =
        FragmentMobileAccessSwitchBinding::inflate

    override val viewForBind: MobileAccessSwitchContract.View
        get() = this

    /**
     * The slide keys are not read in this class. They reach the slides only through the map passed
     * to the adapter.
     */
    override fun getLocalizationKeys() = arrayListOf(
        KEY_ACTIVATE_CARD,
        KEY_NEXT,
        KEY_SLIDE_ONE_TITLE,
        KEY_SLIDE_ONE_SUBTITLE,
        KEY_SLIDE_TWO_TITLE,
        KEY_SLIDE_TWO_SUBTITLE,
        KEY_HAVING_TROUBLE,
        KEY_SLIDE_THREE_SUBTITLE
    )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun setActivateCardEnabled(enabled: Boolean) {
        binding.activateCard?.isEnabled = enabled
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts

        binding.activateCard?.text = texts[KEY_ACTIVATE_CARD]
        binding.next?.text = texts[KEY_NEXT]
        // A new adapter is built on each call, so a repeated localization replaces the pager
        // contents. It receives primaryColor as it stands now, plus the same shared-preferences
        // flag that applyColors checks.
        adapter = MobileAccessSwitchAdapter(
            this,
            this.localization,
            fontsProvider,
            colorsProvider,
            primaryColor,
            sharedPreferences.getBoolean("GECINA_APP", false),
            trackEventListener
        )
        binding.viewPager.adapter = adapter

        // The tab callback is empty, so tabs carry no text and show only as dots, whose
        // backgrounds come from the listener added in applyColors.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { _, _ -> }.attach()

        // Keyboard focus starts by going from the dots to the next button, which matches the first
        // page. The page callback updates it afterwards.
        binding.tabLayout.nextFocusForwardId = binding.next.id
    }

    override fun applyColors() {
        setTextViewColors(
            colorsProvider.getColor(),
            binding.next
        )
        // The theme primary colour is the default. When the shared-preferences flag is true, it is
        // replaced by the navy blue resource, and that colour fills both the activate button and
        // the selected dot.
        primaryColor = getPrimaryColor()
        if (sharedPreferences.getBoolean("GECINA_APP", false)) {
            primaryColor = requireContext().getColor(R.color.navy_blue)
        }
        binding.activateCard.setBackgroundColor(primaryColor)
        // add ripple effect
        binding.activateCard.foreground = getSelectableItemBackground(requireContext())

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    // Only the shape layer of the layer list is tinted and then set as the tab
                    // background. A resource without that layer id, or of another drawable type,
                    // would make these casts throw.
                    val dot = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.selected_dot
                    ) as LayerDrawable
                    val shape = dot.findDrawableByLayerId(R.id.selected_dot_shape) as GradientDrawable
                    shape.setColor(primaryColor)
                    it.background = shape
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    ResourcesCompat.getDrawable(requireContext().resources, R.drawable.default_dot, null)
            }

            // Reselecting a tab keeps the selected dot, the same as a selected tab.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }
        })
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.next,
            binding.activateCard
        )
    }

    companion object {

        private const val KEY_ACTIVATE_CARD = "mobile_access_screen_onboarding_activate_card"
        private const val KEY_NEXT = "mobile_access_screen_onboarding_next"
        private const val KEY_SLIDE_ONE_TITLE = "mobile_access_screen_onboarding_slide_one_hid_title"
        private const val KEY_SLIDE_ONE_SUBTITLE = "mobile_access_screen_onboarding_slide_one_hid_sub_title"
        private const val KEY_SLIDE_TWO_TITLE = "mobile_access_screen_onboarding_slide_two_hid_title"
        private const val KEY_SLIDE_TWO_SUBTITLE = "mobile_access_screen_onboarding_slide_two_hid_sub_title"
        private const val KEY_HAVING_TROUBLE = "mobile_access_screen_onboarding_having_trouble_hid"
        private const val KEY_SLIDE_THREE_SUBTITLE = "mobile_access_screen_onboarding_slide_three_hid_sub_title"
        private const val FIRST_PAGE = 0
        private const val SECOND_PAGE = 1
    }

    /**
     * Built on first access, which injectDependencies triggers. The application context must
     * implement the component provider, or the cast throws.
     */
    private val component: MobileAccessSwitchComponent by lazy {
        (requireActivity().applicationContext as MobileAccessSwitchComponentProvider)
            .createComponent(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the parent fragment does not implement the communicator. In that case both
        // buttons do nothing when clicked.
        communicator = parentFragment as? MobileAccessSwitchCommunicator
        binding.next.applyAccessibilityInfo(Button::class)
        binding.activateCard.applyAccessibilityInfo(Button::class)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 1 moves focus from the dots to the activate button, and position 0
                // moves it to the next button. Any other position leaves the focus target
                // unchanged.
                when (position) {
                    SECOND_PAGE -> {
                        binding.tabLayout.nextFocusForwardId = binding.activateCard.id
                    }
                    FIRST_PAGE -> {
                        binding.tabLayout.nextFocusForwardId = binding.next.id
                    }
                }
                // Exactly one button is visible: activate on position 1, and next on every other
                // position, including any position after the second.
                binding.next.setVisible(position != SECOND_PAGE)
                binding.activateCard.setVisible(position == SECOND_PAGE)
            }
        })

        // Both buttons make the same call and differ only in label, colour and the page that shows
        // them.
        binding.activateCard.setOnClickListener {
            communicator?.navigateToNextPage()
        }

        binding.next.setOnClickListener {
            communicator?.navigateToNextPage()
        }
    }
}

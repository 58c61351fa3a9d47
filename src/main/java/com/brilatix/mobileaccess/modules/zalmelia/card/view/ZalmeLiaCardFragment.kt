/*
 * Shows the card list that the caller passes under "cards_list", or a progress indicator while the
 * "card_generating" preference is true. onViewCreated sets up the adapter and list, reads the
 * arguments and that flag, then sends both through the presenter's view to showCards. showCards
 * toggles the progress, the list and contentGroup together. setLocalization fills the title and
 * subtitle. onPause starts the client from stored settings once no card is being generated.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.databinding.FragmentZalmeLiaCardBinding
import com.brilatix.mobileaccess.modules.card.adapter.ZalmeLiaCardListAdapter
import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponent
import com.brilatix.mobileaccess.modules.zalmelia.card.di.ZalmeLiaCardComponentProvider
import com.brilatix.mobileaccess.modules.zalmelia.card.presenter.ZalmeLiaCardPresenter
import com.brilatix.mobileaccess.utils.getAppName
import java.io.Serializable

class ZalmeLiaCardFragment : BaseFragment<ZalmeLiaCardContract.Presenter, ZalmeLiaCardContract.View, FragmentZalmeLiaCardBinding>(), ZalmeLiaCardContract.View {
    /**
     * Lazy, so the activity is only needed on first use. The cast throws if the application does
     * not implement ZalmeLiaCardComponentProvider.
     */
    private val component: ZalmeLiaCardComponent by lazy {
        val context = requireActivity().applicationContext
        (context as ZalmeLiaCardComponentProvider).createComponent(this)
    }
    private lateinit var adapter: ZalmeLiaCardListAdapter
    /**
     * Stays null until setLocalization stores the texts.
     */
    private var localization: Map<String, String>? = null
    /**
     * setLocalization reads the description and digital-key entries from these keys.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "mobile_access_sc_activating_digital_key",
            "mobile_access_sc_landing_page_expanded_description",
            "mobile_access_screen_building_access",
            "mobile_access_screen_powered_by",
        )

    override fun injectDependencies() {
        // First access to the lazy component, so the activity must be attached by the time this
        // runs.
        component.inject(this)
    }

    override val viewForBind: ZalmeLiaCardContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalmeLiaCardBinding
        get() = FragmentZalmeLiaCardBinding::inflate

    override fun applyFonts() {
        applyFontToViews(
            typeface = fontsProvider.getRegularTypeface(),
            binding.titleText,
            binding.subtitleText
        )
    }

    override fun applyColors() {
        // Title and subtitle both get the primary color.
        val primaryColor = getPrimaryColor()

        val textViewsForAccentColor = arrayOf<TextView>(
            binding.subtitleText,
            binding.titleText,
        )
        setTextViewColors(primaryColor, *textViewsForAccentColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives whatever localization holds at this moment. The item callback ignores both
        // arguments, so tapping an item has no effect here.
        adapter = ZalmeLiaCardListAdapter(
            fontsProvider,
            localization,
            sharedPreferences
        ) { _, _ -> }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.cardList.layoutManager = layoutManager
        binding.cardList.adapter = adapter

        // Any Serializable List is cast without checking its elements. A missing or non-list
        // argument gives null, and that null is passed on to submitList.
        val cards: List<CardEntity>? =
            when (val arg: Serializable? = arguments?.getSerializable("cards_list")) {
                is List<*> -> arg as List<CardEntity>
                else -> null
            }
        // Throws ClassCastException if the presenter is not a ZalmeLiaCardPresenter.
        val cardPresenter = presenter as ZalmeLiaCardPresenter
        // card_generating defaults to false, so with no stored flag the list is shown instead of
        // the progress. With Building "A", the flag written below is
        // "A_zalmeLiaOnboardingCompleted".
        val isCardGenerating: Boolean = cardPresenter.sharedPreferences.getBoolean("card_generating", false)
        cardPresenter.trackScreen(TrackScreensV2.SWIFT_CONNECT_VIEW_CARD)
        // Onboarding counts as completed per building once no card is being generated
        cardPresenter.sharedPreferences.edit().putBoolean(
            cardPresenter.sharedPreferences.getString("Building", "") + "_zalmeLiaOnboardingCompleted",
            !isCardGenerating
        ).apply()
        // Goes through the presenter's view reference, so nothing is shown while that reference is
        // null.
        cardPresenter.view?.showCards(cards, isCardGenerating)
    }


    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        // Replaces the {appName} placeholder with the stored app name. For example, "Open
        // {appName}" with app name "Demo" becomes "Open Demo".
        binding.subtitleText.text =
            texts["mobile_access_sc_landing_page_expanded_description"]?.replace(
                "{appName}",
                getAppName((presenter as ZalmeLiaCardPresenter).sharedPreferences)
            )
                .toString()
        binding.titleText.text =
            texts["mobile_access_sc_activating_digital_key"]
    }

    override fun showLoading() {
        // Positions the progress under the action bar before showing it.
        setActivityProgressUnderActionBar()
        showActivityProgress(true, null)
    }

    override fun onPause() {
        super.onPause()
        val cardPresenter = presenter as ZalmeLiaCardPresenter
        // The flag is read again here, so a change made after onViewCreated still decides whether
        // the client starts.
        if (!cardPresenter.sharedPreferences.getBoolean("card_generating", false)) {
            cardPresenter.zalmeLiaSdk.startZalmeLiaClient(
                viewLifecycleOwner,
                cardPresenter.sharedPreferences.getString("zalmeLiaBaseUrl", "").toString(),
                cardPresenter.sharedPreferences.getString("zalmeLiaApplicationId", "").toString(),
                cardPresenter.sharedPreferences.getString("zalmeLiaOrigoUuid", "").toString(),
                "test app description"
            )
        }
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showCards(cards: List<CardEntity>?, isLoading: Boolean) {
        // The list is submitted even while loading, so it is already filled when the loading state
        // ends.
        adapter.submitList(cards)
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
        // With isLoading true, the list is hidden and contentGroup is shown with the progress.
        // With false, the list is shown and both contentGroup and the progress are hidden.
        binding.cardList.setVisible(!isLoading)
        binding.contentGroup.setVisible(isLoading)
    }

    companion object

}

/*
 * Shows a screen of preference toggles under a toolbar and forwards each toggle to the presenter.
 * The Dagger component is built lazily from the application component and this view, and injecting
 * the fragment goes through it. The adapter is attached once the view exists and renders whatever
 * list the presenter passes to showPreferences. Localized texts are stored when they arrive so the
 * error dialog can reuse them later, while colors and fonts come from injected providers.
 */
package com.brilatix.modules.preferences.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentPreferencesBinding
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.modules.preferences.adapter.PreferencesAdapter
import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.modules.preferences.di.DaggerPreferencesComponent
import com.brilatix.modules.preferences.di.PreferencesComponent
import com.brilatix.modules.preferences.presenter.PreferencesPresenter

class PreferencesFragment : BaseToolbarFragment<PreferencesPresenter, PreferencesContract.View, FragmentPreferencesBinding>(), PreferencesContract.View {
    /**
     * Each key here is read back, either in setLocalization or in showEmptyState.
     */
    override fun getLocalizationKeys() = listOf(
        "Profile",
        "community_forum_community_forum",
        "profile_community_forum",
        "constants_Uh_Oh",
        "constants_went_wrong",
        "constants_Go_Back",
        "Accessibility_back_button"
    )

    override fun injectDependencies() {
        component.inject(this)
    }

    override val viewForBind
        get() = this

    /**
     * This stays null until setLocalization runs, so an error dialog shown before that has a null
     * title, message and button label.
     */
    private var localizationTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreferencesBinding get() =
        FragmentPreferencesBinding::inflate

    /**
     * This must first be read while the fragment is attached to an activity whose application is
     * HqoApplication; otherwise the cast throws.
     */
    private val component: PreferencesComponent by lazy {
        DaggerPreferencesComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * Built on first use, so the providers are read then.
     */
    private val preferencesAdapter by lazy {
        // The callback passes the row's id and its new enabled state straight to the presenter.
        PreferencesAdapter(
            { id, isEnabled -> presenter.handlePreferenceClick(id, isEnabled) },
            fontsProvider,
            colorsProvider
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = preferencesAdapter
    }

    override fun showPreferences(preferences: List<PreferencesEntity>) {
        preferencesAdapter.submitList(preferences)
    }

    override fun applyColors() {
        setTextViewColors(
            colorsProvider.getColor(),
            binding.title,
            binding.previousScreenName,
            binding.comText
        )
        // The toolbar icons get the same color as the text views.
        colorsProvider.getColor().also { iconTint = it }
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.previousScreenName)
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.comText)
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts
        binding.apply {
            // These binding fields are nullable, so a layout without one of these views just skips
            // it, and a missing key sets the text to null.
            previousScreenName?.text = texts["Profile"]
            title?.text = texts["community_forum_community_forum"]
            comText?.text = texts["profile_community_forum"]
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        }
    }

    override fun showEmptyState() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(localizationTexts?.get("constants_Uh_Oh"))
            setMessage(localizationTexts?.get("constants_went_wrong"))
            // The positive button only dismisses the dialog; it does not leave the screen.
            setPositiveButton(localizationTexts?.get("constants_Go_Back")) { dialog, _ -> dialog.dismiss() }
        }.create().show()
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun getToolbarId(): Int = R.id.toolbar

    companion object {
        /**
         * The returned fragment has no arguments; all data arrives later through the presenter.
         */
        fun newInstance() = PreferencesFragment()
    }
}

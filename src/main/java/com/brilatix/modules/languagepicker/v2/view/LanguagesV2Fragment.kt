/*
 * Shows the languages from showLanguages in a spinner, with a save button and a "saved" toast that
 * can be closed, and acts as the LanguagesV2Contract view. Its dependencies come from a component
 * that is built lazily from the application's app component. The spinner's current choice is kept
 * in selectedLanguage, and the last code passed to setSelectedLanguageCode is kept in
 * languageCode. The save button, the toolbar back arrow and the toast close button each get a
 * LanguagesClickListener with its own number. onViewCreated sizes the collapsing app bar from the
 * action bar height and dimension resources.
 */
package com.brilatix.modules.languagepicker.v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyAccessibilityInfo
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentLanguagesV2Binding
import com.brilatix.modules.languagepicker.v2.adapter.LanguagesV2Adapter
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.di.DaggerLanguagesV2Component
import com.brilatix.modules.languagepicker.v2.di.LanguagesV2Component
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import languagepicker.LanguagesClickListener
import com.brilatix.utils.extensions.getActionBarSize

class LanguagesV2Fragment : BaseFragment<LanguagesV2Presenter, LanguagesV2Contract.View, FragmentLanguagesV2Binding>(), LanguagesV2Contract.View {

    /**
     * Reading component here builds it on first use, so the fragment must already be attached to
     * an activity whose application is an HqoApplication.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override val viewForBind get() = this

    override fun showLanguages(languages: List<Language>) {
        // Spinner rows follow the order of the languages list, so a row position maps straight
        // back to the same list index.
        val adapter = LanguagesV2Adapter(
            requireContext(),
            R.layout.language_v2_selector_spinner_item,
            ArrayList(languages.map { it.displayName }),
            fontsProvider,
            colorsProvider
        )
        adapter
            .setDropDownViewResource(R.layout.language_v2_selector_drop_down_view)
        binding.languageSelectionSpinner.adapter = adapter
        binding.languageSelectionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position indexes the list captured by this call; for example, row 2 selects
                // languages[2]. A later showLanguages call replaces both the adapter and this
                // listener.
                selectedLanguage = languages[position]
            }
        }
    }

    /**
     * The expanded and collapsed titles get the same color, so the title color stays the same
     * while the bar collapses.
     */
    override fun applyColors() {
        val color = colorsProvider.getColor()
        binding.collapsing.setExpandedTitleColor(color)
        binding.collapsing.setCollapsedTitleTextColor(color)
    }

    /**
     * The bold typeface always goes to both titles. The light and brands typefaces are applied
     * only when they are non-null, so a missing typeface leaves those views with their current
     * font.
     */
    override fun applyFonts() =
        applyFontToViews(fontsProvider.getBoldTypeface(),
            binding.languageSelectionTitle,
            binding.languageSelectionToastTitle
        ).also {
            fontsProvider.getLightTypeface()?.let {
                binding.collapsing?.setCollapsedTitleTypeface(it)
                applyFontToViews(it, binding.languageSelectionButton)
            }
        }
            .also { fontsProvider.getBrandsTypeface()?.let { binding.collapsing?.setExpandedTitleTypeface(it) } }

    /**
     * Loading state is shown through the activity's progress indicator, not through a view in this
     * fragment.
     */
    override fun hideLoading() = showActivityProgress(false, null)

    override fun setSelectedLanguageCode(languageCode: String) {
        // The code is stored before the lookup, so it is kept even when no matching language is
        // found.
        this.languageCode = languageCode
        // The index comes from the presenter's supportedLanguages. It selects the right spinner
        // row only when showLanguages received languages in that same order.
        val languageIndex = LanguagesV2Presenter.Companion.supportedLanguages.indexOfFirst {
            it.languageCode == languageCode
        }
        // An unknown code gives -1, and the spinner keeps its current selection.
        if (languageIndex < 0) return
        binding.languageSelectionSpinner.setSelection(languageIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBarHeight = requireContext().getActionBarSize()
        // For example, with a 56px action bar and a 4px quarter margin, the expanded title starts
        // 60px from the top.
        val margin =
            actionBarHeight + resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        binding.collapsing.expandedTitleMarginTop = margin
        // App bar height: title offset plus title text size plus a bottom margin
        binding.appbar.layoutParams = (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // With the example above, a 28px title size and an 8px half margin give an app bar
            // 96px tall.
            height =
                margin + resources.getDimensionPixelSize(R.dimen.text_size_28) + resources.getDimensionPixelSize(
                    R.dimen.default_half_margin
                )
        }

        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_back_arrow_black,
                null
            )!!
        )

        // Saves the spinner's choice: the presenter shows the saved toast and switches the language.
        binding.languageSelectionButton.setOnClickListener(LanguagesClickListener(this, 1))
        // The ripple uses the primary color, so the button is tinted as well as giving touch
        // feedback.
        binding.languageSelectionButton.background = createRippleDrawable(getPrimaryColor(), requireContext())
        binding.languageSelectionButton.applyAccessibilityInfo(Button::class)

        // Number 0 is the back navigation, 1 is save and 2 is closing the toast.
        binding.toolbar.setNavigationOnClickListener(LanguagesClickListener(this, 0))

        binding.languageSelectionToast.applyRoundedOutline(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.new_language_picker_toast_radius)
        )

        // Closing the toast goes through the same listener type, with number 2.
        binding.languageSelectionToastCloseButton.setOnClickListener(LanguagesClickListener(this, 2))
    }

    /**
     * Toggles the toast's visibility.
     */
    override fun setToastVisible(visible: Boolean) {
        binding.languageSelectionToast.setVisible(visible)
    }

    // Missing keys set null text.
    override fun setLocalization(texts: Map<String, String>) {
        // The back arrow's accessibility label comes from the localized texts.
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        (requireActivity() as? AppCompatActivity)?.title =
            texts["profile_app_language"]
        binding.languageSelectionTitle.text = texts["profile_app_language"]
        binding.languageSelectionButton.text = texts["Save"]
        binding.languageSelectionToastTitle.text = texts["profile_app_language_saved"]
    }

    // Every key read in setLocalization must be listed here, or it
    // comes back absent.
    override fun getLocalizationKeys(): List<String> = listOf(
            "settings_English",
            "settings_English_United_Kingdom",
            "settings_German",
            "settings_French",
            "settings_French_Canadian",
            "settings_Dutch",
            "settings_Spanish",
            "settings_Italy",
            "settings_Polish",
            "settings_Norwegian",
            "settings_Portuguese",
            "Accessibility_back_button",
            "profile_app_language",
            "Save",
            "profile_app_language_saved"
        )

    override fun showLoading() = showActivityProgress(true, null)

    companion object {
        fun newInstance() = LanguagesV2Fragment()
    }

    /**
     * Built once per fragment instance. A detached fragment or a different application class makes
     * the cast fail when the component is first read.
     */
    private val component: LanguagesV2Component by lazy {
        DaggerLanguagesV2Component.newFactory()
            .create(
                (activity?.application as HqoApplication)
                    .getAppComponent(),
                this@LanguagesV2Fragment
            )
    }

    /**
     * Null until the spinner reports a selection.
     */
    var selectedLanguage: Language? = null
    /**
     * Null until setSelectedLanguageCode is called.
     */
    var languageCode: String? = null

    /**
     * The generated binding's inflate function is exposed for BaseFragment to create the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguagesV2Binding get() =
        FragmentLanguagesV2Binding::inflate
}

/*
 * Hosts the language-picker list and builds its Dagger component from the application's component.
 * It supplies the keys the presenter localizes and receives the texts, the language list and the
 * selected code back from the presenter. The adapter is created lazily on its first use in
 * showLanguages and captures the localization set just before that. Tapping a row switches the
 * Sydalio language, stores the Language as JSON in the presenter's preferences and closes the
 * screen through the router.
 */
package com.brilatix.modules.languagepicker.v1.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import com.sydalio.android.Sydalio
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentLanguagesV1Binding
import com.brilatix.modules.languagepicker.v1.adapter.LanguagesAdapter
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.View
import com.brilatix.modules.languagepicker.v1.di.DaggerLanguagesV1Component
import com.brilatix.modules.languagepicker.v1.di.LanguagesV1Component
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter
import com.brilatix.utils.extensions.setupRecyclerView

class LanguagesV1Fragment : BaseToolbarFragment<LanguagesV1Presenter, View, FragmentLanguagesV1Binding>(), View {

    companion object

    /**
     * Needs an attached activity whose application is an HqoApplication, otherwise the cast
     * throws. Being lazy, the component is built on the first injectDependencies call.
     */
    private val component: LanguagesV1Component by lazy {
        DaggerLanguagesV1Component
            .newFactory()
            .create(
                (this.activity?.application as HqoApplication).getAppComponent(),
                this
            )
    }
    /**
     * Null until setLocalization runs. It is read once, when the lazy adapter is first created.
     */
    private var localization: Map<String, String>? = null

    /**
     * The localization passed here is the value at first access. A later setLocalization does not
     * reach an adapter that is already built.
     */
    private val languagesAdapter: LanguagesAdapter by lazy {
        LanguagesAdapter({ language ->
            val presenter = (presenter as LanguagesV1Presenter)
            // Switches Sydalio first, then stores the choice as JSON under "selected_language",
            // then leaves the screen. The edit uses apply, so the write is asynchronous.
            Sydalio.setLanguage(language.sydalioLanguageCode)
            presenter.sharedPreferences.edit {
                putJson("selected_language", language)
            }
            presenter.router.closeScreen()
        }, fontsProvider, colorsProvider, localization)
    }

    override fun getToolbarId(): Int = R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguagesV1Binding
        get() = FragmentLanguagesV1Binding::inflate

    /**
     * The title and back-button keys are read in setLocalization. The rest reach only the adapter,
     * through the captured localization map.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "auth_Auth_select_one",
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
        )

    override val viewForBind
        get() = this

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * A full refresh is used because any row's selected state may change.
     */
    override fun setSelectedLanguageCode(languageCode: String) {
        // The presenter calls this after showLanguages, so the adapter already holds the list when
        // it refreshes.
        languagesAdapter.pendingLanguageCode = languageCode
        languagesAdapter.notifyDataSetChanged()
    }

    /** Sets the localization. Inherited from BaseView. */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        // A key missing from the map yields null, which clears the title text. The title is
        // nullable in the binding, hence the safe call.
        binding.title?.text = texts["auth_Auth_select_one"]
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun showLanguages(languages: List<Language>) =
        binding.languagesList.run {
            // This is normally the adapter's first access, so it captures the localization the
            // presenter set just before.
            adapter = languagesAdapter
            setupRecyclerView()
            languagesAdapter.submitList(languages)
        }


    override fun applyColors() {
        // Only the title gets the provider's colour. The list rows are styled by the adapter,
        // which receives the providers.
        setTextViewColors(colorsProvider.getColor(), binding.title)
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.title)
    }

    /**
     * Uses the activity-level progress indicator, passing null as the second argument.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }
}

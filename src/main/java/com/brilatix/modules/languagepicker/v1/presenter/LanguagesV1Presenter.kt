/*
 * Drives a language-picker screen. Once the bound view is created, it asks the strings provider
 * for the view's localization keys. In that callback it sends the view the texts, the fixed
 * language list and the saved language code, in that order. bindView must run before
 * onViewCreated, because a null view gives null keys and nothing loads. unbindView clears the
 * reference, so a callback that arrives later updates nothing.
 */
package com.brilatix.modules.languagepicker.v1.presenter

import android.content.SharedPreferences
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.Presenter
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.Router
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract.View
import javax.inject.Inject

class LanguagesV1Presenter @Inject constructor(
    val router: Router,
    val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider
): Presenter {

    companion object {
        /**
         * Fixed set of languages, in this order, handed to the view after each localization load.
         */
        private val languages = listOf(
            Language.ENGLISH,
            Language.ENGLISH_UNITED_KINGDOM,
            Language.FRENCH,
            Language.FRENCH_CANADIAN,
            Language.DUTCH,
            Language.GERMAN,
            Language.SPANISH,
            Language.ITALY,
            Language.POLISH,
            Language.NORWEGIAN,
            Language.PORTUGUESE,
        )
    }

    private var view: View? = null

    override fun <ViewType: BaseView> bindView(view: ViewType) {
        // The cast throws if the bound view does not implement this screen's View contract.
        this.view = view as View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            // Every view update waits for the strings callback. setLocalization runs before
            // showLanguages so the view has its texts by the time the list is shown.
            localizationProvider.loadStrings(localizationKeys) { localization ->
                view?.setLocalization(localization)
                view?.showLanguages(languages)
                // Falls back to English when no language was saved, so a selected code is always
                // sent.
                val language = sharedPreferences.getSavedLanguage() ?: Language.ENGLISH
                view?.setSelectedLanguageCode(language.languageCode)
            }
        }
    }

    override fun onViewDestroyed() {
        // do nothing
    }

    override fun unbindView() {
        // After this, callbacks still pending from loadStrings reach no view.
        view = null
    }
}

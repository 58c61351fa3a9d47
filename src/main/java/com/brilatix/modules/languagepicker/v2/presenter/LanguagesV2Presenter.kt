/*
 * Drives the language picker: once the view is created, it loads localized strings, then shows the
 * fixed supported list and marks the saved language code, with English as the fallback. Picking a
 * language shows a toast that a coroutine hides after four seconds. If the code differs from the
 * current one, it is passed to Sydalio and stored as JSON in SharedPreferences, and the router
 * restarts. The view reference is held only between bindView and unbindView.
 */
package com.brilatix.modules.languagepicker.v2.presenter

import android.content.SharedPreferences
import androidx.core.content.edit
import com.sydalio.android.Sydalio
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.getSavedLanguage
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus

class LanguagesV2Presenter @Inject constructor(
    private val router: LanguagesV2Contract.Router,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), LanguagesV2Contract.Presenter {

    private var view: LanguagesV2Contract.View? = null
    private var toastJob: Job? = null

    companion object {
        val supportedLanguages = listOf(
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
            Language.PORTUGUESE
        )
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // This cast is unchecked, so binding a view that is not a LanguagesV2Contract.View throws
        // ClassCastException.
        this.view = view as LanguagesV2Contract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys load nothing, so the list and the selection are never shown.
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
                view?.showLanguages(supportedLanguages)
                // With no saved language, the selection falls back to English's code.
                view?.setSelectedLanguageCode(sharedPreferences.getSavedLanguage()?.languageCode ?: Language.ENGLISH.languageCode)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // Cancelling throws CancellationException into a pending delay, and the catch block in
        // saveLanguage then hides the toast.
        toastJob?.cancel()
    }

    fun saveLanguage(language: Language?, currentLanguageCode: String?) {
        view?.setToastVisible(true)
        // Replacing the job keeps only one timer running. The fresh Job added to the scope lets
        // this timer be cancelled without cancelling defaultCoroutinesScope.
        toastJob?.cancel()
        val job = Job()
        launchInScope(defaultCoroutinesScope + job, defaultDispatchersProvider.ioDispatcher()) {
            // Hide the toast after four seconds, also when the wait is interrupted
            try {
                delay(4000)
                withMainContext { view?.setToastVisible(false)}
            } catch (e: Throwable) {
                withMainContext {  view?.setToastVisible(false)}
            }
        }
        toastJob = job
        language?.let {
            // Picking a language whose code equals currentLanguageCode, such as ENGLISH while
            // English is active, only shows the toast; a null language does the same.
            if (it.languageCode != currentLanguageCode) {
                Sydalio.setLanguage(it.sydalioLanguageCode)
                sharedPreferences.edit {
                    putJson("selected_language", it)
                }
                // The restart comes after the write, so code that reads selected_language after
                // the restart sees the new value.
                router.restart()
            }
        }
    }
}

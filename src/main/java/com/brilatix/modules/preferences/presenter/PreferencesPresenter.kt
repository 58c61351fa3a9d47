/*
 * Loads the current profile, turns two of its flags into two preference rows with localized text,
 * and writes a user's toggle back to the profile. Every view call goes through the nullable view
 * field, so results arriving before bindView or after unbindView are skipped. Loading and updating
 * run in coroutines started by launch, and view work is moved to the main context with
 * withMainContext. The companion's setPreferences builds the rows, and their ids 123 and 124 are
 * the same ids handlePreferenceClick matches.
 */
package com.brilatix.modules.preferences.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinProfileEntity
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.modules.preferences.contract.PreferencesContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

class PreferencesPresenter @Inject constructor(
    private val welteLinRepository: WelteLinRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider) :
    CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    PreferencesContract.Presenter {

    /**
     * Null before bindView and after unbindView. Each access uses a safe call, so a late result
     * never reaches a released view.
     */
    private var view: PreferencesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws if a view of any other type is bound, so callers must pass a
        // PreferencesContract.View.
        this.view = view as PreferencesContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list loads nothing and leaves the view untouched.
        keys?.let {
            localizationProvider.loadStrings(keys) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        launch {
            try {
                // Each profile the flow emits rebuilds the rows and hides loading, so the list
                // follows later emissions too, not just the first.
                welteLinRepository.loadCurrentProfile().collect { entity: WelteLinProfileEntity ->
                    withMainContext {
                        setPreferences(entity, this@PreferencesPresenter)
                        view?.hideLoading()
                    }
                }

            } catch (t: Throwable) {
                Timber.d(t, "Unable to load the profile")
                // On failure the rows are still built, with every isActive null, before the empty
                // state is shown.
                withMainContext {
                    setPreferences(null, this@PreferencesPresenter)
                    view?.showEmptyState()
                    view?.hideLoading()
                }
            }
        }
        // This runs as soon as the coroutine is started, not after loading, because launch does
        // not wait for it.
        trackScreen(TrackScreensV2.COMMUNITY_FORUM_PREFERENCES)
    }

    override fun onViewDestroyed() {
        // No-op
    }

    fun handlePreferenceClick(preferenceId: Long, isEnabled: Boolean) {
        launch {
            try {
                welteLinRepository
                    .loadCurrentProfile()
                    .map { profile: WelteLinProfileEntity ->
                        when(preferenceId) {
                            123L -> profile.isNameHidden = isEnabled
                            124L -> profile.isContactable = isEnabled
                        }
                        // first() waits for a single result from the update flow for each profile
                        // before the next emission is handled.
                        welteLinRepository.updateForumProfile(profile).first()
                    }.collect {
                        Timber.i("Updated")
                    }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to handle preference click")
                // A failure here shows the empty state but neither rebuilds the rows nor touches
                // loading.
                withMainContext {
                    view?.showEmptyState()
                }
            }
        }
    }

    override fun unbindView() {
        this.view = null
    }

    companion object {
        private const val PROFILE_HIDE_MY_IDENTITY_TITLE = "profile_hide_my_title"
        private const val PROFILE_HIDE_MY_IDENTITY_DESCRIPTION = "profile_hide_my_description"
        private const val PROFILE_ALLOW_OTHER_USERS_TO_CONTACT_TITLE = "profile_allow_others_title"
        private const val PROFILE_ALLOW_OTHER_USERS_TO_CONTACT_DESCRIPTION = "profile_allow_others_description"

        /**
         * Takes the presenter as a parameter because the companion has no instance of its own.
         * Both rows share group 421, and their text comes from the map of translated keys.
         */
        fun setPreferences(profile: WelteLinProfileEntity?, presenter: PreferencesPresenter) {
            val translationKeys = listOf(
                PROFILE_HIDE_MY_IDENTITY_TITLE,
                PROFILE_HIDE_MY_IDENTITY_DESCRIPTION,
                PROFILE_ALLOW_OTHER_USERS_TO_CONTACT_TITLE,
                PROFILE_ALLOW_OTHER_USERS_TO_CONTACT_DESCRIPTION
            )
            presenter.localizationProvider.loadStrings(translationKeys) {
                val hideMyIdentity = PreferencesEntity(
                    id = 123L,
                    groupId = 421L,
                    isActive = profile?.isNameHidden,
                    title = it[PROFILE_HIDE_MY_IDENTITY_TITLE],
                    description = it[PROFILE_HIDE_MY_IDENTITY_DESCRIPTION]
                )
                val allowOtherUsersToContact = PreferencesEntity(
                    id = 124L,
                    groupId = 421L,
                    isActive = profile?.isContactable,
                    title = it[PROFILE_ALLOW_OTHER_USERS_TO_CONTACT_TITLE],
                    description = it[PROFILE_ALLOW_OTHER_USERS_TO_CONTACT_DESCRIPTION]
                )
                presenter.view?.showPreferences(listOf(hideMyIdentity, allowOtherUsersToContact))
            }

        }
    }
}

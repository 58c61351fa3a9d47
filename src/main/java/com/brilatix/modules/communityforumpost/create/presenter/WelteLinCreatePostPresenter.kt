/*
 * Drives the create-post screen of the community forum. On view creation it loads localized
 * strings, shows a loader, fetches forum categories and tracks the screen. A post click waits for
 * the first settled user info and checks whether that user is already in the acceptance list. If
 * so, the post is created and the view switches to its empty state. Otherwise the view is asked to
 * confirm the terms, after which updateWelteLinAcceptances records the acceptance and then creates
 * the post. Every view update runs on the main context, and every failure hides the loader and
 * logs at debug level.
 */
package com.brilatix.modules.communityforumpost.create.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.communityforumpost.create.contract.WelteLinCreatePostContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject

class WelteLinCreatePostPresenter @Inject constructor(
    private val router: WelteLinCreatePostContract.Router,
    private val userInfoRepository: UserInfoRepository,
    private val welteLinRepository: WelteLinRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
): CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), WelteLinCreatePostContract.Presenter {

    /**
     * Nullable because unbindView clears it, so every later view call through the safe call
     * operator does nothing.
     */
    private var view: WelteLinCreatePostContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is cast to null, which silently disables all
        // view updates.
        this.view = view as? WelteLinCreatePostContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // With null keys no strings are requested and the view keeps its current texts.
        keys?.let {
            localizationProvider.loadStrings(it) { localization ->
                this.view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        // The loader shown above stays visible until loadData receives its first emission or
        // fails.
        launchCoroutine { loadData() }
        trackScreen(TrackScreensV2.COMMUNITY_FORUM_CREATE_POST)
    }

    override fun onViewDestroyed() {}

    private suspend fun loadData() {
        try {
            // Each emission of the settings flow hides the loader again and replaces the shown
            // categories, so a flow emitting twice updates the list twice.
            welteLinRepository.loadForumSettings().collect { categories ->
                withMainContext {
                    view?.hideLoading()
                    view?.showCategories(categories)
                }
            }
        } catch (exception: Throwable) {
            // On failure the user only sees the loader disappear, and the exception goes to the
            // debug log.
            withMainContext {
                view?.hideLoading()
            }
            Timber.d(exception, "Unable to load data")
        }
    }

    private suspend fun createPost(postBodyEntity: WelteLinCreatePostBodyEntity) {
        try {
            welteLinRepository.createPost(
                postBodyEntity
            ).collect {
                withMainContext {
                    view?.hideLoading()
                    // The empty state is shown once for every value the create flow emits.
                    view?.showEmptyState()
                }
            }
        } catch (exception: Throwable) {
            withMainContext {
                view?.hideLoading()
            }
            Timber.d(exception, "Unable to create a post")
        }
    }

    fun handleCreatePostClick(
        postBodyEntity: WelteLinCreatePostBodyEntity
    ) {
        // Shown synchronously on the calling thread, before the coroutine starts, so the loader
        // appears even if user info is slow to arrive.
        view?.showLoading()
        launchCoroutine {
            try {
                // handleUserInfo runs once, for the first user info that is no longer loading.
                val userInfo = userInfoRepository.observeUserInfo().first { it.status != Status.LOADING }
                handleUserInfo(
                    userInfo,
                    postBodyEntity
                )
            } catch (exception: Throwable) {
                Timber.d(exception, "Unable to load user info")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    private suspend fun handleUserInfo(
        userInfo: Resource<UserInfoEntity>,
        postBodyEntity: WelteLinCreatePostBodyEntity
    ) {
        // Any resource other than SUCCESS hides the loader and stops here.
        if (userInfo.status != Status.SUCCESS) {
            withMainContext {
                view?.hideLoading()
            }
            return
        }

        try {
            // The match below uses Kotlin equality on nullable values, so when data is null, an
            // acceptance whose userUuid is also null counts as a match.
            val acceptances = welteLinRepository.getAcceptances()
            // Post right away if this user already has an acceptance, otherwise hand over to the view
            if (acceptances.any { it.userUuid == userInfo.data?.uuid }) {
                // createPost runs in its own coroutine and catches its own errors, so this try
                // never sees them; the loader remains until that coroutine hides it.
                launchCoroutine { createPost(postBodyEntity) }
            } else {
                withMainContext {
                    view?.hideLoading()
                    // The view receives the same uuid and body pair that updateWelteLinAcceptances
                    // takes.
                    view?.showTermsConfirmation(
                        userInfo.data?.uuid,
                        postBodyEntity
                    )
                }
            }
        } catch (exception: Throwable) {
            Timber.d(exception, "Unable to get acceptances")
            withMainContext {
                view?.hideLoading()
            }
        }
    }

    fun updateWelteLinAcceptances(
        userUuid: String?,
        postBodyEntity: WelteLinCreatePostBodyEntity
    ) {
        launchCoroutine {
            try {
                // The acceptance body is built with null as its first argument and only the user
                // uuid set.
                welteLinRepository.acceptGuidelines(
                    WelteLinAcceptancesBodyEntity(
                        null,
                        userUuid = userUuid
                    )
                )
                // The post is created only after acceptGuidelines returns without throwing; if it
                // throws, only the log line below is written and no post is made.
                launchCoroutine { createPost(postBodyEntity) }
            } catch (exception: Throwable) {
                Timber.d(exception, "Unable to update community forum acceptances")
            }
        }
    }
}

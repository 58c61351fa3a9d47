/*
 * Presenter for a single community forum post screen. It holds a nullable view reference and sends
 * a screen-track event when the view is created. Repository calls run in coroutines launched
 * through CommonPresenter, and each switches to the main context before touching the view or
 * router. loadData shows a loading state, then collects user info; on each SUCCESS or ERROR
 * emission it loads localized strings before showing the user. deletePost and handleCommentsClick
 * are one-shot actions whose failures are logged but not shown to the user.
 */
package com.brilatix.modules.communityforumpost.details.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinPostEntity
import com.brilatix.modules.communityforumpost.details.contract.WelteLinPostContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject

class WelteLinPostPresenter @Inject constructor(
        val router: WelteLinPostContract.Router,
        private val userInfoRepository: UserInfoRepository,
        private val welteLinRepository: WelteLinRepository,
        private val localizationProvider: LocalizedStringsProvider,
        trackRepository: TrackRepository,
        private val defaultCoroutinesScope: CoroutineScope,
        private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), WelteLinPostContract.Presenter {

    /**
     * Null until bindView gets a WelteLinPostContract.View. Every use goes through ?., so view
     * updates are skipped after unbindView.
     */
    private var view: WelteLinPostContract.View? = null

    override fun <V : BaseView> bindView(view: V) {
        // The as? cast stores null for a view of another type instead of throwing.
        this.view = view as? WelteLinPostContract.View
    }

    override fun onViewCreated() {
        trackScreen(TrackScreensV2.COMMUNITY_FORUM_POST)
    }

    override fun onViewDestroyed() {

    }

    fun deletePost(postId: String) {
        launch {
            runCatching {
                // showContent runs only after deletePost returns. An exception skips it and goes
                // straight to onFailure.
                welteLinRepository.deletePost(postId)
                withMainContext {
                    view?.showContent()
                }
            }.onFailure {
                // The failure is logged to Timber and Embrace only; the view is not told.
                Timber.d(it, "Unable to delete the post")
                Embrace.getInstance().logException(it)
            }
        }
    }

    fun handleCommentsClick(entity: WelteLinPostEntity?) {
        launch {
            runCatching {
                // Only the first SUCCESS or ERROR emission that carries a uuid navigates, so later
                // emissions do not open the comments screen again. A null entity
                // skips navigation.
                val resource = userInfoRepository.observeUserInfo().first { resource ->
                    (resource.status == Status.SUCCESS || resource.status == Status.ERROR) &&
                            resource.data?.uuid != null
                }
                val userInfoEntity = resource.data
                userInfoEntity?.uuid?.let { uuid ->
                    entity?.let {
                        withMainContext {
                            router.navigateToComments(postEntity = entity, userUuid = uuid)
                        }
                    }
                }
            }.onFailure { Timber.d(it, "Unable to load user info") }
        }
    }

    fun loadData(postId: String?) {
        view?.showLoading()
        launch {
            runCatching {
                // collect keeps running while the scope lives. Each later SUCCESS or ERROR
                // emission reloads strings and calls showUserInfo again, and other statuses are
                // ignored.
                userInfoRepository.observeUserInfo().collect { resource ->
                    if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                        withMainContext {
                            // If the view is unbound or returns no keys, nothing is shown and
                            // hideLoading is not called for that emission.
                            view?.getLocalizationKeys()?.let { keys ->
                                localizationProvider.loadStrings(keys) { strings ->
                                    view?.hideLoading()
                                    view?.apply {
                                        setLocalization(strings)
                                        // An ERROR emission passes whatever data the resource
                                        // holds, which may be null.
                                        showUserInfo(resource.data)
                                    }
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                Timber.d(it, "Unable to load user info")
                Embrace.getInstance().logException(it)

                // On an exception from the flow, localization loads without gating hideLoading,
                // and the view is shown with no user info.
                withMainContext {
                    loadLocalization(view?.getLocalizationKeys())
                    view?.apply {
                        hideLoading()
                        showUserInfo(null)
                    }
                }
            }
        }
    }

    /**
     * Null keys skip the load. The strings reach the view only if it is still bound when the
     * callback fires.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(keys) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

    override fun unbindView() {
        view = null
    }
}

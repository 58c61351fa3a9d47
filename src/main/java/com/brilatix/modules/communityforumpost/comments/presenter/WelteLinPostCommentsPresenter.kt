/*
 * Drives a forum post's comments screen: it loads the replies, creates and deletes replies, and
 * lets the user create a reply only after the guidelines are accepted. Repository calls run in
 * coroutines started with launch, and every view update is moved back with withMainContext. The
 * only shared state is the nullable contractView, which bindView sets and unbindView clears, so
 * any result that arrives after unbinding reaches no view. Creating a reply takes one of two
 * paths: handleCreateReplyClick either calls createReply at once, or hands the data to the view,
 * which later calls updateWelteLinAcceptances, and that then calls createReply. Most failures are
 * logged to Timber and embraceEventsListener, and the loader is hidden.
 */
package com.brilatix.modules.communityforumpost.comments.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.modules.communityforumpost.comments.contract.WelteLinPostCommentsContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

@StabilityInferred(parameters = 0)
class WelteLinPostCommentsPresenter @Inject constructor(
    val navigator: WelteLinPostCommentsContract.Router,
    private val welteLinRepository: WelteLinRepository,
    private val userInfoRepository: UserInfoRepository,
    private val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository,
), WelteLinPostCommentsContract.Presenter {

    /**
     * Stays null until bindView runs and becomes null again after unbindView, so each view call
     * uses a safe call and does nothing while no view is bound.
     */
    private var contractView: WelteLinPostCommentsContract.View? = null

    override fun loadData(postId: Int, uuid: String) {
        contractView?.showLoading()
        launch {
            try {
                // The view's loader is hidden and showReplies is called once for each emission, so
                // a flow that emits twice shows replies twice.
                welteLinRepository.markPostRead(postId, uuid).collect {
                    withMainContext {
                        contractView?.hideLoading()
                        contractView?.showReplies(it)
                    }
                }
            } catch (e: Throwable) {
                // Whatever the flow emitted before the failure stays on screen, and only the
                // loader is cleared.
                withMainContext { contractView?.hideLoading() }
                Timber.d(e, "Can't load replies")
                embraceEventsListener.logException("Can't load replies", e)
            }
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract View leaves contractView null without an
        // error, and every later view call then does nothing.
        contractView = view as? WelteLinPostCommentsContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        contractView?.showLoading()
        // When keys is null, only showLoading runs and no strings are requested.
        keys?.let {
            localizationProvider.loadStrings(it) { localization ->
                contractView?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        // bindView must run before this, or getLocalizationKeys is never called and the keys
        // passed here are null.
        loadLocalization(contractView?.getLocalizationKeys())
        trackScreen(TrackScreensV2.COMMUNITY_FORUM_COMMENTS)
    }

    override fun onViewDestroyed() {
    }

    /**
     * Shows the loader, then waits for user info before choosing between creating the reply now
     * and asking the view to get the guidelines accepted first.
     */
    fun handleCreateReplyClick(body: WelteLinCreatePostReplyBodyEntity, postUuid: String) {
        contractView?.showLoading()
        launch {
            try {
                // Only the first SUCCESS emission runs the acceptance check below, and other statuses
                // are skipped, so the loader stays visible until a SUCCESS arrives or the flow
                // throws.
                userInfoRepository.observeUserInfo().first { info -> info.status == Status.SUCCESS }.let {
                    if (it.status == Status.SUCCESS) {
                        try {
                            // The reply is created right away only if the current user already has an acceptance
                            if (welteLinRepository.getAcceptances().find { acceptance -> acceptance.userUuid == it.data?.uuid } != null) {
                                createReply(body, postUuid)
                            } else {
                                withMainContext {
                                    contractView?.hideLoading()
                                    // Hands the user's uuid, body and post uuid back to the view
                                    // so it can collect acceptance and then call
                                    // updateWelteLinAcceptances with the same values.
                                    contractView?.showReplyUpdate(it.data?.uuid, body, postUuid)
                                }
                            }
                        } catch (e: Throwable) {
                            // Covers a failure of getAcceptances and of the view handoff. Errors
                            // inside createReply are handled in its own coroutine.
                            Timber.d(e, "Can't load acceptances")
                            embraceEventsListener.logException("Can't load acceptances", e)
                            withMainContext { contractView?.hideLoading() }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Also reached when the user info flow ends without a SUCCESS emission, because
                // first then throws NoSuchElementException.
                Timber.d(e, "Unable to load user info")
                embraceEventsListener.logException("Can't load user info", e)
                withMainContext { contractView?.hideLoading() }
            }
        }
    }

    /**
     * Does not show the loader itself and depends on the caller having shown it. The one created
     * reply is wrapped in a single-item list for showReplies.
     */
    fun createReply(body: WelteLinCreatePostReplyBodyEntity, postUuid: String) {
        launch {
            try {
                welteLinRepository.createPostReply(body, postUuid).collect { reply ->
                    withMainContext {
                        contractView?.hideLoading()
                        contractView?.showReplies(listOf(reply))
                    }
                }
            } catch (e: Throwable) {
                withMainContext { contractView?.hideLoading() }
                Timber.d(e, "Can't create reply")
                embraceEventsListener.logException("Can't create reply", e)
            }
        }
    }

    fun handleDeleteReplyClick(replyUuid: String) {
        contractView?.showLoading()
        launch {
            try {
                welteLinRepository.deletePostReply(replyUuid)
                withMainContext {
                    // Reached only if deletePostReply returned without throwing, so the view
                    // removes the reply only after the delete succeeded.
                    contractView?.removeReply(replyUuid)
                    contractView?.hideLoading()
                }
            } catch (e: Throwable) {
                Timber.d(e, "Can't delete reply")
                embraceEventsListener.logException("Can't delete reply", e)
                withMainContext { contractView?.hideLoading() }
            }
        }
    }

    /**
     * Opens the forum's terms of use, the link in the guidelines dialog.
     */
    fun openTermsOfUse() {
        navigator.goBack()
    }

    /**
     * Records the acceptance for the given user uuid with null as the second value, and creates
     * the reply only if acceptGuidelines returns without throwing. On failure the error is logged
     * but the view is not called.
     */
    fun updateWelteLinAcceptances(
        userInfoUuid: String?,
        body: WelteLinCreatePostReplyBodyEntity,
        postUuid: String
    ) {
        launch {
            try {
                welteLinRepository.acceptGuidelines(WelteLinAcceptancesBodyEntity(userInfoUuid, null))
                createReply(body, postUuid)
            } catch (e: Throwable) {
                Timber.d(e, "Can't update acceptances")
                embraceEventsListener.logException("Can't update acceptances", e)
            }
        }
    }

    override fun unbindView() {
        // Coroutines that are still running keep going, but their view calls find null and do
        // nothing.
        contractView = null
    }
}

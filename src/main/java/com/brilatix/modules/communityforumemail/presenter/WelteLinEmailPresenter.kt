/*
 * Drives the forum email screen: the fragment binds itself as the view, creation triggers loading
 * of its localized strings, and sendEmail posts the email and then marks the post as emailed in a
 * coroutine. The nullable view reference is the only state kept here, and every view call is
 * null-safe.
 */
package com.brilatix.modules.communityforumemail.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusBodyEntity
import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.services.WelteLinRepository
import com.brilatix.services.TrackRepository
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject

class WelteLinEmailPresenter @Inject constructor(
    private val welteLinRepository: WelteLinRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), WelteLinEmailContract.Presenter {

    private var view: WelteLinEmailContract.View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is stored as null, which makes every later
        // view call a no-op.
        this.view = view as? WelteLinEmailContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // The keys come from the view, so nothing is loaded if no view is bound yet.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localizationMap -> view?.setLocalization(localizationMap) }
        }
    }

    override fun onViewDestroyed() {
        return
    }

    fun sendEmail(emailBody: WelteLinEmailBodyEntity, postId: String) {
        view?.showLoading()

        launchCoroutine {
            try {
                welteLinRepository.sendForumEmail(emailBody)
                // first() waits for the flow's first emission, and this update starts only after
                // the send has returned; a flow that completes without emitting throws into the
                // catch below.
                welteLinRepository.updatePostEmailedStatus(WelteLinUpdatePostEmailedStatusBodyEntity(postId)).first()
                withMainContext {
                    view?.onEmailSent()
                    view?.hideLoading()
                }
            } catch (e: Throwable) {
                // A failure in either step only hides the loading indicator; onEmailSent is not
                // called, even when the email itself has already gone out.
                Timber.d(e, "Unable to send email or update post emailed status after")
                Embrace.getInstance().logException(e)
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }
}

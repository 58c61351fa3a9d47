/*
 * Presents one amenity: it loads localized strings and tracks the screen on creation, then turns
 * user actions into view or router calls. Link clicks are split by scheme between the view's
 * contact actions and the router. Showing an amenity and sharing both go through
 * sendTrackingAction, which logs an event under a loading indicator and then runs the action
 * whether logging succeeded or failed.
 */
package com.brilatix.modules.amenitydetails.presenter

import android.content.Context
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isMailto
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTel
import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.contract.AmenityDetailsContract
import com.brilatix.modules.main.entities.DeepLinkScreen
import com.brilatix.services.TrackRepository
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class AmenityDetailsPresenter @Inject constructor(
    private val context: Context,
    private val router: AmenityDetailsContract.Router,
    internal val trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    internal val defaultCoroutinesScope: CoroutineScope,
    internal val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    AmenityDetailsContract.Presenter {

    /**
     * Null until bindView gets a matching view, and again after unbindView. Every view call uses
     * ?. so it is skipped while null.
     */
    private var view: AmenityDetailsContract.View? = null

    /**
     * A view that does not implement the contract's View leaves this null instead of throwing,
     * which silences all later view calls.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? AmenityDetailsContract.View
    }

    /**
     * Null keys load nothing. The callback reads the view when the strings arrive, so a view
     * unbound by then gets no update.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localizedMap ->
                view?.setLocalization(localizedMap)
            }
        }
    }

    override fun onViewCreated() {
        // bindView must come first, or the keys are null and no strings load, though the screen is
        // still tracked.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AMENITY)
    }

    override fun onViewDestroyed() = Unit

    /**
     * Checks run in order and the first match wins. Tel links go to dialPhone and SMS links to
     * sendSms with the number alone, and every other scheme goes to the router.
     */
    fun handleUrlClick(url: String) {
        when {
            // The prefix is removed wherever it appears, so tel:+15551234 becomes +15551234 before
            // dialing.
            url.isTel() -> view?.dialPhone(url.replace("tel:", ""))
            url.isSms() -> view?.sendSms(url.replace("sms:", ""))
            url.isMailto() -> view?.composeEmail(url.replace("mailto:", ""))
            else -> router.openUrl(url)
        }
    }

    fun handleAmenityEntity(amenityEntity: AmenityEntity) {
        // The amenity is shown only after the tracking call ends, with its uuid as the event
        // property.
        sendTrackingAction(
            TrackEntityV1(
                TrackEventType.AMENITY_POST_CLICKED,
                mapOf("amenity_post_uuid" to amenityEntity.uuid),
            )
        ) {
            view?.showAmenity(amenityEntity)
        }
    }

    fun makeShareDeeplink(
        title: String?,
        description: String?,
        imageUrl: String?,
        amenityUuid: String,
        shareText: String?
    ) {
        sendTrackingAction(
            TrackEntityV1(
                eventType = TrackEventType.SHARE_LINK_BUTTON_CLICKED,
                properties = mapOf("content_uuid" to amenityUuid),
            )
        ) {
            // Each also block configures the same object, so buo is the fully built instance
            // handed to the router.
            val buo = BranchUniversalObject()
                .also {
                    // The identifier comes from `$InternalALPlugin`.formatString, with the uuid as
                    // its only argument and the branch_universal_object_identifier resource.
                    it.setCanonicalIdentifier(
                        `$InternalALPlugin`.formatString(
                            context,
                            arrayOf<Any>(amenityUuid),
                            R.string.branch_universal_object_identifier
                        )
                    )
                    it.setContentDescription(description)
                }.also {
                    it.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    it.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                }.also {
                    val deeplinkMetaData = ContentMetadata()
                    deeplinkMetaData.run {
                        addCustomMetadata("screen", DeepLinkScreen.Amenities.screenName)
                        // The same uuid is stored under both referee_uuid and amenity_uuid.
                        addCustomMetadata("referee_uuid", amenityUuid)
                        addCustomMetadata("amenity_uuid", amenityUuid)
                        addCustomMetadata("feature", "sharing")
                        addCustomMetadata("campaign", "content sharing")
                    }

                    it.setContentMetadata(deeplinkMetaData)
                }.also {
                    // The title and image are set only when non-null, while a null description is
                    // passed on as is.
                    title?.let { title -> it.setTitle(title) }
                    imageUrl?.let { imageUrl -> it.setContentImageUrl("${imageUrl}?h=400&w=400") }
                }

            router.showShareSheet(buo, title, shareText)
        }
    }

    /**
     * onTrackComplete runs once on the main context, either after trackEvent returns or after any
     * Throwable it raises, so a tracking failure never blocks the action.
     */
    fun sendTrackingAction(
        eventEntityV1: TrackEntityV1,
        onTrackComplete: () -> Unit
    ) {
        // Loading is shown before the coroutine starts and hidden in both branches below, just
        // before the action runs.
        view?.showLoading()
        launchCoroutine {
            try {
                trackRepository.trackEvent(eventEntityV1)
                withMainContext {
                    view?.hideLoading()
                    onTrackComplete()
                }
            } catch (e: Throwable) {
                // The action still runs when tracking fails
                withMainContext {
                    view?.hideLoading()
                    onTrackComplete()
                }
            }
        }
    }

    override fun unbindView() {
        // Callbacks still pending after this point still run, but their view calls are skipped.
        this.view = null
    }
}

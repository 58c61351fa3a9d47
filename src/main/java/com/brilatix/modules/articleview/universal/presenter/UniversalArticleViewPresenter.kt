/*
 * Presents an article screen: it routes link and call-to-action taps to the dialer, SMS, email,
 * router or amenity details, loads localized strings and content, and builds share deep links.
 * Most work runs in coroutines started by launchCoroutine, with UI updates sent back through
 * withMainContext. All calls to the view go through the nullable view field, so anything that
 * finishes after unbindView is dropped. Tracked actions show loading, send a tracking event, then
 * run the caller's action whether or not tracking failed.
 */
package com.brilatix.modules.articleview.universal.presenter

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import android.content.SharedPreferences
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isMailto
import com.brilatix.core.utils.extensions.isSms
import com.brilatix.core.utils.extensions.isTel
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.services.AmenitiesRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UniversalContentRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.trackCtaClick
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.amenities.AmenityEntity
import kotlinx.coroutines.plus
import timber.log.Timber

class UniversalArticleViewPresenter @Inject constructor(
    val router: UniversalArticleViewContract.Router,
    private val navigationCommandHandler: NavigationCommandHandler,
    private val localizationProvider: LocalizedStringsProvider,
    val tokenProvider: TokenProvider,
    private val universalContentRepository: UniversalContentRepository,
    val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    val trackRepository: TrackRepository,
    val amenitiesRepository: AmenitiesRepository,
    private val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    UniversalArticleViewContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView; every UI call uses the safe-call operator, so
     * results that arrive with no bound view are ignored.
     */
    var view: UniversalArticleViewContract.View? = null

    /**
     * Holds the pending delayed UI action; delayUiAction cancels and replaces it, so only the
     * latest delayed action can still run.
     */
    private var delayJob: CompletableJob = Job()

    companion object {}

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null if the bound view does not implement the contract's View,
        // so later UI calls do nothing.
        this.view = view as? UniversalArticleViewContract.View
    }

    override fun openArticleLink(url: String, token: String?, buildingUuid: String?) {
        // Placeholders are matched ignoring case, so a URL with "{TOKEN}" also takes the micro
        // front end path; that path fills in its own building uuid, and the buildingUuid argument
        // is not used.
        if (url.isNotBlank() && (url.contains("{token}", true) || url.contains("{building_uuid}", true))) {
            handleMicroFrontEnd(url, token)
        } else when {
            url.isTel() -> {
                view?.openDialer(url)
            }

            url.isSms() -> {
                view?.openSmsComposer(url)
            }

            url.isMailto() -> {
                // replace is case-sensitive and removes every "mailto:" occurrence, leaving only
                // the recipient part for the composer.
                view?.openEmailComposer(url.replace("mailto:", ""))
            }

            else -> {
                router.openDeepLink(url, buildingUuid)
            }
        }
    }

    override fun handleCommand(command: NavigationCommandEntity, fragmentNavigator: FragmentNavigator) {
        navigationCommandHandler.handleCommand(command, fragmentNavigator)
    }

    override fun handleContentAction(entity: UniversalContentEntity, action: () -> Unit) {
        // The event carries the content's type and uuid, so clicks can be linked to the post they
        // came from.
        val trackEntity = TrackEntityV1(
            eventType = TrackEventType.LINK_IN_POST_CLICKED,
            properties = mapOf(
                "content_type" to entity.type,
                "content_uuid" to entity.uuid
            ),
        )
        val postTrackingAction = { action() }
        sendTrackingAction(trackEntity, postTrackingAction)
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list loads nothing and leaves the view's strings unchanged.
        localizationKeys?.let {
            localizationProvider.loadStrings(keys = it, callback = {
                view?.setLocalization(it)
            })
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    fun handleCtaAction(universalContentEntity: UniversalContentEntity) {
        val amenityUuid = universalContentEntity.attachableAmenityUuid
        val linkedContentUuid = universalContentEntity.attachableContentUuid
        val companyUuid = universalContentEntity.attachableCompanyUuid
        // Branches are checked in order, so the first match wins: an entity with both an amenity
        // uuid and a company uuid opens only the amenity.
        when {
            !amenityUuid.isNullOrBlank() -> loadAmenityDetails(amenityUuid)

            !linkedContentUuid.isNullOrBlank() -> {
                // If the content type is null, nothing is opened, even though a linked content
                // uuid is present.
                universalContentEntity.type?.let { router.openWebPage(it, linkedContentUuid) }
            }

            universalContentEntity.attachSecondaryContent == true -> router.openHomeScreen()

            universalContentEntity.attachWelteLin == true -> router.closeScreen()

            universalContentEntity.attachGarvaRelManager == true -> router.openTraitDetail(null)

            !companyUuid.isNullOrBlank() -> router.openCompanyProfile(CompanyEntity(companyUuid))

            // Nothing is opened for this target.
            !universalContentEntity.url.isNullOrBlank() -> Unit
        }
    }

    private fun loadAmenityDetails(amenityUuid: String) {
        view?.showLoading()
        launchCoroutine {
            // first() throws if the flow ends without emitting; that case, like any load error, is
            // logged and only hides the loading indicator.
            val amenity = try {
                amenitiesRepository.getAmenityByUuid(amenityUuid).first()
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load amenity")
                withMainContext { view?.hideLoading() }
                return@launchCoroutine
            }
            withMainContext {
                view?.hideLoading()
                // Only uuid, name, description, image URL and alt text are carried over; the other
                // fields are passed as null.
                router.openAmenityDetail(
                    AmenityEntity(amenity.uuid, amenity.name, amenity.description, amenity.image_url,
                        null, null, null, null, null, null, null, amenity.imageAltText)
                )
            }
        }
    }

    private fun handleMicroFrontEnd(url: String, token: String?) {
        launchCoroutine {
            val buildingUuid = buildingsPublicRepository.getBuildingUuid()
            // An explicit token wins; if it is null, the provider's token is used, and if that is
            // null too, the placeholder becomes an empty string. A null building uuid also becomes
            // empty.
            val microFrontEndUrl = url
                .replace("{token}", token ?: tokenProvider.getToken().orEmpty(), true)
                .replace("{building_uuid}", buildingUuid.orEmpty(), true)
            withMainContext { router.openDeepLink(microFrontEndUrl, buildingUuid) }
        }
    }

    fun fetchContent(uuid: String, forceRefresh: Boolean) {
        launchCoroutine {
            // The content comes with the rich-text tags its building allows; both are watched, so a
            // change of either renders again. Leading loading states are skipped; the collector
            // shows the content or the dialog its error asks for.
            val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()
            // combine emits only after both flows have produced a value, then pairs each new value
            // from either flow with the latest from the other. The collector receives the refresh
            // flag, this presenter, the coroutine scope and the content uuid.
            universalContentRepository.loadUniversalContent(UniversalContentRequest(buildingUuid, uuid))
                .dropWhile { ContentReadyCheck()(it) }
                .combine(universalContentRepository.observeContentTags(buildingUuid)) { content, tags -> content to tags }
                .collect(LoadContentCollector(forceRefresh, this@UniversalArticleViewPresenter, this, uuid))
        }
    }

    override fun unbindView() {
        view = null
    }

    fun makeShareDeeplink(
        contentUuid: String?,
        title: String?,
        description: String?,
        imageUrl: String?,
        contentType: String?,
        buildingUuid: String?
    ) {
        // Disabling first blocks repeated taps while user info loads; only the failure paths turn
        // the button back on here.
        view?.setShareButtonEnabled(false)
        launchCoroutine {
            try {
                // Waits for the first successful resource with data. It returns null only if the
                // flow completes without one, and that case re-enables the button.
                val resource = userInfoRepository.observeUserInfo().firstOrNull { it.status == Status.SUCCESS && it.data != null }
                if (resource != null) {
                    withMainContext {
                        view?.shareDeeplink(contentUuid, contentType, description, resource, title, imageUrl, buildingUuid)
                    }
                } else {
                    delayUiAction { view?.setShareButtonEnabled(true) }
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load user info")
                // Errors also re-enable the button after the delay, so the user can try sharing
                // again.
                delayUiAction { view?.setShareButtonEnabled(true) }
            }
        }
    }

    private fun sendTrackingAction(trackEntity: TrackEntityV1, action: () -> Unit) {
        // Loading stays visible until the tracking call returns or fails; the action then always
        // runs after loading is hidden.
        view?.showLoading()
        launchCoroutine {
            try {
                trackRepository.trackEvent(trackEntity)
            } catch (e: Throwable) {
                Timber.d(e, "Unable to track event")
            }
            withMainContext {
                view?.hideLoading()
                action()
            }
        }
    }

    fun trackActionButtonClick(universalContentEntity: UniversalContentEntity, action: () -> Unit) {
        // This records a separate call-to-action event through the shared scope, independent of
        // the tracked action below.
        trackCtaClick(trackRepository,
            defaultCoroutinesScope,
            defaultDispatchersProvider,
            universalContentEntity.uuid,
            universalContentEntity.ctaUrl,
            universalContentEntity.ctaType?.name,
            universalContentEntity.ctaLabel
        )
        // The second event gates the caller's action, which runs only after this tracking attempt
        // has finished.
        val trackEntity = TrackEntityV1(
            eventType = TrackEventType.CONTENT_POST_CTA_CLICKED,
            properties = mapOf(
                "content_type" to universalContentEntity.type,
                "content_uuid" to universalContentEntity.uuid
            ),
        )
        val postTrackingAction = { action() }
        sendTrackingAction(trackEntity, postTrackingAction)
    }

    // Cancels any pending delayed action, then runs the action on the UI after a short delay.
    private fun delayUiAction(action: () -> Unit) {
        delayJob.cancel()
        // A fresh Job is needed because a cancelled Job cannot start new children.
        delayJob = Job()
        (defaultCoroutinesScope + delayJob).launch(defaultDispatchersProvider.ioDispatcher()) {
            try {
                // With a one-second delay, a second call within that second cancels the first
                // before its action runs.
                delay(1000L)
                withMainContext { action() }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to delay UI action")
                withMainContext { action() }
            }
        }
    }
}

package com.brilatix.modules.articleview.universal.presenter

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
import kotlinx.coroutines.plus
import timber.log.Timber

class UniversalArticleViewPresenter @Inject constructor(
    private val router: UniversalArticleViewContract.Router,
    private val navigationCommandHandler: NavigationCommandHandler,
    private val localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val universalContentRepository: UniversalContentRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val trackRepository: TrackRepository,
    private val amenitiesRepository: AmenitiesRepository,
    private val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    UniversalArticleViewContract.Presenter {

    private var view: UniversalArticleViewContract.View? = null

    private var delayJob: CompletableJob = Job()

    companion object

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? UniversalArticleViewContract.View
    }

    override fun openArticleLink(url: String, token: String?, buildingUuid: String?) {
        if (url.isNotBlank() && (url.contains("{token}", true) || url.contains("{building_uuid}", true))) {
            handleMicroFrontEnd(url, token)
        } else when {
            url.isTel() -> {
                view?.showAuthor(url)
            }

            url.isSms() -> {
                view?.showErrorMessage(url)
            }

            url.isMailto() -> {
                view?.showTitle(url.replace("mailto:", ""))
            }

            else -> {
                router.openDeepLink(url, buildingUuid)
            }
        }
    }

    override fun handleCommand(command: NavigationCommandEntity, fragmentNavigator: FragmentNavigator) {
        navigationCommandHandler.handleCommand(command, fragmentNavigator)
    }

    override fun trackDescriptionLinkClick(universalContentEntity: UniversalContentEntity, action: () -> Unit) {
        val trackEntity = TrackEntityV1(
            eventName = TrackEventType.LINK_IN_POST_CLICKED,
            params = mapOf(
                "content_type" to universalContentEntity.contentType,
                "content_uuid" to universalContentEntity.uuid
            ),
        )
        val postTrackingAction = { action() }
        sendTrackingAction(trackEntity, postTrackingAction)
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(keys = it, onSuccess = {
                view?.setLocalization(it)
            })
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    fun handleCtaAction(universalContentEntity: UniversalContentEntity) {
        val amenityUuid = universalContentEntity.amenityUuid
        val linkedContentUuid = universalContentEntity.linkedContentUuid
        val companyUuid = universalContentEntity.companyUuid
        when {
            !amenityUuid.isNullOrBlank() -> loadAmenityDetails(amenityUuid)

            !linkedContentUuid.isNullOrBlank() -> {
                universalContentEntity.contentType?.let { router.openContent(it, linkedContentUuid) }
            }

            universalContentEntity.opensFirstScreen == true -> router.openFirstScreen()

            universalContentEntity.opensSecondScreen == true -> router.openSecondScreen(null)

            universalContentEntity.opensThirdScreen == true -> router.openThirdScreen()

            !companyUuid.isNullOrBlank() -> router.openCompany(CompanyEntity(companyUuid))

            // Nothing is opened for this target.
            !universalContentEntity.fallbackTarget.isNullOrBlank() -> Unit
        }
    }

    private fun loadAmenityDetails(amenityUuid: String) {
        view?.showLoading()
        launchCoroutine {
            val amenity = amenitiesRepository.getAmenity(amenityUuid)
            withUiContext {
                view?.hideLoading()
                router.openAmenity(amenity)
            }
        }
    }

    private fun handleMicroFrontEnd(url: String, token: String?) {
        launchCoroutine {
            val buildingUuid = buildingsPublicRepository.getCurrentBuildingUuid()
            val microFrontEndUrl = url
                .replace("{token}", token ?: tokenProvider.getToken().orEmpty(), true)
                .replace("{building_uuid}", buildingUuid.orEmpty(), true)
            withUiContext { router.openDeepLink(microFrontEndUrl, buildingUuid) }
        }
    }

    fun loadContent(uuid: String, forceRefresh: Boolean) {
        launchCoroutine {
            val content = universalContentRepository.getContent(uuid, forceRefresh)
            withUiContext { view?.showContent(content) }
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
        view?.setShareButtonEnabled(false)
        launchCoroutine {
            try {
                val resource = userInfoRepository.getUserInfo().firstOrNull { it is Resource.Success<*> }
                if (resource != null) {
                    withUiContext {
                        view?.shareDeeplink(contentUuid, contentType, description, resource, title, imageUrl, buildingUuid)
                    }
                } else {
                    delayUiAction { view?.setShareButtonEnabled(true) }
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load user info")
                delayUiAction { view?.setShareButtonEnabled(true) }
            }
        }
    }

    private fun sendTrackingAction(trackEntity: TrackEntityV1, action: () -> Unit) {
        view?.showLoading()
        launchCoroutine {
            trackRepository.track(trackEntity)
            withUiContext {
                view?.hideLoading()
                action()
            }
        }
    }

    fun trackActionButtonClick(universalContentEntity: UniversalContentEntity, action: () -> Unit) {
        trackRepository.trackCtaClick(
            defaultCoroutinesScope,
            defaultDispatchersProvider,
            universalContentEntity.uuid,
            universalContentEntity.ctaUrl,
            universalContentEntity.ctaType?.name,
            universalContentEntity.ctaTitle
        )
        val trackEntity = TrackEntityV1(
            eventName = TrackEventType.CONTENT_POST_CTA_CLICKED,
            params = mapOf(
                "content_type" to universalContentEntity.contentType,
                "content_uuid" to universalContentEntity.uuid
            ),
        )
        val postTrackingAction = { action() }
        sendTrackingAction(trackEntity, postTrackingAction)
    }

    // Cancels any pending delayed action, then runs the action on the UI after a short delay.
    private fun delayUiAction(action: () -> Unit) {
        delayJob.cancel()
        delayJob = Job()
        launchCoroutine(defaultCoroutinesScope + delayJob, defaultDispatchersProvider.io()) {
            try {
                delay(1000L)
                withUiContext { action() }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to delay UI action")
                withUiContext { action() }
            }
        }
    }
}

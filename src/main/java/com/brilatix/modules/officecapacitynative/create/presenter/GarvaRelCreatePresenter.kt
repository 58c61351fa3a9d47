/*
 * Drives a screen for creating an office attendance request. Once localized strings arrive, it
 * collects the user info stream, and for each ready value loads priorities and the company's
 * agreements side by side and hands both to the view. On submit, it loads the default building and
 * the first ready user info, builds the request body from them and the form fields, and sends it.
 * The view is held nullably between bindView and unbindView, so view calls do nothing while
 * unbound. Loads run on the IO dispatcher through asyncJob, and view updates switch to the main
 * context.
 */
package com.brilatix.modules.officecapacitynative.create.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.GarvaRelRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import timber.log.Timber
import javax.inject.Inject

class GarvaRelCreatePresenter @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val garvaRelRepository: GarvaRelRepository,
    private val localizedStringsProvider: LocalizedStringsProvider,
    private val router: GarvaRelCreateRouter,
    trackRepository: TrackRepository,
    private val coroutineScope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider
) : CommonPresenter(coroutineScope, dispatchersProvider, trackRepository),
    GarvaRelCreateContract.Presenter {

    private var view: GarvaRelCreateContract.View? = null

    /** Starts [block] at once in the presenter's scope on the IO dispatcher; await gives its result. */
    private fun <T> asyncJob(block: suspend CoroutineScope.() -> T) =
        com.brilatix.core.utils.extensions.asyncInScope(dispatchersProvider.ioDispatcher(), block, coroutineScope)

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves the field null instead of throwing.
        this.view = view as? GarvaRelCreateContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // With a null key list nothing is loaded and the loader is never shown.
        localizationKeys?.let {
            localizedStringsProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
                view?.showLoading()
                // loadData hides this loader once the first ready user info has been shown, or
                // when it fails.
                launchCoroutine {
                    loadData()
                }
            }
        }
    }

    override fun onViewCreated() {
        // The keys come from the view, so bindView has to run before this.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.ATTENDANCE_REQUEST)
    }

    override fun onViewDestroyed() = Unit

    fun handleSubmitClick(
        department: String?,
        requestDate: String?,
        arrivalTime: String?,
        priorityId: Int?,
        comment: String?,
        agreementUUIDs: ArrayList<String>?
    ) {
        view?.showLoading()
        launchCoroutine {
            try {
                // The building load starts before the user info is awaited, so both run at the
                // same time; it is awaited inside the body below.
                val defaultBuilding = asyncJob {
                    buildingsPublicRepository.loadBuildingDetails()
                }

                val userInfoResource =
                    asyncJob { userInfoRepository.observeUserInfo().first { it.data != null && it.status != Status.LOADING } }.await()

                val addOfficeRequestBodyEntity = AddOfficeRequestBodyEntity(
                    companyUuid = userInfoResource.data?.companyUuid,
                    buildingUuid = defaultBuilding.await().uuid,
                    department = department,
                    dateRequested = requestDate,
                    arrivalTime = arrivalTime,
                    priorityId = priorityId,
                    reason = comment,
                    agreements = agreementUUIDs
                )

                // If the request fails, the catch below only hides the loader, and onCreateSuccess
                // is not called.
                garvaRelRepository.addOffice(addOfficeRequestBodyEntity)

                withMainContext {
                    view?.hideLoading()
                    view?.onCreateSuccess()
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to handle submit click")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    private suspend fun loadData() {
        try {
            // Emissions with null data or a loading status are skipped (the first one is always the
            // loading state of the cached user); each ready emission reloads priorities and agreements.
            userInfoRepository.observeUserInfo()
                .filter { it.data != null && it.status != Status.LOADING }
                .collect { handleUserInfo(it) }
        } catch (throwable: Throwable) {
            // Reached only if the stream or handleUserInfo throws, since collect otherwise keeps
            // running while the stream emits.
            Timber.d(throwable, "Unable to load UserInfo for office capacity")
            withMainContext { view?.hideLoading() }
        }
    }

    private suspend fun handleUserInfo(userInfoResource: Resource<UserInfoEntity>) {
        // Both loads start before either is awaited, so they overlap; a failure is rethrown by
        // await into loadData's catch.
        val priorities = asyncJob { garvaRelRepository.loadGarvaRel() }
        val agreements = asyncJob {
            garvaRelRepository.loadOfficeById(userInfoResource.data?.companyUuid ?: "")
        }
        val priorityList = priorities.await()
        val agreementList = agreements.await()
        // The lists are shown before the loader is hidden; each later ready emission redraws them.
        withMainContext {
            view?.showPrioritiesAndAgreements(priorityList, agreementList)
            view?.hideLoading()
        }
    }

    /**
     * A tap on an agreement's link opens its page in the web view, titled like the terms section.
     */
    fun onClickAgreementTextLink(url: String, title: String?) {
        // The router takes the title first and the url second, the reverse of this method's
        // parameters.
        router.openUrl(title, url)
    }

    /**
     * A tap on the link of the terms row that carries the company's policy opens its details.
     */
    fun onClickPolicyTextLink(policy: OfficeAgreementPolicyEntity) {
        router.openPolicyDetails(policy)
    }

    override fun unbindView() {
        view = null
    }
}

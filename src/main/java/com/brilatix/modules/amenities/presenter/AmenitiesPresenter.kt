/*
 * Drives the amenities screen: when the view is created it requests localized strings, fetches
 * amenity categories for the current building, and records a screen view. Categories arrive as a
 * flow from the amenities repository and reach the view on the main context. Each caught failure
 * hides the loading indicator and shows an empty list. The view is nullable, so calls after
 * unbindView do nothing. A flag stops all further category loads once the repository throws
 * AmenitiesAllEntitiesException.
 */
package com.brilatix.modules.amenities.presenter

import android.content.SharedPreferences
import com.brilatix.app.data.amenities.repositories.AmenitiesRepositoryImpl
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.services.AmenitiesRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class AmenitiesPresenter @Inject constructor(
    val router: AmenitiesContract.Router,
    private val amenitiesRepository: AmenitiesRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), AmenitiesContract.Presenter {

    private var view: AmenitiesContract.View? = null
    /**
     * Set to false only when AmenitiesAllEntitiesException is caught; after that every
     * loadCategories call returns without work for the life of this presenter.
     */
    private var canLoadCategories = true

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A safe cast: a view that does not implement AmenitiesContract.View leaves this field
        // null, so every later view call is skipped.
        this.view = view as? AmenitiesContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewCreated() {
        view?.getLocalizationKeys()?.let(::loadLocalization)
        // The first load always starts at offset 0.
        loadCategories(0)
        trackScreen(TrackScreensV2.AMENITY_LIST)
    }

    fun loadCategories(offset: Int) {
        if (canLoadCategories) {
            view?.showLoading()
            launchCoroutine {
                try {
                    // The building is resolved first because its uuid, or an empty string when it
                    // is null, keys the category request; a failure here is handled by the outer
                    // catch.
                    val building = buildingsPublicRepository.loadBuildingDetails()
                    try {
                         amenitiesRepository.reserveAmenity(offset, building.uuid.orEmpty()).collect { categories ->
                             withMainContext {
                                // Example: non-null data with a non-SUCCESS status shows nothing
                                // and leaves loading visible, because also returns the non-null
                                // data and the elvis branch is skipped; only null data hides
                                // loading.
                                categories.data?.also {
                                    if (categories.status == Status.SUCCESS) {
                                        view?.showCategories(it)
                                        view?.hideLoading()
                                    }
                                } ?: view?.hideLoading()
                            }
                        }
                    } catch (t: Throwable){
                        withMainContext {
                            view?.hideLoading()
                            view?.showCategories(emptyList())
                        }
                        // Only this exception disables further loads; any other error is just
                        // logged, so a later call can try again.
                        if (t is AmenitiesRepositoryImpl.AmenitiesAllEntitiesException) {
                            canLoadCategories = false
                        } else {
                            Timber.d(t, "Unable to load amenities")
                        }
                    }
                } catch (t: Throwable){
                    Timber.d(t, "Unable to get default building")
                    withMainContext {
                        view?.hideLoading()
                        view?.showCategories(emptyList())
                    }
                }
            }
        }
    }

    override fun unbindView() {
        // Removes a stored preference entry each time the view is unbound, before the view
        // reference is dropped.
        sharedPreferences.edit().remove("HqOAppInstanceUUID").apply()
        view = null
    }

    override fun onViewDestroyed() {
    }

}

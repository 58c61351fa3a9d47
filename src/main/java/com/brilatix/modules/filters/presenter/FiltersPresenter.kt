/*
 * Drives the filter screen. On creation it fetches the building details, uses their uuid to load
 * the audience-content category page, and hands the result to the view on the main context. It
 * also loads localized strings and records a screen view. submitSelection packages
 * selectedCategories into a bundle and passes it to the router to close the screen. bindView must
 * be called before onViewCreated, because every view call goes through a nullable reference and is
 * skipped while no view is bound.
 */
package com.brilatix.modules.filters.presenter

import android.os.Bundle
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class FiltersPresenter @Inject constructor(
    private val router: FiltersContract.Router,
    private val homeScreenContentRepository: HomeScreenContentRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), FiltersContract.Presenter {

    private var view: FiltersContract.View? = null

    val selectedCategories = mutableSetOf<CategoryDataEntity>()

    override fun <T : BaseView> bindView(view: T) {
        // The cast is unchecked at compile time, so a view that does not implement
        // FiltersContract.View throws ClassCastException here.
        this.view = view as FiltersContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.run {
            localizationProvider.loadStrings(this) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        view?.showLoading()

        launch {
            try {
                val buildingDetail = buildingsPublicRepository.loadBuildingDetails()
                val categories = homeScreenContentRepository.loadCategoryPage(
                    buildingDetail.uuid.orEmpty(),
                    CategoryTypeEntity.AudienceContent,
                    null,
                    null
                )
                withMainContext {
                    view?.hideLoading()
                    view?.showCategories(categories)
                }
            } catch (error: Throwable) {
                Timber.d(error, "Can't load categories")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }

        // This runs as soon as the coroutine is started, not after the categories arrive.
        loadLocalization(view?.getLocalizationKeys())

        trackScreen(TrackScreensV2.DISCOVER_FILTER)
    }

    override fun onViewDestroyed() {
    }

    fun submitSelection() {
        val resultBundle = Bundle().apply {
            putParcelableArrayList(
                "selected_filter_categories",
                ArrayList(selectedCategories.distinctBy { it.uuid })
            )
        }
        router.finishWithResult(bundle = resultBundle)
    }

    override fun unbindView() {
        view = null
    }
}

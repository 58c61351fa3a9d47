/*
 * Drives the spotlight screen: it binds a view, loads its localized strings and paged home content
 * for the current building, and reports screen and click events through TrackRepository.
 * onViewCreated starts the flow: localization and content load run on coroutines from
 * CommonPresenter, and the view receives results inside withMainContext. All view calls go through
 * a nullable reference, so results that arrive after unbindView are dropped. Article clicks are
 * tracked first, then routed to the article, whether or not tracking succeeds.
 */
package com.brilatix.modules.spotlight.presenter

import android.content.SharedPreferences
import android.view.View
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.spotlight.contract.SpotlightContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.entities.resolveDisplayType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import timber.log.Timber

class SpotlightPresenter @Inject constructor(
    private val router: SpotlightContract.Router,
    private val homeScreenContentRepository: HomeScreenContentRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
): CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), SpotlightContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView; every access uses a safe call, so it may be null
     * at any time.
     */
    private var view: SpotlightContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement SpotlightContract.View leaves this null, so later updates
        // do nothing.
        this.view = view as? SpotlightContract.View
    }

    override fun loadLocalization(localizedKeys: List<String>?) {
        // A null key list skips the localization request entirely.
        localizedKeys?.let {
            localizationProvider.loadStrings(it) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // Called with the default argument, so the initial load shows no loading indicator.
        loadContent()

        trackScreen(TrackScreensV2.SPOTLIGHT)
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    fun handleArticleClick(
        categoryItem: CategoryInfoEntity,
        sharedElements: Map<View, String>,
    ) {
        view?.showLoading()

        // The V1 and V2 events are sent one after the other; if the V1 call throws, the V2 event
        // is not saved.
        launchCoroutine {
            try {
                val trackEntityV1 = TrackEntityV1(
                    TrackEventType.CONTENT_CLICKED,
                    hashMapOf(
                        "content_type" to categoryItem.resolveDisplayType(),
                        "content_uuid" to categoryItem.uuid
                    )
                )
                trackRepository.trackEvent(trackEntityV1)

                val propertiesContentV2 = TrackEntityPropertiesContentV2(categoryItem.uuid)
                val properties = TrackEntityPropertiesV2(content = propertiesContentV2)
                trackRepository.saveTrack(TrackEntityV2(TrackTypeEntityV2.TYPE_ACTION, TrackEventTypeEntityV2.CONTENT_CLICK, properties))
                withMainContext {
                    view?.hideLoading()
                    router.openArticle(categoryItem, sharedElements)
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to track event")
                withMainContext {
                    view?.hideLoading()
                    router.openArticle(categoryItem, sharedElements)
                }
            }
        }
    }

    /**
     * With showProgressBar false, the view gets no loading or hide calls, only category lists.
     */
    private fun loadContent(showProgressBar: Boolean = false) {
        if (showProgressBar) view?.showLoading()
        launchCoroutine {
            try {
                val buildingSettings = buildingsPublicRepository.loadBuildingDetails()

                // A building without a uuid is passed as an empty string rather than aborting the
                // load.
                val categories = homeScreenContentRepository.observeHomeContent(
                    buildingSettings.uuid ?: "",
                    { buildingUuid -> loadAllCategories(buildingUuid) },
                    { buildingUuid, (_, categoryEntity) -> emitFlow {
                        val itemsList = loadAllContentForCategory(
                            buildingUuid,
                            categoryEntity.uuid ?: ""
                        )
                        val categoryDataEntity =
                            CategoryDataEntity(categoryEntity.uuid, categoryEntity.name, itemsList)
                        withMainContext {
                            view?.showCategories(listOf(categoryDataEntity))
                        }
                        categoryDataEntity
                    } }
                )

                // The full list from observeHomeContent is shown after any per-category updates
                // that were pushed earlier.
                withMainContext {
                    if (showProgressBar) view?.hideLoading()
                    view?.showCategories(categories)
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load secondary content")
                withMainContext {
                    if (showProgressBar) view?.hideLoading()
                    // On any failure the view is given an empty list, which clears the categories
                    // rather than keeping stale ones.
                    view?.showCategories(listOf())
                }
            }
        }
    }

    // Requests pages one after another until a page has fewer than ITEMS_PER_CALL rows
    private suspend fun loadAllCategories(
        buildingUuid: String
    ): List<CategoryDataEntity> {
        // flatMapConcat requests pages one at a time, with offset page * size. For example, with
        // ITEMS_PER_CALL 6, page 0 returns 6 rows, so page 1 at offset 6 is requested; if it
        // returns 4 rows, those are still emitted, loading stops, and 10 rows are returned.
        val flowList = (0..Int.MAX_VALUE).asFlow()
            .flatMapConcat { page ->
                emitFlow {
                    homeScreenContentRepository.loadCategoryPage(
                        buildingUuid,
                        CategoryTypeEntity.SecondaryContent,
                        ITEMS_PER_CALL,
                        page * ITEMS_PER_CALL
                    )
                }
            }
            .transformWhile { rows ->
                emit(rows)
                // The page is emitted before this check, so the last short page is kept.
                rows.size >= ITEMS_PER_CALL
            }
            .toList()
            .flatten()

        return flowList
    }

    // Requests pages one after another until a page has fewer than ITEMS_PER_CALL rows
    private suspend fun loadAllContentForCategory(
        buildingUuid: String,
        categoryId: String
    ): List<CategoryInfoEntity> {
        // Pages here are requested with ITEMS_PER_CALL_CATEGORY rows, at offset page *
        // ITEMS_PER_CALL_CATEGORY.
        val flowList = (0..Int.MAX_VALUE).asFlow()
            .flatMapConcat { page ->
                emitFlow {
                    homeScreenContentRepository.loadCategoryByName(
                        buildingUuid,
                        categoryId,
                        ITEMS_PER_CALL_CATEGORY,
                        page * ITEMS_PER_CALL_CATEGORY
                    )
                }
            }
            .transformWhile { rows ->
                emit(rows)
                // The stop test compares against ITEMS_PER_CALL, not the page size used in the
                // request above.
                rows.size >= ITEMS_PER_CALL
            }
            .toList()
            .flatten()

        return flowList
    }

    companion object {
        /**
         * Page size for category lists and the threshold in both stop checks.
         */
        const val ITEMS_PER_CALL = 6
        /**
         * Page size for the items within one category.
         */
        const val ITEMS_PER_CALL_CATEGORY = 25
    }
}

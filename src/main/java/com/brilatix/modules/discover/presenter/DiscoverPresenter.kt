/*
 * Runs the discover screen: it loads the building's audience-content categories page by page, then
 * each category's items, and sends a de-duplicated item list to the bound view, filtered by the
 * selected categories when any are set. The mutable lists `categories` and `selectedCategories`
 * are changed inside `withMainContext` blocks and by `setSelectedCategories`, and
 * `updateContentView` reads both lists. Every load step and every selection change ends by calling
 * `updateContentView`. `bindView` must run before `onViewCreated` for localization and content to
 * reach a view, and after `unbindView` every view call becomes a no-op. `openItem` sends click
 * events to both tracking interfaces, then navigates.
 */
package com.brilatix.modules.discover.presenter

import android.view.View
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.NavigationCommandHandler
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesContentV2
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.isConnectionError
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.HomeScreenContentRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.TrackRepositoryV1
import com.brilatix.utils.entities.resolveDisplayType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import timber.log.Timber

class DiscoverPresenter @Inject constructor(
    val router: DiscoverContract.Router,
    private val homeContentRepository: HomeScreenContentRepository,
    private val buildingsRepository: BuildingsPublicRepository,
    private val trackRepository: TrackRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val navigationCommandHandler: NavigationCommandHandler,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), DiscoverContract.Presenter {

    var view: DiscoverContract.View? = null
    /**
     * Filled in two ways: each category is appended as soon as its items are loaded, and the whole
     * list is replaced when the full home-content result returns.
     */
    private val categories = ArrayList<CategoryDataEntity>()
    /**
     * Matched against `categories` by name only. When this list is empty, the screen shows every
     * item.
     */
    val selectedCategories = ArrayList<CategoryDataEntity>()

    override fun <T : BaseView> bindView(view: T) {
        // The safe cast leaves `view` null for any other view type, so every later `view?.` call
        // does nothing.
        this.view = view as? DiscoverContract.View
    }

    override fun loadLocalization(listKeys: List<String>?) {
        listKeys?.let {
            localizationProvider.loadStrings(it) { map -> view?.setLocalization(map) }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())

        // Both lists are cleared so a recreated view starts with no content and no filter.
        categories.clear()
        selectedCategories.clear()
        // Passing false means no loading indicator is shown or hidden for the first load.
        loadHomeScreenContent(false)

        trackScreen(TrackScreensV2.DISCOVER)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * Null or empty input clears the filter and shows the empty state. `updateContentView` then
     * falls back to listing all items.
     */
    fun setSelectedCategories(selectedCategories: List<CategoryDataEntity>?) {
        this.selectedCategories.clear()
        if (!selectedCategories.isNullOrEmpty()) {
            this.selectedCategories.addAll(selectedCategories)
        }

        if (this.selectedCategories.isNotEmpty()) {
            view?.showCategories(this.selectedCategories)
        } else {
            view?.showEmptyState()
        }
        updateContentView()
    }

    /**
     * `isExternallyRefreshed` controls only the loading indicator, which is hidden on success and
     * on failure.
     */
    fun loadHomeScreenContent(isExternallyRefreshed: Boolean) {
        if (isExternallyRefreshed) {
            view?.showLoading()
        }

        launchCoroutine {
            try {
                // A building without a uuid gives an empty string here.
                val buildingUuid = buildingsRepository.loadBuildingDetails().uuid.orEmpty()

                // The first lambda loads the category list. The second lambda wraps
                // `loadCategoryContent` in a flow for each category and passes on the second
                // element of `categoryData`.
                val categories = homeContentRepository.observeHomeContent(
                    buildingUuid,
                    { loadAllCategories(it) },
                    { uuid, categoryData ->
                        emitFlow {
                            loadCategoryContent(
                                uuid,
                                categoryData.second
                            )
                        }
                    }
                )

                withMainContext {
                    this@DiscoverPresenter.categories.clear()
                    this@DiscoverPresenter.categories.addAll(categories)
                    updateContentView()
                    if (isExternallyRefreshed) {
                        view?.hideLoading()
                    }
                }
            } catch (throwable: Throwable) {
                // Errors are only logged. Any categories that `loadCategoryContent` already
                // appended stay visible.
                Timber.d(throwable, "Unable to load content")
                if (isExternallyRefreshed) {
                    withMainContext {
                        view?.hideLoading()
                    }
                }
            }
        }
    }

    private suspend fun loadCategoryContent(
        buildingUuid: String,
        categoryData: CategoryDataEntity
    ): CategoryDataEntity {
        val categoryInfoList = loadAllContentForCategory(buildingUuid, categoryData.uuid.orEmpty())
        // Builds a new entity from the original uuid and name plus the fetched items, and then
        // appends it.
        val categoryData = CategoryDataEntity(categoryData.uuid, categoryData.name, categoryInfoList)
        withMainContext {
            categories.add(categoryData)
            updateContentView()
        }
        return categoryData
    }

    private suspend fun loadAllContentForCategory(
        buildingUuid: String,
        category: String
    ): List<CategoryInfoEntity> {
        // Offsets grow by page size: page 0 gives offset 0, and page 2 gives offset 50.
        val step = 25
        // Page numbers are produced lazily, and `flatMapConcat` fetches one page at a time. For
        // page sizes 25, 10 and 3, all three pages are kept, and fetching stops after the page of
        // 3 because 3 is below 6.
        val list = (0..Int.MAX_VALUE)
            .asFlow()
            .flatMapConcat { page ->
                emitFlow {
                    homeContentRepository.loadCategoryByName(
                        buildingUuid,
                        category,
                        step,
                        page * step
                    )
                }
            }
            .transformWhile {
                // The page is emitted before the check, so the short final page is still included.
                emit(it)
                it.size >= 6
            }.toList()

        return list.flatten()
    }

    /**
     * Loads all pages of the AudienceContent category type for the given building.
     */
    private suspend fun loadAllCategories(buildingUuid: String): List<CategoryDataEntity> {
        // Six categories per request. Page sizes 6, 6 and 2 give 14 categories from three
        // requests. An exact multiple of 6 ends only after a further empty page.
        val step = 6
        val list = (0..Int.MAX_VALUE)
            .asFlow()
            .flatMapConcat { page ->
                emitFlow {
                    homeContentRepository.loadCategoryPage(
                        buildingUuid,
                        CategoryTypeEntity.AudienceContent,
                        step,
                        step * page
                    )
                }
            }
            .transformWhile {
                emit(it)
                it.size >= step
            }.toList()

        return list.flatten()
    }

    fun updateContentView() {
        // The set removes duplicate items when several selected categories share them, and it
        // keeps the order in which they were added.
        val selectedItems = LinkedHashSet<CategoryInfoEntity>()
        val categoriesWithData = categories.filter { it.contents != null }

        // The `!!` cannot fail because of the filter above. `distinctBy` keeps the first item with
        // each uuid.
        val allCategories = categoriesWithData.flatMap { it.contents!! }.distinctBy { it.uuid }

        if (selectedCategories.isNotEmpty()) {
            // Every category is checked by name against the selection. Categories whose contents
            // are null add nothing.
            for (category in categories) {
                if (selectedCategories.any { it.name == category.name }) {
                    category.contents?.let { selectedItems.addAll(it) }
                }
            }
        }

        view?.showItems(if (selectedCategories.isNotEmpty()) selectedItems.toList() else allCategories, false)
        // The refreshing and loading flags are both true exactly when a selection is active.
        view?.setRefreshing(selectedCategories.isNotEmpty())
        view?.setLoading(selectedCategories.isNotEmpty())
    }

    override fun openItem(
        item: CategoryInfoEntity,
        sharedElements: Map<View, String>,
        useDialogForReties: Boolean,
        navigator: FragmentNavigator?
    ) {
        // Shown before tracking starts. Both the success and the error branch hide it.
        view?.showLoading()
        launchCoroutine {
            try {
                val resolvedType = item.resolveDisplayType()
                // If the repository does not implement this interface, the cast throws. The catch
                // block below then handles it as a non-connection error.
                with(trackRepository as TrackRepositoryV1) {
                    trackEvent(
                        TrackEntityV1(
                            TrackEventType.CONTENT_CLICKED, mapOf(
                                Pair("content_type", resolvedType),
                                Pair("content_uuid", item.uuid),
                            )
                        )
                    )
                }
                with(trackRepository as TrackRepositoryV2) {
                    saveTrack(
                        TrackEntityV2(
                            type = TrackTypeEntityV2.TYPE_ACTION,
                            eventType = TrackEventTypeEntityV2.CONTENT_CLICK,
                            properties = TrackEntityPropertiesV2(
                                content = TrackEntityPropertiesContentV2(
                                    uuid = item.uuid
                                )
                            )
                        )
                    )
                }

                withMainContext {
                    view?.hideLoading()
                    val command = item.navigationCommand
                    // The navigation command is used only when it has a type and a navigator was
                    // passed. Otherwise the router opens the item.
                    if (command?.type != null && navigator != null) {
                        navigationCommandHandler.handleCommand(command, navigator)
                    } else {
                        router.openItem(item, null, sharedElements)
                    }
                }
            } catch (throwable: Throwable) {
                withMainContext {
                    view?.hideLoading()
                    // The retry dialog appears only when retries are allowed and the error is a
                    // connection error. The retry call leaves out `useDialogForReties`, so the
                    // interface default applies.
                    if (useDialogForReties && throwable.isConnectionError()
                    ) {
                        view?.showNoConnectionDialog(
                            NoConnectionDialogFragment.DialogType.NO_CONNECTION_RETRY,
                            null
                        ) { openItem(item, sharedElements, navigator = navigator) }
                    } else {
                        // Any other failure is logged, and navigation still happens as on the
                        // success path.
                        Timber.e(throwable)
                        view?.dismissNoConnectionDialog()
                        val command = item.navigationCommand
                        if (command?.type != null && navigator != null) {
                            navigationCommandHandler.handleCommand(command, navigator)
                        } else {
                            router.openItem(item, null, sharedElements)
                        }
                    }
                }
            }
        }
    }
}

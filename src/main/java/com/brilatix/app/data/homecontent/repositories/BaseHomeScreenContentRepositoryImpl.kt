/*
 * Loads home-screen categories and their content items from the API, stores each row in the DAO
 * with a position index, and reads the rows back filtered by the current language code. The public
 * loaders call observeHomeContent with two blocks: one returns the list of categories, and the
 * other returns a flow that fills in one category's contents. observeHomeContent runs the content
 * blocks one category at a time, in list order, and gathers the filled categories by their
 * position. Writes reuse the stored index of a known uuid, or place a new row one past the highest
 * stored index, starting at 1. A local binder and a remote binder let CoNetworkBoundResource read
 * cached categories and fetch fresh ones.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb
import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getCurrentLanguageCode
import com.brilatix.core.utils.extensions.replaceBuildingUuid
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import com.brilatix.services.HomeScreenContentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flatMapConcat

import timber.log.Timber

/**
 * sharedPreferences only supplies the current language code, which tags every inserted row and
 * filters every cached read, so rows written under one language are not returned under another.
 */
abstract class BaseHomeScreenContentRepositoryImpl constructor(
    context: Context,
    internal val sharedPreferences: SharedPreferences,
    internal val service: HomeScreenContentApiService,
    internal val homeScreenContentDao: HomeScreenContentDao,
    protected val homeContentDao: HomeContentDao
): CoNetworkBoundResource<HomeScreenContentRequest, List<CategoryData>>(), HomeScreenContentRepository {

    /**
     * Carries the categories collected so far, so a caller that catches it can still use the
     * partial result.
     */
    class HomeScreenContentAllEntitiesException(
        val homeScreenEntities: List<CategoryDataEntity> = emptyList()
    ) : RuntimeException()

    companion object

    /**
     * The unchecked casts turn the Any? values from the content flows into CategoryDataEntity;
     * every loader in this class emits a copied CategoryDataEntity, which is what makes the cast
     * hold.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun observeHomeContent(
        buildingUuid: String,
        countEntitiesBlock: suspend (buildingUuid: String) -> List<CategoryDataEntity>,
        getContentBlock: suspend (buildingUuid: String, index: Pair<Int, CategoryDataEntity>) -> Flow<Any?>,
    ): List<CategoryDataEntity> {
        // counter is added to only after the indices are built, so in a single call the pairs are
        // numbered 0 to n-1 in the order countEntitiesBlock returned them.
        var counter = 0
        val allEntitiesFailed = false

        // Keys come from collectIndexed, so they are emission positions rather than the pair
        // indices; with one emission per category, key k holds the filled copy of the k-th
        // category.
        val results: MutableMap<Int, Any?> = LinkedHashMap()
        val listOfIndices = countEntitiesBlock(buildingUuid)
            .mapIndexed { index, categoryDataEntity ->
                return@mapIndexed (index + counter) to categoryDataEntity
            }
            .also { counter += it.size }

        // flatMapConcat waits for each category's flow to finish before starting the next, so
        // content requests run one at a time and results follow category order; categories A, B, C
        // give {0: A', 1: B', 2: C'}.
        listOfIndices
            .asFlow()
            .flatMapConcat { pair ->
                return@flatMapConcat getContentBlock(buildingUuid, pair)
            }
            .collectIndexed { index, value ->
                results[index] = value
            }

        // The map is rebuilt sorted by key and written back into the same LinkedHashMap, whose
        // insertion order then makes values come out in key order.
        results.entries.sortedBy { it.key }.associateBy({ it.key}, { it.value }).toMap().let {
            results.clear()
            results.putAll(it)
        }

        // chooseSuspending gets allEntitiesFailed with a throwing lambda and a returning lambda;
        // both build their list from results in key order.
        return chooseSuspending(
            allEntitiesFailed,
            { throw HomeScreenContentAllEntitiesException(results.values.toList() as List<CategoryDataEntity>) },
            { results.values.toList() as List<CategoryDataEntity> }
        )
    }

    /**
     * Gives the next free category index for a building, which is one past the highest stored
     * index (a highest of 7 gives 8), or 1 when nothing is stored or the query fails.
     */
    private suspend fun getIndexOfLastCachedCategory(buildingUuid: String): Long {
        var lastAvailableIndex = 1L
        try {
            lastAvailableIndex =
                homeContentDao.getLastCategoryIndex(buildingUuid)?.plus(1) ?: lastAvailableIndex
        } catch (throwable: Throwable) {
            // A DAO failure is only logged, so callers always get a usable index.
            Timber.d(throwable, "Unable to find the last category index for building $buildingUuid")
        }

        return lastAvailableIndex
    }

    /**
     * Same rule as getIndexOfLastCachedCategory, applied to the content rows of one category.
     */
    private suspend fun getIndexOfLastCachedContent(categoryUuid: String): Long {
        var lastAvailableIndex = 1L
        try {
            lastAvailableIndex =
                homeContentDao.getLastContentIndex(categoryUuid)?.plus(1) ?: lastAvailableIndex
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to find the last content index for building $categoryUuid")
        }

        return lastAvailableIndex
    }

    /**
     * A category that is already stored keeps its index, so fetching it again updates it in place;
     * an unknown uuid is placed at the end of the building's categories.
     */
    private suspend fun resolveIndexForCategory(
        categoryUuid: String, buildingUuid: String
    ): Long {
        var categoryIndex: Long

        try {
            categoryIndex = homeContentDao.getCategoryIndex(categoryUuid)
                ?: getIndexOfLastCachedCategory(buildingUuid)
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to find the index for category $categoryUuid")
            // When the lookup throws, the category is treated as new and placed at the end.
            categoryIndex = getIndexOfLastCachedCategory(buildingUuid)
        }

        return categoryIndex
    }

    /**
     * Mirrors resolveIndexForCategory for content items, with positions counted within one
     * category.
     */
    private suspend fun resolveIndexForContent(
        contentUuid: String, categoryUuid: String
    ): Long {
        var contentIndex: Long

        try {
            contentIndex = homeContentDao.getContentIndex(contentUuid)
                ?: getIndexOfLastCachedContent(categoryUuid)
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to find the index for content $contentUuid")
            contentIndex = getIndexOfLastCachedContent(categoryUuid)
        }

        return contentIndex
    }

    /**
     * Local side of the network-bound resource; getResource reads from homeScreenContentDao, while
     * saveResource writes through homeContentDao.
     */
    override fun localResourceBinder(): CoLocalResourceBinder<HomeScreenContentRequest, List<CategoryData>> {
        return object : CoLocalResourceBinder<HomeScreenContentRequest, List<CategoryData>> {
            override suspend fun getResource(query: HomeScreenContentRequest) =
                emitFlow {
                    // Only uuid and name are kept, so the result carries no contents or type.
                    homeScreenContentDao.readResource(sharedPreferences.getCurrentLanguageCode()).map { CategoryData(it.uuid, it.name) }
                }

            /**
             * Nothing is kept in memory; persistence happens only in saveResource.
             */
            override fun store(query: HomeScreenContentRequest, resource: List<CategoryData>) {
                // no-op
            }

            /**
             * Rows are saved with a null category type, tagged with the query's building and the
             * current language; the building uuid goes into the row as given, while the index
             * lookup uses an empty string in place of null.
             */
            override fun saveResource(
                query: HomeScreenContentRequest,
                resource: List<CategoryData>,
            ): Flow<Any> = emitFlow {
                // Each category is inserted before the next one's index is resolved, so new
                // categories in this batch get consecutive indices.
                resource.forEach { categoryData ->
                    homeContentDao.insertCategories(
                        listOf(
                            HomeScreenCategoryDb(
                                categoryData = categoryData,
                                buildingUuid = query.buildingUuid,
                                categoryType = null,
                                index = resolveIndexForCategory(categoryData.uuid.orEmpty(), query.buildingUuid.orEmpty()),
                                contentLocale = sharedPreferences.getCurrentLanguageCode()
                            )
                        )
                    )
                }
            }

            /**
             * Returns null, so this binder gives no removal step.
             */
            override fun remove(query: HomeScreenContentRequest) = null
        }
    }

    /**
     * Fetches active categories of every type (empty type name) with the query's offset and limit;
     * a response without data or categories yields an empty list.
     */
    override fun remoteResourceBinder(): CoRemoteResourceBinder<HomeScreenContentRequest, List<CategoryData>> {
        return object : CoRemoteResourceBinder<HomeScreenContentRequest, List<CategoryData>> {
            override suspend fun getResource(query: HomeScreenContentRequest) =
                emitFlow {
                    service.getHomeScreenCategories(
                        buildingUuid = query.buildingUuid.orEmpty(),
                        categoryType = "",
                        offset = query.offset,
                        limit = query.limit,
                        active = true
                    ).data?.categories.orEmpty()
                }
        }
    }

    /**
     * Reads cached content only, with no network call, and converts each row through its data
     * entity into a CategoryInfoEntity.
     */
    open suspend fun loadCachedHomeContentForCategory(
        buildingUuid: String,
        categoryUuid: String,
    ) = homeContentDao
        .findContent(
            buildingUuid, categoryUuid, sharedPreferences.getCurrentLanguageCode()
        )
        .map { it.toDataEntity().toCategoryInfoEntity() }

    /**
     * Fetches one page of items from the standard endpoint. Each item is inserted on its own
     * before the next item's index is resolved, so new items in a page get consecutive indices. A
     * missing data or contentEntities gives an empty list and nothing is stored.
     */
    override suspend fun loadCategoryByName(
        buildingUuid: String, categoryUuid: String, limit: Int?, offset: Int?
    ): List<CategoryInfoEntity> = service.getContentForCategory(
        buildingUuid = buildingUuid, categoryUuid = categoryUuid, offset = offset, limit = limit
    ).data?.contentEntities?.onEach { contentEntity ->
        homeContentDao.insertContent(
            listOf(
                HomeScreenContentDb(
                    homeContent = contentEntity,
                    categoryUuid = categoryUuid,
                    buildingUuid = buildingUuid,
                    index = resolveIndexForContent(contentEntity.uuid.orEmpty(), categoryUuid),
                    contentLocale = sharedPreferences.getCurrentLanguageCode()
                )
            )
        )
    }?.map { it.toCategoryInfoEntity() } ?: emptyList()

    /**
     * Same persistence and result as loadCategoryByName, but the request goes to a caller-supplied
     * URL template.
     */
    open suspend fun loadHomeContentForCategory(
        categoryCustomUrl: String,
        buildingUuid: String,
        categoryUuid: String,
        offset: Int?,
        limit: Int?
    ): List<CategoryInfoEntity> {
        // A template ending in "/{categoryUuid}/items" with categoryUuid "c1" becomes "/c1/items";
        // the building placeholder is filled in by replaceBuildingUuid first.
        val url = categoryCustomUrl.replaceBuildingUuid(buildingUuid).replace("{categoryUuid}", categoryUuid)

        return service.getContentForCategoryCustomUrl(
            requestUrl = url,
            offset = offset,
            limit = limit
        ).data?.contentEntities?.onEach { contentEntity ->
            homeContentDao.insertContent(
                listOf(
                    HomeScreenContentDb(
                        homeContent = contentEntity,
                        categoryUuid = categoryUuid,
                        buildingUuid = buildingUuid,
                        index = resolveIndexForContent(contentEntity.uuid.orEmpty(), categoryUuid),
                        contentLocale = sharedPreferences.getCurrentLanguageCode()
                    )
                )
            )
        }?.map { it.toCategoryInfoEntity() } ?: emptyList()
    }

    /**
     * A null categoryType is sent as an empty type name and stored as a null type. Categories are
     * inserted one at a time, so new ones get consecutive indices after the building's highest
     * stored index.
     */
    override suspend fun loadCategoryPage(
        buildingUuid: String,
        categoryType: CategoryTypeEntity?,
        limit: Int?,
        offset: Int?
    ): List<CategoryDataEntity> = service.getHomeScreenCategories(
        buildingUuid = buildingUuid,
        categoryType = categoryType?.typeName.orEmpty(),
        offset = offset,
        limit = limit,
        active = true
    ).data?.categories?.onEach { categoryDataEntity ->
        homeContentDao.insertCategories(
            listOf(
                HomeScreenCategoryDb(
                    categoryData = categoryDataEntity,
                    buildingUuid = buildingUuid,
                    categoryType = categoryType?.typeName,
                    index = resolveIndexForCategory(categoryDataEntity.uuid.orEmpty(), buildingUuid),
                    contentLocale = sharedPreferences.getCurrentLanguageCode()
                )
            )
        )
    }?.map { it.toEntity() } ?: emptyList()

    /**
     * The URL is used exactly as passed, so the caller must already have filled in the building
     * uuid, as loadHomeContent does.
     */
    open suspend fun loadHomeScreenCategories(
        categoryCustomUrl: String,
        buildingUuid: String,
        categoryType: CategoryTypeEntity?,
        offset: Int?,
        limit: Int?
    ): List<CategoryDataEntity> = service.getHomeScreenCategoriesCustomUrl(
        requestUrl = categoryCustomUrl,
        categoryType = categoryType?.typeName.orEmpty(),
        offset = offset,
        limit = limit,
        active = true
    ).data?.categories?.onEach { categoryDataEntity ->
        homeContentDao.insertCategories(
            listOf(
                HomeScreenCategoryDb(
                    categoryData = categoryDataEntity,
                    buildingUuid = buildingUuid,
                    categoryType = categoryType?.typeName,
                    index = resolveIndexForCategory(categoryDataEntity.uuid.orEmpty(), buildingUuid),
                    contentLocale = sharedPreferences.getCurrentLanguageCode()
                )
            )
        )
    }?.map { it.toEntity() } ?: emptyList()

    /**
     * Fetches one page of categories, then each category's page of contents, choosing custom URL
     * templates when the request provides them.
     */
    override suspend fun loadHomeContent(entity: LoadHomeContentRequestEntity): List<CategoryDataEntity> =
        observeHomeContent(
            buildingUuid = entity.buildingUuid,
            countEntitiesBlock = { buildingUuid ->
                // A categories URL template gets the building uuid filled in, as the content
                // template does in loadHomeContentForCategory.
                entity.categoriesRequestUrl?.let {
                    // loadHomeScreenCategories takes offset before limit, while loadCategoryPage
                    // takes limit before offset, which is why the two calls order the paging
                    // values differently.
                    loadHomeScreenCategories(it.replaceBuildingUuid(buildingUuid), buildingUuid, entity.categoryType, entity.categoriesOffset, entity.categoriesLimit)
                } ?: loadCategoryPage(buildingUuid, entity.categoryType, entity.categoriesLimit, entity.categoriesOffset)
            },
            getContentBlock = { buildingUuid, index ->
                emitFlow {
                    // copy fills in the contents of the category and emits the filled copy,
                    // which observeHomeContent later casts back.
                    index.second.run {
                        // With a content URL template the contents are loaded through it;
                        // otherwise the standard endpoint is used.
                        copy(contents = if (entity.contentRequestUrl != null) {
                            // loadHomeContentForCategory takes offset then limit, while
                            // loadCategoryByName below takes limit then offset.
                            loadHomeContentForCategory(
                                entity.contentRequestUrl,
                                buildingUuid,
                                uuid.orEmpty(),
                                entity.contentOffset,
                                entity.contentLimit,
                            )
                        } else {
                            loadCategoryByName(buildingUuid, uuid.orEmpty(), entity.contentLimit, entity.contentOffset)
                        })
                    }
                }
            }
        )

    /**
     * Works from the cache alone: the categories of the given types come from the DAO, and each
     * one's contents come from loadCachedHomeContentForCategory. A null amount is passed to the
     * DAO as -1.
     */
    override suspend fun loadCategoriesByTypes(
        buildingUuid: String, categoryTypes: List<CategoryTypeEntity>, amount: Int?
    ): List<CategoryDataEntity> = observeHomeContent(
        buildingUuid = buildingUuid,
        countEntitiesBlock = {
            homeContentDao.findCategories(
                ArrayList(categoryTypes.map { categoryType -> categoryType.typeName }),
                amount ?: -1,
                it,
                sharedPreferences.getCurrentLanguageCode()
            ).map { category -> CategoryDataEntity(category.uuid, category.name, null) }
        },
        getContentBlock = { buildingUuid, index ->
            emitFlow {
                // The category rows were rebuilt with null contents, so copy is what attaches the
                // cached items.
                index.second.run {
                    copy(contents = loadCachedHomeContentForCategory(buildingUuid, uuid.orEmpty()))
                }
            }
        }
    )

    /**
     * Fetches and stores a page of categories through the standard endpoint, then a page of items
     * for each category, with separate limits and offsets for each level.
     */
    override suspend fun loadCategoryItems(
        buildingUuid: String,
        categoryType: CategoryTypeEntity?,
        categoryLimit: Int?,
        categoryOffset: Int?,
        categoryItemLimit: Int?,
        categoryItemOffset: Int?
    ): List<CategoryDataEntity> = observeHomeContent(
        buildingUuid = buildingUuid,
        countEntitiesBlock = { loadCategoryPage(it, categoryType, categoryLimit, categoryOffset) },
        getContentBlock = { buildingUuid, index ->
            emitFlow {
                // Each category's items are fetched and stored before the next category starts,
                // because observeHomeContent concatenates these flows.
                index.second.run {
                    copy(contents = loadCategoryByName(buildingUuid, uuid.orEmpty(), categoryItemLimit, categoryItemOffset))
                }
            }
        }
    )

    /**
     * This method returns only those categories of the map that have contents in it.
     * */
    private fun Map<Int, CategoryDataEntity>.categoriesWithContent() = filterValues { !it.contents.isNullOrEmpty() }.values.toList()

    /**
     * This method returns all categories of the map as a list.
     * */
    private fun Map<Int, CategoryDataEntity>.allCategories() = values.toList()
}

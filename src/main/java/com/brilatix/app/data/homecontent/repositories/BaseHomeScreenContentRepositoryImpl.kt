package com.brilatix.app.data.homecontent.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getCurrentLanguageCode
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

internal open class BaseHomeScreenContentRepositoryImpl(
        private val preferences: SharedPreferences,
        private val homeContentDao: HomeContentDao,
) {

    /**
     * This method reads home screen content of the passed [categoryTypes] from the database.
     * */
    suspend fun loadCachedHomeContent(url: String, categoryTypes: List<CategoryTypeEntity>, size: Int?): Flow<List<CategoryDataEntity>> =
            getHomeScreenContent(
                    url,
                    { cacheUrl -> loadCachedCategories(categoryTypes, size, cacheUrl) },
                    { cacheUrl, category -> loadCachedCategory(category, cacheUrl) },
            )

    /**
     * This method reads the cached contents of the category with [categoryUuid].
     * */
    protected open suspend fun loadCachedHomeContentForCategory(url: String, categoryUuid: String): List<CategoryInfoEntity> =
            homeContentDao.findCategoryContents(url, categoryUuid, preferences.getCurrentLanguageCode())

    /**
     * This method loads categories, transforms each of them and merges categories with the same key.
     * */
    @OptIn(FlowPreview::class)
    protected open suspend fun getHomeScreenContent(
            url: String,
            loadCategories: suspend (String) -> List<CategoryDataEntity>,
            transform: suspend (String, CategoryDataEntity) -> CategoryDataEntity,
    ): Flow<List<CategoryDataEntity>> {
        // The upstream map runs sequentially, so this counter gives each loaded category its
        // position (0, 1, 2, …) as its key without races.
        var index = 0
        val loadedCategories = loadCategories(url)
        // Empty categories are hidden only when the loaded categories already carry contents
        val hideEmptyCategories = loadedCategories.any { !it.contents.isNullOrEmpty() }
        // Insertion order here follows transform completion, not load order.
        val categories = LinkedHashMap<Int, CategoryDataEntity>()

        loadedCategories.asFlow()
                .map { index++ to it }
                .flatMapMerge { pair -> emitFlow { pair.first to transform(url, pair.second) } }
                // Categories with the same key are merged into one category
                .collectIndexed { _, (key, category) ->
                    val existingCategory = categories[key]

                    // On a repeated key, contents are concatenated with the stored category's
                    // contents first. Null contents count as empty.
                    categories[key] = existingCategory
                            ?.copy(
                                    contents = mutableListOf(
                                            *(existingCategory.contents?.toMutableList()?.toTypedArray() ?: emptyArray()),
                                            *(category.contents?.toTypedArray() ?: emptyArray()),
                                    )
                            )
                            ?: category
                }

        // flatMapMerge runs transforms concurrently, so results arrive in completion order.
        // Sorting by key restores load order: if categories A, B and C get keys 0, 1 and 2 and C
        // finishes first, the map holds 2, 0, 1 and sorting gives A, B, C.
        val sortedCategories = categories.entries.sortedBy { it.key }.associate { it.key to it.value }

        // The choice is made from the categories before transform, so categories that come back
        // empty after transform are still shown when none of the loaded ones had contents.
        return if (hideEmptyCategories) {
            emitFlow { sortedCategories.categoriesWithContent() }
        } else {
            emitFlow { sortedCategories.allCategories() }
        }
    }

    /**
     * This method retrieves home screen content data from the database.
     * Field [categoryTypes] defines relation between multiple content blocks.
     * Field [size] limits number of returned category values of the same type.
     *
     * @param categoryTypes - type of internal data formats mapping
     * @param size - number of categories of each [categoryTypes] to return
     * @param url - key to read home content
     * */
    private suspend fun loadCachedCategories(categoryTypes: List<CategoryTypeEntity>, size: Int?, url: String): List<CategoryDataEntity> = runCatching {
        // A null size becomes Int.MAX_VALUE, so there is no per-type limit. Any failure here
        // yields an empty list, and the flow then emits an empty list.
        homeContentDao.findCategories(categoryTypes.map { it.typeName }, size ?: Int.MAX_VALUE, url, preferences.getCurrentLanguageCode())
                .map { CategoryData(it.uuid, it.title).toEntity() }
    }.getOrElse { emptyList() }

    /**
     * This method loads the cached contents for passed [category] and puts them into it.
     * */
    private suspend fun loadCachedCategory(category: CategoryDataEntity, url: String): CategoryDataEntity =
            category.copy(contents = loadCachedHomeContentForCategory(url, category.uuid.orEmpty()).toMutableList())

    /**
     * This method returns only those categories of the map that have contents in it.
     * */
    private fun Map<Int, CategoryDataEntity>.categoriesWithContent() = filterValues { !it.contents.isNullOrEmpty() }.values.toList()

    /**
     * This method returns all categories of the map as a list.
     * */
    private fun Map<Int, CategoryDataEntity>.allCategories() = values.toList()
}

package com.brilatix.services

import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity

interface HomeScreenContentRepository {

    /**
     * The mapping lambdas take and return Any?, so the compiler does not check that caller and
     * implementation agree on types.
     */
    suspend fun observeHomeContent(
        buildingUuid: String?,
        mapCategories: (Any?, Any?) -> Any?,
        mapContent: (Any?, Any?, Any?) -> Any?,
    ): Any

    suspend fun loadHomeContent(request: LoadHomeContentRequestEntity): Any

    suspend fun loadCategoryPage(
        buildingUuid: String?,
        categoryType: CategoryTypeEntity,
        categoryLimit: Int?,
        categoryOffset: Int?,
    ): Any

    /**
     * Each limit and offset is nullable, so a call may leave any of them unset.
     */
    suspend fun loadCategoryItems(
        buildingUuid: String?,
        categoryType: CategoryTypeEntity,
        categoryLimit: Int?,
        categoryOffset: Int?,
        itemLimit: Int?,
        itemOffset: Int?,
    ): List<CategoryDataEntity>

    suspend fun loadCategoriesByTypes(
        buildingUuid: String?,
        types: List<CategoryTypeEntity>,
        itemLimit: Int?,
    ): List<CategoryDataEntity>

    suspend fun loadCategoryByName(
        buildingUuid: String?,
        categoryName: String,
        limit: Int?,
        offset: Int?,
    ): Any
}

/*
 * Fetches home-screen content for one building from the remote service, sorted by name in
 * descending order, and returns only the categories that carry content.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest

/**
 * Load categories from remote api
 */
@Throws(BaseHomeScreenContentRepositoryImpl.HomeScreenContentAllEntitiesException::class)
internal suspend fun BaseHomeScreenContentRepositoryImpl.loadRemoteCategories(
    requestData: HomeScreenContentRequest
): List<CategoryData> {
    val ordering = "name"
    val orderDirection = "desc"

    val requestLimit = 0
    val requestOffset = 0
    // A null building uuid is sent as an empty string rather than null.
    val requestBuildingUuid = requestData.buildingUuid.orEmpty()

    val response = service.getHomeScreenContent(
        requestBuildingUuid,
        offset = requestOffset,
        limit = requestLimit,
        orderByProperty = ordering,
        orderBy = orderDirection
    )

    val nextPage = response.paging?.next

    // Categories whose contents are null or empty are dropped, so the result can be empty. A null
    // data block or category list throws instead.
    return response.data?.categories?.filter { it.contents?.isNotEmpty() == true }
        ?: throw BaseHomeScreenContentRepositoryImpl.HomeScreenContentAllEntitiesException()
}

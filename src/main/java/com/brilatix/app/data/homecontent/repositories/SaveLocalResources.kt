/*
 * Turns fetched categories into database rows tagged with the current language code and saves them
 * through the home content DAO. It returns the last id the DAO reports.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb
import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest
import com.brilatix.core.utils.extensions.getCurrentLanguageCode

/**
 * Save resources to local storage
 */
internal suspend fun BaseHomeScreenContentRepositoryImpl.saveLocalResources(
    categoriesData: List<CategoryData>?,
    request: HomeScreenContentRequest
): Long {
    val homeContentResultDb = categoriesData?.map { categoryData ->
        val languageCode = sharedPreferences.getCurrentLanguageCode()
        // Null content entries are skipped. If a category's contents are null, its row gets null
        // instead of a list.
        val categoryDb = categoryData.contents?.filterNotNull()?.map {
            CategoryInfoDb(
                it,
                "",
                languageCode
            )
        }

        // A category without a uuid is stored with an empty-string uuid.
        return@map CategoryDataDb(
            categoryData.uuid ?: "",
            categoryData.name,
            null,
            categoryDb,
            languageCode
        )
    }

    // If the input list is null, a null list is passed on to the DAO.
    val idList = homeScreenContentDao.saveResource(
        sharedPreferences.getCurrentLanguageCode(),
        homeContentResultDb?.let { ArrayList(it) }
    )

    // For ids [4, 5, 6] this returns 6. A null or empty id list returns Long.MIN_VALUE.
    return idList?.takeIf { it.isNotEmpty() }?.last() ?: Long.MIN_VALUE
}

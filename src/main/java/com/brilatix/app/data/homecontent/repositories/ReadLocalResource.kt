/*
 * Reads locally stored categories for the language code saved in sharedPreferences and keeps only
 * each row's uuid and name as CategoryData.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest
import com.brilatix.core.utils.extensions.getCurrentLanguageCode

internal suspend fun BaseHomeScreenContentRepositoryImpl.readLocalResource(request: HomeScreenContentRequest): List<CategoryData>  =
    homeScreenContentDao.readResource(
        sharedPreferences.getCurrentLanguageCode(),
    ).map { CategoryData(it.uuid, it.name) }

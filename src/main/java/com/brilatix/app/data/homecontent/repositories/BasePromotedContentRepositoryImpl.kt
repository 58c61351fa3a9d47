/*
 * Fetches promoted home-screen content from the API and caches it per building and language by
 * extending CoNetworkBoundResource with a remote binder and a local binder. Both binders take a
 * Pair. Its first value is the building UUID used as the cache key, and its second value is the
 * URL passed to getPromotedContentCustomUrl. The current language code is read from
 * SharedPreferences on every save and every read, so cached rows come back only under the language
 * they were saved with. loadPromotedContent runs the inherited loadResource and converts each
 * emitted Resource into CategoryInfoEntity lists, while loadPromotedBanners reads the cache
 * directly with no network step.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb
import com.brilatix.app.data.homecontent.entities.HomePromotedContent
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getCurrentLanguageCode
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.services.PromotedContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BasePromotedContentRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val service: HomeScreenContentApiService,
    private val promotedContentDao: HomePromotedContentDao
): CoNetworkBoundResource<Pair<String, String>, List<HomePromotedContent>>(), PromotedContentRepository {

    // region *** RemoteResourceBinder ***
    override fun remoteResourceBinder() = object : CoRemoteResourceBinder<Pair<String, String>, List<HomePromotedContent>> {
        // If the response data or its contents list is null, the block yields an empty list rather
        // than null.
        override suspend fun getResource(params: Pair<String, String>) = emitFlow {
            service.getPromotedContentCustomUrl(params.second)
                .data
                ?.contents
                .orEmpty()
        }
    }
    // endregion

    // region *** LocalResourceBinder ***
    override fun localResourceBinder() = object : CoLocalResourceBinder<Pair<String, String>, List<HomePromotedContent>> {
        override suspend fun getResource(params: Pair<String, String>) = emitFlow {
            val language = sharedPreferences.getCurrentLanguageCode()
            // Rows are matched on both building UUID and language code. After the language in
            // preferences changes, content stored under the old code is no longer returned for the
            // same building.
            promotedContentDao.findPromotedContent(params.first, language).map { promotedContent ->
                promotedContent.toHomePromotedContent()
            }
        }

        override fun store(params: Pair<String, String>, item: List<HomePromotedContent>) {}

        override fun saveResource(params: Pair<String, String>, item: List<HomePromotedContent>): Flow<Long?> = emitFlow {
            val currentLanguage = sharedPreferences.getCurrentLanguageCode()
            // A null uuid or a null type is stored as an empty string. The buildingUuid column
            // comes from params.first, not from the item, and contentLocale is the language
            // current at save time.
            val homeScreenDbList = item.map {
                HomeScreenPromotedContentDb(
                    uuid = it.uuid.orEmpty(),
                    type = it.type?.type.orEmpty(),
                    active = it.active,
                    title = it.title,
                    subTitle = it.subTitle,
                    description = it.description,
                    imageUrl = it.imageUrl,
                    imageAltText = it.imageAltText,
                    price = it.price,
                    rsvpEnabled = it.rsvpEnabled,
                    startAt = it.startAt,
                    endAt = it.endAt,
                    displayCalendarIcon = it.displayCalendarIcon,
                    buildingUuid = params.first,
                    contentLocale = currentLanguage
                )

            }

            // Emits the number of rows handed to insertPromotedContent, not a value returned by
            // the DAO. For example, a list of three items emits 3L.
            ArrayList(homeScreenDbList).also { promotedContentDao.insertPromotedContent(it) }.size.toLong()
        }

        override fun remove(params: Pair<String, String>): List<HomePromotedContent>? = null
    }
    // endregion

    // region *** PromotedContentRepository interface ***

    /**
     * Returns the promoted content already cached on disk for the building.
     */
    override suspend fun loadPromotedBanners(bottomNavUUID: String): List<CategoryInfoEntity> =
        promotedContentDao.findPromotedContent(
            buildingUuid = bottomNavUUID,
            locale = sharedPreferences.getCurrentLanguageCode()
        ).map { it.toHomePromotedContent().toCategoryInfoEntity() }

    /**
     * Drives [CoNetworkBoundResource.loadResource] with the supplied key and translates the raw
     * [HomePromotedContent] resource into the service-layer [CategoryInfoEntity] representation
     * exposed to consumers.
     */
    override suspend fun loadPromotedContent(params: Pair<String, String>): Flow<Resource<List<CategoryInfoEntity>>> {
        val result = loadResource(params)

        return result.map {
            when (it.status) {
                // Each status maps to the same status with its data converted. A null data list
                // stays null, and an ERROR keeps its original error alongside any converted data.
                com.brilatix.core.data.repository.Status.SUCCESS -> Resource.success(it.data?.map(HomePromotedContent::toCategoryInfoEntity))
                com.brilatix.core.data.repository.Status.ERROR -> Resource.error(it.error, it.data?.map(HomePromotedContent::toCategoryInfoEntity))
                com.brilatix.core.data.repository.Status.LOADING -> Resource.loading(it.data?.map(HomePromotedContent::toCategoryInfoEntity))
            }
        }
    }
    // endregion
}

/*
 * loadPromotedContent takes an unnamed Pair of two Strings and streams Resource-wrapped items;
 * loadPromotedBanners returns a plain list for one building uuid.
 */
package com.brilatix.services

interface PromotedContentRepository {

    suspend fun loadPromotedContent(params: Pair<String, String>): kotlinx.coroutines.flow.Flow<com.brilatix.core.data.repository.Resource<List<com.brilatix.entities.homecontent.CategoryInfoEntity>>>

    suspend fun loadPromotedBanners(buildingUuid: String): List<com.brilatix.entities.homecontent.CategoryInfoEntity>
}

package com.brilatix.services

interface PromotedContentRepository {

    suspend fun loadPromotedContent(buildingUuid: String): Any

    /**
     * The Pair holds a list of strings first and a single string second.
     */
    suspend fun loadPromotedBanners(categoryData: Pair<List<String>, String>): Any
}

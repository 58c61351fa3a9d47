/*
 * Bundles a home content load request: a required building UUID and category type, plus optional
 * URLs, limits and offsets for categories and content.
 */
package com.brilatix.entities.homecontent

data class LoadHomeContentRequestEntity(
    val buildingUuid: String,
    val categoriesRequestUrl: String?,
    val categoryType: CategoryTypeEntity,
    val categoriesLimit: Int?,
    val categoriesOffset: Int?,
    val contentRequestUrl: String?,
    val contentLimit: Int?,
    val contentOffset: Int?
)

/*
 * Names the kinds of configured home content and maps each one to ConfigContentNameEntity. Moshi
 * reads the @Json names, and NONE by its constant name, so contentName plays no part in JSON.
 */
package com.brilatix.app.data.homecontent.entities.config

import com.brilatix.entities.homecontent.ConfigContentNameEntity
import com.squareup.moshi.Json

enum class ConfigContentName(val contentName: String) {
    NONE("none"),
    @Json(name = "promoted-content")
    PROMOTED_CONTENT("promoted-content"),
    @Json(name = "content-categories")
    CONTENT_CATEGORIES("content-categories");

    /**
     * The when covers every constant, so a new constant does not compile until it is mapped here.
     */
    fun toDomainEntity() = when(this) {
        NONE -> ConfigContentNameEntity.NONE
        PROMOTED_CONTENT -> ConfigContentNameEntity.PROMOTED_CONTENT
        CONTENT_CATEGORIES -> ConfigContentNameEntity.CONTENT_CATEGORIES
    }
}

/*
 * Names config content sections and maps each one to the matching data-layer ConfigContentName;
 * the else branch sends NONE to ConfigContentName.NONE.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.config.ConfigContentName

enum class ConfigContentNameEntity {
    NONE,
    PROMOTED_CONTENT,
    CONTENT_CATEGORIES;

    fun toDataEntity() =
        when (this) {
            PROMOTED_CONTENT -> ConfigContentName.PROMOTED_CONTENT
            CONTENT_CATEGORIES -> ConfigContentName.CONTENT_CATEGORIES
            else -> ConfigContentName.NONE
        }
}

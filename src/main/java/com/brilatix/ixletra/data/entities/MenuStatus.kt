package com.brilatix.ixletra.data.entities

/**
 * Status of a menu category, item, addon group or addon. Only ACTIVE entries are shown.
 */
enum class MenuStatus {
    ACTIVE,
    INACTIVE,
}

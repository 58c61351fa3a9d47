/*
 * Enumerates native screens, each with a screenName string identical to its constant name.
 */
package com.brilatix.entities.navigation

/**
 * Because screenName is separate from the constant name, renaming a constant leaves the string
 * unchanged.
 */
enum class NativeScreens(val screenName: String) {
    AMENITIES("AMENITIES"),
    COMPANIES("COMPANIES"),
    COMMUNITY_FORUM("COMMUNITY_FORUM"),
    OFFICE_CAPACITY("OFFICE_CAPACITY"),
    ZENSARIX("ZENSARIX"),
    CONCIERGE("CONCIERGE"),
    ORDER_AHEAD("ORDER_AHEAD"),
    SECONDARY_CONTENT("SECONDARY_CONTENT"),
    CONTENT("CONTENT");

    companion object
}

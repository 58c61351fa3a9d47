package com.brilatix.entities.homecontent

/**
 * Domain form of a home content item's type. Parcelled by name, so the names must stay.
 */
enum class HomeContentTypeEntity {
    EVENT_POST,
    POST,
    OFFER
}

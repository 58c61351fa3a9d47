/*
 * Enumerates the seven values a CardEntity's state field can take.
 */
package com.brilatix.macmanager.entities

enum class CardState {
    GENERATING,
    READY,
    ACTIVE,
    DONE,
    GECINA,
    INACTIVE,
    NONE
}

package com.brilatix.macmanager.entities

/**
 * The access-control state of the user's card as the acs-state endpoint reports it; the name is
 * also what saveCardState stores per building.
 */
enum class CardStatus {
    ACTIVE,
    PENDING,
    REQUESTED,
    NONE
}

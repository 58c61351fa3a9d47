/*
 * Holds a card with id, number and a mutable CardState, and implements Serializable.
 */
package com.brilatix.macmanager.entities

import java.io.Serializable

data class CardEntity(
    val id: String,
    val cardNumber: String,
    var state: CardState,
) : Serializable
